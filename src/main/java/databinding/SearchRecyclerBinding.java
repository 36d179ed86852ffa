/*
 * Abstract binding for a search screen. It exposes an icon, a search button, an input field and
 * two lists as final fields filled by a subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

public abstract class SearchRecyclerBinding extends ViewDataBinding {
    public final RecyclerView historyList;
    public final ImageView icon;
    public final RecyclerView resultList;
    public final CustomButton searchButton;
    public final CustomEditText searchInput;

    /**
     * Fields take their parameters by position, so the two RecyclerView arguments are
     * order-sensitive: the first becomes resultList and the second historyList.
     */
    public SearchRecyclerBinding(View view, ImageView imageView, CustomButton customButton, CustomEditText customEditText, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(null, view, 0);
        this.icon = imageView;
        this.searchButton = customButton;
        this.searchInput = customEditText;
        this.resultList = recyclerView;
        this.historyList = recyclerView2;
    }
}
