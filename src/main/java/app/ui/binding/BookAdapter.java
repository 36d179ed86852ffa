package app.ui.binding;

import android.view.View;

import androidx.databinding.u646u643u631u648u632u641u630u638u632u62c_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds two lists and a refresh layout that subclasses resolve from their bindings and pass in;
 * each is set once.
 */
public abstract class BookAdapter extends u646u643u631u648u632u641u630u638u632u62c_2 {

    public final RecyclerView topList;

    public final RecyclerView bottomList;

    public final SmartRefreshLayout refreshLayout;

    public BookAdapter(View view, RecyclerView topList, RecyclerView bottomList, SmartRefreshLayout refreshLayout) {
        super(view, 0, null);
        this.topList = topList;
        this.bottomList = bottomList;
        this.refreshLayout = refreshLayout;
    }

}
