/*
 * View model that tells apart two cases: a pull-to-refresh request, and an ordinary load. Each
 * generic onSetState callback goes to a refresh handler or an onLoad handler, chosen by the
 * isRefreshing flag. Refresh outcomes are posted as RefreshState values on refresh_state, and
 * loaded lists on rlst; the fragment observes both. Only onRefreshing sets the flag; each terminal
 * refresh handler clears it, so later callbacks fall back to the load handlers. A refresh
 * therefore needs setRefreshing(true) before the request subscribes; otherwise
 * onSetStateStateSubscribe routes to onLoading.
 */
package com.selberen.library_base.mvvm.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import app.loadmore.ObservableFactory;
import app.loadmore.RefreshState;

public abstract class BaseRefreshViewModel<R extends ObservableFactory, RLST> extends BaseViewModel<R> {
            /**
             * Set only by onRefreshError or the setter and never cleared on success, so it may
             * still hold an earlier refresh's error.
             */
            private Throwable refresh_error;
            private boolean isRefreshing;
            /**
             * Untyped; it carries RefreshState constants from the onRefresh handlers.
             */
            private final MutableLiveData refresh_state = new MutableLiveData();
            private final MutableLiveData<List<RLST>> rlst = new MutableLiveData<>();

            public BaseRefreshViewModel(Application app) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
                super(app);
            }

            /**
             * Publishes the list, then picks the state from its size: an empty list while
             * refreshing goes through onSetStateNoData to onRefreshNoData, giving REFRESH_NO_DATA
             * with the flag reset to false. LiveData setValue must be called on the main thread.
             */
            public void handleDataListSuccess(List<RLST> newList) {
                this.rlst.setValue(newList);
                Object value = this.rlst.getValue();
                if (((List) value).size() == 0) {
                    onSetStateNoData();
                } else {
                    onSetStateSuccess();
                }
            }

            /**
             * Does nothing here; list results reach this class through handleDataListSuccess.
             */
            @Override // com.selberen.library_base.mvvm.base.BaseViewModel
            public void onHandleSuccess(Object bean, boolean z) {
            }

            public void onRefreshConnectError() {
                this.isRefreshing = false;
                this.refresh_state.setValue(RefreshState.REFRESH_CONNECT_ERROR);
            }

            public void onRefreshError(Throwable e) {
                this.isRefreshing = false;
                this.refresh_error = e;
                this.refresh_state.setValue(RefreshState.REFRESH_ERROR);
            }

            public void onRefreshNoData() {
                this.isRefreshing = false;
                this.refresh_state.setValue(RefreshState.REFRESH_NO_DATA);
            }

            public void onRefreshNoNetwork() {
                this.isRefreshing = false;
                this.refresh_state.setValue(RefreshState.REFRESH_NO_NETWORK);
            }

            public void onRefreshSuccess() {
                this.isRefreshing = false;
                this.refresh_state.setValue(RefreshState.REFRESH_SUCCESS);
            }

            public void onRefreshTimeOut() {
                this.isRefreshing = false;
                this.refresh_state.setValue(RefreshState.REFRESH_TIMEOUT);
            }

            /**
             * The only place, besides setRefreshing, that raises the flag that routes the
             * onSetState callbacks below to the refresh handlers.
             */
            public void onRefreshing() {
                this.isRefreshing = true;
                this.refresh_state.setValue(RefreshState.REFRESHING);
            }

            @Override
            public void onSetStateConnectError() {
                if (this.isRefreshing) {
                    onRefreshConnectError();
                } else {
                    onLoadConnectError();
                }
            }

            @Override
            public void onSetStateError(Throwable e) {
                if (this.isRefreshing) {
                    onRefreshError(e);
                } else {
                    onLoadError(e);
                }
            }

            @Override
            public void onSetStateNoData() {
                if (this.isRefreshing) {
                    onRefreshNoData();
                } else {
                    onLoadNoData();
                }
            }

            @Override
            public void onSetStateNoNetwork() {
                if (this.isRefreshing) {
                    onRefreshNoNetwork();
                } else {
                    onLoadNoNetwork();
                }
            }

            @Override
            public void onSetStateStateSubscribe() {
                if (this.isRefreshing) {
                    onRefreshing();
                } else {
                    onLoading();
                }
            }

            @Override
            public void onSetStateSuccess() {
                if (this.isRefreshing) {
                    onRefreshSuccess();
                } else {
                    onLoadSuccess();
                }
            }

            @Override
            public void onSetStateTimeout() {
                if (this.isRefreshing) {
                    onRefreshTimeOut();
                } else {
                    onLoadTimeOut();
                }
            }

            public final Throwable getRefresh_error() {
                return this.refresh_error;
            }

            public final MutableLiveData getRefresh_state() {
                return this.refresh_state;
            }

            public final MutableLiveData<List<RLST>> getRlst() {
                return this.rlst;
            }

            public final boolean isRefreshing() {
                return this.isRefreshing;
            }

            public final void setRefresh_error(Throwable refresh_error) {
                this.refresh_error = refresh_error;
            }

            public final void setRefreshing(boolean isRefreshing) {
                this.isRefreshing = isRefreshing;
            }
        }
