/*
 * Holds final references to seven child views of a bookshelf row, each assigned once from the
 * constructor arguments, on top of BookshelfItemBookshelfBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomContainerLayout;

public abstract class CacheControlHeader extends com.selberen.module_bookshelf.databinding.BookshelfItemBookshelfBinding {

    public final CustomCheckBox checkBox;

    public final CustomContainerLayout container;

    public final ImageView icon;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    /**
     * Arguments are stored in order, so textView through textView4 become text1 through text4. The
     * base call passes no component and no observed fields.
     */
    public CacheControlHeader(View view, CustomCheckBox customCheckBox,
            CustomContainerLayout customContainerLayout, ImageView imageView, TextView textView,
            TextView textView2, TextView textView3, TextView textView4) {
        super(null, view, 0);
        this.checkBox = customCheckBox;
        this.container = customContainerLayout;
        this.icon = imageView;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
    }

}
