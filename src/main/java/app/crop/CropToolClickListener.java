/*
 * One click listener type serves several crop tools, and the int given at construction picks the
 * tool. Case 0 handles aspect-ratio entries, 1 resets rotation, 2 turns by 90, and any other value
 * switches by view id through ختشحياكدمصفسقث. Every ratio or rotation change acts on the
 * activity's crop view علشبرففطخك and is followed by setImageToWrapCropBounds(true), so the image
 * is refitted to the crop area.
 */
package app.crop;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

import app.cropview.CropView;

public final class CropToolClickListener implements View.OnClickListener {

    public final UCropActivity model;

    public final int getter;

    public CropToolClickListener(UCropActivity binding, int setter) {
        super();
        this.getter = setter;
        this.model = binding;
    }

    @Override
    public final void onClick(View view) {
        int action = getter;
        UCropActivity activity = model;
        switch (action) {
            case 0: {
                // 当前点击的比例
                CropView cropView = activity.علشبرففطخك;
                // The clicked view must be a ViewGroup whose first child is an
                // AspectRatioTextView, or the casts throw.
                AspectRatioTextView ratioView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
                // 再次点击已选中的比例时交换宽高
                if (view.isSelected()) {
                    // A ratio of 0 skips the swap, but وج() still runs. Example: ككنتتث 16 and
                    // ياتنرفدري 9 become 9 and 16, and the ratio becomes 9/16 = 0.5625.
                    if (ratioView.مضطصتكرسكارصام != 0.0F) {
                        float oldWidth = ratioView.ككنتتث;
                        float newWidth = ratioView.ككنتتث = ratioView.ياتنرفدري;
                        ratioView.ياتنرفدري = oldWidth;
                        ratioView.مضطصتكرسكارصام = newWidth / oldWidth;
                    }
                    ratioView.وج();
                }
                // The ratio is applied whether or not the entry was already selected.
                cropView.setTargetAspectRatio(ratioView.مضطصتكرسكارصام);
                activity.علشبرففطخك.setImageToWrapCropBounds(true);
                // Selection changes only on a first click: each entry in ورسهبووعرككغحخل is marked
                // selected exactly when it is the clicked view.
                if (!view.isSelected()) {
                    Iterator iterator = activity.ورسهبووعرككغحخل.iterator();

                    while (iterator.hasNext()) {
                        View item = (ViewGroup) iterator.next();
                        item.setSelected(item == view);
                    }
                }
                return;
            }
            case 1:
                // 重置旋转角度
                activity.علشبرففطخك.وج(-activity.علشبرففطخك.getCurrentAngle());
                activity.علشبرففطخك.setImageToWrapCropBounds(true);
                break;
            case 2:
                // 向右90度
                activity.علشبرففطخك.وج(90);
                activity.علشبرففطخك.setImageToWrapCropBounds(true);
                break;
            default:
                // 根据点击的控件id切换
                if (view.isSelected())
                    return;
                int id = view.getId();
                Bitmap.CompressFormat format = UCropActivity.زضجماد;
                activity.ختشحياكدمصفسقث(id);
                break;
        }
    }
}
