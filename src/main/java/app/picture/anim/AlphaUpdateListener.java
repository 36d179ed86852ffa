/*
 * Animator update callback for a MagicalView preview, where mode selects what each frame's value
 * drives. Mode 0 forwards the animated float, with several of the view's own fields, to a
 * MagicalView method. Any other mode stores the value as an alpha and applies it to a view the
 * MagicalView holds. It then fades the target page's controller views, skipping title bars.
 */
package app.picture.anim;

import android.animation.ValueAnimator;
import android.view.View;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.TitleBar;

import app.list.PreviewPage;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	public final int mode;
	public final MagicalView magicalView;

	public AlphaUpdateListener(MagicalView view, int mode)
	{
		this.mode = mode;
		magicalView = view;
	}


	@Override
	public void onAnimationUpdate(ValueAnimator animator)
	{
		MagicalView magicalView = this.magicalView;
		switch (mode) {
			case 0:
				// The animated value is cast to Float, so the animator must produce floats; the
				// other arguments are reread from the same MagicalView on every frame.
				magicalView.شثع(false, (Float)animator.getAnimatedValue(), magicalView.غرع, magicalView.رطتتءخذذعءدش, magicalView.طظظدكنءدف, magicalView.ملفظفازصللاطاشي, magicalView.ءزكتعمساخشتج, magicalView.عيصجك, magicalView.شمذوثير, magicalView.مضطصتكرسكارصام);
				break;
			default:
				magicalView.ورطلحوءشاز = true;
				magicalView.كظذضسزصسهشخ = ((Float)animator.getAnimatedValue()).floatValue();
				magicalView.ختشحياكدمصفسقث.setAlpha(magicalView.كظذضسزصسهشخ);
				PreviewTarget target = magicalView.طضءثمذءختغمطرو;
				if (target != null)
				{
					float alpha = magicalView.كظذضسزصسهشخ;
					// The title bar keeps its own alpha
					for (int i = 0; i < ((PreviewPage)target).controller.views.size(); i++)
					{
						if (!(((PreviewPage)target).controller.views.get(i) instanceof TitleBar))
						{
							((View)((PreviewPage)target).controller.views.get(i)).setAlpha(alpha);
						}
					}
				}
		}
	}
}
