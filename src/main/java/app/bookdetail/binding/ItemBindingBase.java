/*
 * Holds typed references to the four images, one linear layout and one recycler view of a
 * list-item layout, stored as public final fields once the subclass has found them.
 */
package app.bookdetail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBindingBase extends ViewDataBinding {
  public ItemBindingBase(View _root,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      LinearLayout linearLayout, RecyclerView recyclerView) {
    // Registers no component and no observed fields, so this binding listens to nothing.
    super(null, _root, 0);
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
