/*
 * Kotlin one-argument function that fills the search screen's lists from a List, choosing the
 * layout by the mode fixed at construction. invoke casts its argument to List, hands it to
 * showResults and returns Unit. Mode 0 puts the list in a SearchHistoryAdapter inside a wrapping
 * flexbox on resultList and stores that adapter on the activity. Any other mode shows the list
 * through a vertical BookListAdapter on historyList.
 */
package home.search.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selberen.module_home.ui.activity.search.SearchActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.home.adapter.SearchHistoryAdapter;

import app.adapter2.BookListAdapter;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import databinding.SearchRecyclerBinding;

public final class SearchResultLambda extends Lambda implements Function1 {

    public final int mode;
    public final SearchActivity activity;

    public SearchResultLambda(SearchActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    public final void showResults(List list) {
        int mode = this.mode;
        SearchActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Shows the icon (VISIBLE) when the list has items and hides it (GONE) when it is
                // empty; the list is used without a null check, so a null list throws here.
                if (list.size() > 0) {
                    ((SearchRecyclerBinding) activity.getBinding()).icon.setVisibility(0);
                } else {
                    ((SearchRecyclerBinding) activity.getBinding()).icon.setVisibility(8);
                }
                int viewModelId = SearchActivity.VIEW_MODEL_ID;
                SearchRecyclerBinding searchRecyclerBinding = (SearchRecyclerBinding) activity.getBinding();
                RecyclerView recyclerView = searchRecyclerBinding.resultList;
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
                // Row direction with wrapping, so items flow along a row and break onto new lines.
                flexboxLayoutManager.setFlexDirection(0);
                flexboxLayoutManager.setFlexWrap(1);
                int oldValue = flexboxLayoutManager.getJustifyContent();
                // Resets to flex-start alignment only when it differs, with a relayout after the
                // change.
                if (oldValue != 0) {
                    flexboxLayoutManager.setJustifyContent(0);
                    flexboxLayoutManager.requestLayout();
                }
                recyclerView.setLayoutManager(flexboxLayoutManager);
                // Replaced on every call, so the activity's field always points at the adapter now
                // on screen; the activity also receives clicks on item children.
                activity.historyAdapter = new SearchHistoryAdapter(list);
                SearchHistoryAdapter searchHistoryAdapter = activity.historyAdapter;
                searchHistoryAdapter.setOnItemChildClickListener(activity);
                recyclerView.setAdapter(searchHistoryAdapter);
                return;
            }
            default: {
                Intrinsics.checkNotNull(list, "data");
                int viewModelId = SearchActivity.VIEW_MODEL_ID;
                RecyclerView recyclerView = ((SearchRecyclerBinding) activity.getBinding()).historyList;
                recyclerView.getContext();
                // Vertical and not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                recyclerView.setAdapter(new BookListAdapter(list, activity, 8));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p0) {
        Unit result = Unit.INSTANCE;
        switch(mode) {
            case 0:
                this.showResults((List) p0);
                return result;
            default:
                this.showResults((List) p0);
                return result;
        }
    }
}
