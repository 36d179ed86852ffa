/*
 * Holds references to the book detail screen's views and hands loaded data to renderers that draw
 * it. A concrete subclass looks the views up in the inflated layout and passes them, with the root
 * view, to the constructor, which stores them in public final fields. The two static bind methods
 * use the binding only to reach the hosting activity through the root view's context. Each builds
 * a fresh renderer around that activity and forwards the data object unchanged to the renderer's
 * invoke method.
 */
package app.bookdetail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.RatingView;
import com.selberen.library_common.ui.view.SmallDecimalView;
import com.selberen.module_bookdetail.ui.view.BookDetailGestureFrameLayout;

/**
 * Abstract so that a concrete binding supplies the views; the fields are final, so each view
 * reference is fixed for the binding's lifetime.
 */
public abstract class BookDetailBinding extends androidx.databinding.ViewDataBinding {
  public final CustomButton buttonLeft;

  public final CustomButton buttonMiddle;

  public final CustomButton buttonRight;

  public final ConstraintLayout layoutRoot;

  public final BookDetailGestureFrameLayout gestureLayout;

  public final ImageView imageCover;

  public final ImageView imageBack;

  public final LinearLayout layoutInfo;

  public final LinearLayout layoutActions;

  public final LinearLayout layoutBottom;

  public final NestedScrollView scrollContent;

  public final View dividerView;

  public final RatingView ratingView2;

  public final RecyclerView recyclerRecommend;

  public final RelativeLayout layoutToolbar;

  public final TextView textTitle;

  public final TextView textAuthor;

  public final TextView textDescription;

  public final TextView textPrice;

  public final TextView textCategory;

  public final TextView textStatus;

  public final SmallDecimalView scoreView;

  public final TextView textScore;

  public final TextView textCount;

  public final TextView textTips;

  public BookDetailBinding(View _root,
      CustomButton buttonLeft, CustomButton buttonMiddle, CustomButton buttonRight,
      ConstraintLayout layoutRoot, BookDetailGestureFrameLayout gestureLayout, ImageView imageCover,
      ImageView imageBack, LinearLayout layoutInfo, LinearLayout layoutActions,
      LinearLayout layoutBottom, NestedScrollView scrollContent, View dividerView,
      RatingView ratingView2, RecyclerView recyclerRecommend, RelativeLayout layoutToolbar,
      TextView textTitle, TextView textAuthor, TextView textDescription, TextView textPrice,
      TextView textCategory, TextView textStatus, SmallDecimalView scoreView, TextView textScore,
      TextView textCount, TextView textTips) {
    // Passes no binding component and a count of 0 observed local fields, so the superclass sets
    // up no field-change listeners for this binding.
    super(null, _root, 0);
    this.buttonLeft = buttonLeft;
    this.buttonMiddle = buttonMiddle;
    this.buttonRight = buttonRight;
    this.layoutRoot = layoutRoot;
    this.gestureLayout = gestureLayout;
    this.imageCover = imageCover;
    this.imageBack = imageBack;
    this.layoutInfo = layoutInfo;
    this.layoutActions = layoutActions;
    this.layoutBottom = layoutBottom;
    this.scrollContent = scrollContent;
    this.dividerView = dividerView;
    this.ratingView2 = ratingView2;
    this.recyclerRecommend = recyclerRecommend;
    this.layoutToolbar = layoutToolbar;
    this.textTitle = textTitle;
    this.textAuthor = textAuthor;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textCategory = textCategory;
    this.textStatus = textStatus;
    this.scoreView = scoreView;
    this.textScore = textScore;
    this.textCount = textCount;
    this.textTips = textTips;
  }

  /**
   * Draws a loaded book detail on the detail screen (helper.BookDetailRenderer): texts, cover,
   * rating, browse history and detail cache, the one-time read tip.
   */
  public static void bindBookDetail(Object data, BookDetailBinding binding) {
    // The root view's context must be a BookDetailActivity, or the cast throws ClassCastException;
    // a new renderer is built on every call, so no renderer instance is reused between calls.
    new helper.BookDetailRenderer((com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity) binding.getRoot().getContext()).invoke(data);
  }

  /**
   * Draws the first comments under the detail (helper.BookCommentRenderer).
   */
  public static void bindCommentList(Object data, BookDetailBinding binding) {
    // Takes the same route as bindBookDetail: cast the root's context to the activity, wrap it in
    // a new renderer and pass the data through untouched.
    new helper.BookCommentRenderer((com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity) binding.getRoot().getContext()).invoke(data);
  }
}
