/*
 * Connects a CropFragment's crop view to its hosting UCropMultipleActivity. Rotation gestures go
 * to the fragment's cropView, and a finished gesture refits the image to the crop bounds. A
 * successful crop is packed into an Intent inside a CropResult and handed to the activity's
 * لسقرمكتءتفخسزد; an error takes the same path through CropFragment.fromError. owner.activity is
 * always cast to UCropMultipleActivity, so any other host fails with ClassCastException.
 */
package app.crop;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCropMultipleActivity;

import app.callback.CropCallback;
import app.listener.CropListener;
import app.result.CropResult;
import app.uri.UriUtils;

public final class CropCallbackImpl implements CropListener, CropCallback {

    public final CropFragment owner;

    public CropCallbackImpl(CropFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onRotate(float newValue) {
        CropFragment fragment = owner;
        // 将滑动距离换算为旋转角度
        fragment.cropView.وج(newValue / 42.0F);
    }

    @Override
    public void onRotateStart() {
        owner.cropView.فاخلششيء();
    }

    @Override
    public void onCropSuccess(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        CropFragment fragment = owner;
        CropFragmentCallback callback = fragment.activity;
        float targetAspectRatio = fragment.cropView.getTargetAspectRatio();
        // The input Uri comes from the fragment's extras, and its path from UriUtils.toPath is
        // stored under CropInputOriginal next to the output data.
        Uri inputUri = (Uri) fragment.extras.getParcelable("com.yalantis.ucrop.InputUri");
        CropResult result = new CropResult((new Intent()).putExtra("com.yalantis.ucrop.OutputUri", resultUri).putExtra("com.yalantis.ucrop.CropAspectRatio", targetAspectRatio).putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight).putExtra("com.yalantis.ucrop.OffsetX", offsetX).putExtra("com.yalantis.ucrop.OffsetY", offsetY).putExtra("com.yalantis.ucrop.CropInputOriginal",
                        UriUtils.toPath(inputUri)),
                        -1);
        ((UCropMultipleActivity) callback).لسقرمكتءتفخسزد(result);
        // This runs only after the result has been delivered: it clears لحضثييضظذظ and then calls
        // غخززب on whatever مضطصتكرسكارصام returns.
        UCropMultipleActivity activity = (UCropMultipleActivity) owner.activity;
        activity.لحضثييضظذظ = false;
        activity.مضطصتكرسكارصام().غخززب();
    }

    @Override
    public void onCropError(Throwable e) {
        CropFragmentCallback callback = owner.activity;
        CropResult result = CropFragment.fromError(e);
        ((UCropMultipleActivity) callback).لسقرمكتءتفخسزد(result);
    }

    @Override
    public void onGestureFinished() {
        owner.cropView.setImageToWrapCropBounds(true);
    }

}
