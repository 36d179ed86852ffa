/*
 * Animation-end callback for a MagicalView preview. Mode 0 calls a MagicalView method. Any other
 * mode closes the preview through the target page's controller. It finishes the host activity
 * instead when exit is enabled, the host is a picture-selector supporter or transparent activity,
 * and canFinish agrees.
 */
package app.picture.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.magical.MagicalView;

import app.list.PreviewPage;
import app.list.PreviewController;

public final class CloseAnimListener extends AnimatorListenerAdapter
{
	public final int mode;
	public final MagicalView magicalView;

	public CloseAnimListener(MagicalView view, int mode)
	{
		this.mode = mode;
		magicalView = view;
	}
	
	@Override
	public void onAnimationEnd(Animator animator)
	{
		switch (mode) {
			case 0:
				int i = MagicalView.رءرءوفييصرغض;
				magicalView.ع();
				break;
			default:
				PreviewTarget target = magicalView.طضءثمذءختغمطرو;
				if (target != null)
				{
					PreviewController controller = ((PreviewPage)target).controller;
					// canFinish runs only after the first two checks pass, because && stops at the
					// first false operand.
					if (controller.exitEnabled
							&& (controller.getHostActivity() instanceof PictureSelectorSupporterActivity
							|| controller.getHostActivity() instanceof PictureSelectorTransparentActivity)
							&& controller.canFinish())
					{
						controller.finishHost();
					}
					else
					{
						controller.closePreview();
					}
				}
		}
	}
}
