/*
 * Holds typed references to the seven views of a review-header layout as public final fields. The
 * subclass finds the views and passes them in, and this constructor stores each one without
 * further work.
 */
package app.bookdetail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.NoPaddingTextView;
import com.selberen.library_common.ui.view.RatingView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HeaderBindingBase extends ViewDataBinding {
  public HeaderBindingBase(View _root,
      CustomButton buttonFirst, CircleImageView avatarImage, ImageView imageView,
      RatingView ratingView, TextView textFirst, TextView textSecond, NoPaddingTextView textView) {
    // No component and zero observed fields are passed, so the base class tracks nothing for this
    // binding.
    super(null, _root, 0);
    this.buttonFirst = buttonFirst;
    this.avatarImage = avatarImage;
    this.imageView = imageView;
    this.ratingView = ratingView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textView = textView;
  }

  public final CustomButton buttonFirst;

  public final CircleImageView avatarImage;

  public final ImageView imageView;

  public final RatingView ratingView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final NoPaddingTextView textView;
}
