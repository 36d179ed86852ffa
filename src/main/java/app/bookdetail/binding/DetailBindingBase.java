/*
 * Holds typed references to the views of a book-detail layout as public final fields, so callers
 * reach each view without looking it up. The constructor receives every view already located and
 * stores each one once; the subclass does the locating and passes the views in a fixed argument
 * order. Two extra fields point at views that other fields already hold, so one view can be
 * reached under two names.
 */
package app.bookdetail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.RatingView;
import com.selberen.library_common.ui.view.SmallDecimalView;

public abstract class DetailBindingBase extends ViewDataBinding {
  public DetailBindingBase(View _root,
      CustomButton buttonFirst, CustomButton buttonSecond, CustomButton buttonThird,
      ConstraintLayout contentLayout, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, LinearLayout linearLayout, RatingView ratingView,
      RecyclerView recyclerView, SmallDecimalView decimalView, SmartRefreshLayout refreshLayout,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth) {
    // Passes no DataBindingComponent and zero locally observed fields, so the base class never
    // registers listeners on this binding's behalf.
    super(null, _root, 0);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.contentLayout = contentLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.linearLayout = linearLayout;
    this.ratingView = ratingView;
    this.recyclerView = recyclerView;
    this.decimalView = decimalView;
    this.refreshLayout = refreshLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    // These are the same objects as refreshLayout and imageSecond, not separate views, so a change
    // made through either name shows on the same view.
    this.bookdetailSrl = refreshLayout;
    this.bookdetailIvThumb = imageSecond;
  }

  public final CustomButton buttonFirst;

  public final CustomButton buttonSecond;

  public final CustomButton buttonThird;

  public final ConstraintLayout contentLayout;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final LinearLayout linearLayout;

  public final RatingView ratingView;

  public final RecyclerView recyclerView;

  public final SmallDecimalView decimalView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  // The comment list's names for its refresh layout and its cover thumbnail.
  public final SmartRefreshLayout bookdetailSrl;

  public final ImageView bookdetailIvThumb;
}
