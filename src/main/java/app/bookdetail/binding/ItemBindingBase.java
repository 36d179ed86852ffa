package app.bookdetail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.u646u643u631u648u632u641u630u638u632u62c_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps six views in final fields, assigned in argument order after the superclass call.
 */
public abstract class ItemBindingBase extends u646u643u631u648u632u641u630u638u632u62c_2 {
  /**
   * The four ImageView parameters come in a row. A swap among them compiles, so order at the call
   * site alone decides which field gets which view.
   */
  public ItemBindingBase(View _root,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      LinearLayout linearLayout, RecyclerView recyclerView) {
    super(_root, 0, null);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final ImageView imageFourth;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;
}
