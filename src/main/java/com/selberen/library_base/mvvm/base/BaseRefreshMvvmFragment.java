/*
 * Base fragment for list screens with pull-to-refresh. It takes the refresh layout and list
 * adapter from subclass hooks and turns on refresh with load-more off. It follows the view model's
 * refresh state and list LiveData. The refreshLayout field is filled in onViewCreated and read by
 * finishRefreshAndNotify and stopRefreshing, which end the refresh animation with success or
 * failure. Until then, or when getRefreshLayout returns null, those two methods skip the layout
 * and finishRefreshAndNotify only refreshes the adapter.
 */
package com.selberen.library_base.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mine.message.AppUtils;

import input.content.BookCollectionAdapter;

import app.loadmore.RefreshFragmentConsumer;
import app.loadmore.ObservableFactory;

public abstract class BaseRefreshMvvmFragment<VM extends BaseRefreshViewModel<? extends ObservableFactory, ? extends Object>, BD extends ViewDataBinding> extends BaseMvvmFragment<VM, BD> {
            public static final int DEFAULT_CODE = 0;
            /**
             * Null until onViewCreated runs, and stays null when the subclass supplies no layout;
             * every reader checks for null first.
             */
            public SmartRefreshLayout refreshLayout;

            @Override // com.selberen.library_base.mvvm.base.BaseMvvmFragment
            public void onCreate(Bundle bundle) {
                super.onCreate(bundle);
            }

            @Override // com.selberen.library_base.mvvm.base.BaseMvvmFragment
            public void onViewCreated(Bundle bundle, View view) {
                super.onViewCreated(bundle, view);
                SmartRefreshLayout refresh = getRefreshLayout();
                if (refresh != null) {
                    refresh.setEnableRefresh(true);
                    // Only pull-to-refresh is enabled here; a subclass that wants load-more must
                    // turn it on after this call.
                    refresh.setEnableLoadMore(false);
                    refresh.setOnRefreshListener(new BookCollectionAdapter(4, this));
                } else {
                    refresh = null;
                }
                this.refreshLayout = refresh;
            }

            /**
             * Final, so subclasses cannot change how the view is built; they customise the view
             * through the other hooks instead.
             */
            @Override // com.selberen.library_base.mvvm.base.BaseMvvmFragment
            public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
                return super.onCreateView(inflater, viewGroup, bundle);
            }

            public abstract void initData2();

            /**
             * Ends the refresh as a success and then redraws the whole list with
             * notifyDataSetChanged, so each visible row is rebound even if only some changed.
             */
            public void finishRefreshAndNotify() {
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                }
                RecyclerView.Adapter adapter2 = getAdapter2();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }

            public abstract RecyclerView.Adapter<?> getAdapter2();

            public abstract SmartRefreshLayout getRefreshLayout();

            /**
             * 下拉刷新: reloads the list after a pull to refresh. Does nothing by default.
             */
            public void onRefreshHook() {
            }

            public void onRefreshStart() {
            }

            /**
             * Ends the refresh as a failure and leaves the adapter alone, so the list keeps
             * showing its previous data.
             */
            public void stopRefreshing() {
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(false);
                }
            }

            @Override // com.selberen.library_base.mvvm.base.BaseMvvmFragment
            public void initLoadingDialog(Bundle bundle) {
                // Both observers use the view lifecycle owner, which AndroidX refuses to give (it
                // throws) before the fragment's view exists; they also stop receiving updates when
                // the view is destroyed.
                super.initLoadingDialog(bundle);
                ((BaseRefreshViewModel) getViewModel()).getRefresh_state().observe(getViewLifecycleOwner(), new AppUtils(11, new RefreshFragmentConsumer(this, 1)));
                // Registered through an overridable method, so a subclass override replaces the
                // list observer set up here.
                observeRlst();
            }

            public void observeRlst() {
                ((BaseRefreshViewModel) getViewModel()).getRlst().observe(getViewLifecycleOwner(), new AppUtils(11, new RefreshFragmentConsumer(this, 0)));
            }
        }
