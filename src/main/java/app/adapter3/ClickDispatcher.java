/*
 * Runs the action for a view click, chosen by the integer kind given at construction, and applies
 * it to the object stored as target. Each case casts target to the type it expects and works on
 * that object's own view model, binding or fields. Several branches share the static ToastGuard
 * state, so a message is not shown again while the same text is still recent. The default branch
 * loads the system configuration, using the static cache when it holds a value, and delivers the
 * result on the main thread.
 */
package app.adapter3;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.selberen.library_base.base.BaseActivity;
import com.selberen.library_base.base.BaseFragment;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.module_bookdetail.ui.activity.catalog.BookCatalogActivity;
import com.selberen.module_bookdetail.ui.activity.catalog.BookCatalogViewModel;
import com.selberen.module_home.ui.fragment.homehome.HomeHomeFragment;
import com.selberen.module_home.ui.fragment.homehome.HomeHomeViewModel;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneActivity;
import com.selberen.module_mine.ui.activity.feedback.FeedbackActivity;
import com.selberen.module_mine.ui.activity.feedback.FeedbackViewModel;
import com.selberen.module_mine.ui.fragment.setting.bind_phone.SettingBindPhoneFragment;
import com.selberen.module_splash.ui.activity.splash.SplashActivity;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import app.bookdetail.binding.ItemBindingBase;

import app.book.model.BookBean;

import app.nav.CheckListener;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.ConstantsHolder;
import app.feedback.FeedbackAction;

import config.SystemConfigHolder;

import configsource.SystemConfigSubscribe;

import app.tasks.ResultConsumer;

import app.databinding.ButtonInputBinding;

import app.home.adapter.HomeFeedAdapter;


import app.login.LoginCache;

import app.callback.AppUtils;

import app.vip.recharge.PaymentStatusCallback;


import android.text.TextUtils;
import kotlin.text.StringsKt;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 9 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Must match the type its branch casts to, or onClick fails with a ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Unlike the later branches, this one makes no null check before calling the module.
            case 0:
                ((BaseLoadMoreModule) this.target).loadMoreToLoading();
                return;
            case 1:
                BaseActivity baseActivity = (BaseActivity) this.target;
                int i = BaseActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                baseActivity.onStateViewsReady();
                return;
            case 2:
                BaseFragment baseFragment = (BaseFragment) this.target;
                int i2 = BaseFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.onPrepareLoad();
                return;
            case 3:
                CustomCheckBox customCheckBox = (CustomCheckBox) this.target;
                int i3 = CustomCheckBox.SIZE;
                Intrinsics.checkNotNullParameter(customCheckBox, "this$0");
                // The flag is flipped before the image is redrawn and the listener is called, so
                // both see the new state; clicking an unchecked box gives the listener true.
                customCheckBox.checked = !customCheckBox.checked;
                customCheckBox.updateImage();
                CheckListener checkListener = customCheckBox.onCheckListener;
                // With no listener set, the toggle still updates the image.
                if (checkListener != null) {
                    checkListener.onCheck(customCheckBox.checked);
                    return;
                }
                return;
            case 4:
                BookCatalogActivity bookCatalogActivity = (BookCatalogActivity) this.target;
                int i4 = BookCatalogActivity.STABLE_FLAG;
                Intrinsics.checkNotNullParameter(bookCatalogActivity, "this$0");
                Object obj = ((BookCatalogViewModel) bookCatalogActivity.getViewModel()).getChapterList().getValue();
                // The chapter list value must be non-null here, so this branch is for clicks after
                // the chapters are loaded.
                Intrinsics.checkNotNull(obj);
                // The list is reversed in place rather than replaced, so the value held by the
                // view model is not set again; the explicit notifyDataSetChanged below redraws the
                // rows.
                Collections.reverse((List) obj);
                ((BookCatalogViewModel) bookCatalogActivity.getViewModel()).setReverse(!((BookCatalogViewModel) bookCatalogActivity.getViewModel()).isReverse());
                RecyclerView.Adapter adapter = bookCatalogActivity.adapter;
                if (adapter != null) {
                    // Scrolling to position 0 afterwards shows the first entry of the new order.
                    adapter.notifyDataSetChanged();
                }
                ((ItemBindingBase) bookCatalogActivity.getBinding()).recyclerView.scrollToPosition(0);
                return;
            case 5:
                HomeFeedAdapter homeFeedAdapter = (HomeFeedAdapter) this.target;
                int i5 = HomeFeedAdapter.NO_VALUE;
                Intrinsics.checkNotNullParameter(homeFeedAdapter, "this$0");
                ((HomeHomeViewModel) ((HomeHomeFragment) homeFeedAdapter.editorRefreshListener).getViewModel()).getEditorRecommend();
                return;
            case 6:
                BookNetBean bookNetBean = (BookNetBean) this.target;
                int i6 = HomeFeedAdapter.NO_VALUE;
                Intrinsics.checkNotNullParameter(bookNetBean, "$book");
                BookBean bookBean = new BookBean();
                // The numeric id becomes text, so an id of 1024 is stored as "1024".
                bookBean.setBookId(String.valueOf(bookNetBean.getBookId()));
                bookBean.setBookName(bookNetBean.getBookName());
                bookBean.setAuthor(bookNetBean.getAuthor());
                bookBean.textCount = bookNetBean.getWords();
                bookBean.setThumb(bookNetBean.getCover());
                int index = ConstantsHolder.DEFAULT_INDEX;
                AppUtils.navigateToBook(bookBean, 0, 6);
                return;
            case 7:
                BaseMvvmActivity feedbackActivity = (FeedbackActivity) this.target;
                int i7 = FeedbackActivity.stable;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Trimming first means leading and trailing spaces neither count toward the limit
                // nor make blank input pass.
                String obj2 = StringsKt.trim(((ButtonInputBinding) feedbackActivity.getBinding()).inputField.getText().toString()).toString();
                if (TextUtils.isEmpty(obj2)) {
                    // skip the toast if the same message was shown less than 3 seconds ago
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "请输入意见".toString())
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        app.toast.ToastGuard.lastText = "请输入意见".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "请输入意见", null, new Handler(Looper.getMainLooper()));
                    }
                    return;
                } else if (obj2.length() > 200) {
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "意见反馈不能超过200个字符".toString())
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        app.toast.ToastGuard.lastText = "意见反馈不能超过200个字符".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "意见反馈不能超过200个字符", null, new Handler(Looper.getMainLooper()));
                    }
                    return;
                } else {
                    ((FeedbackViewModel) feedbackActivity.getViewModel()).commitFeedback(obj2);
                    return;
                }
            case 8:
                Fragment settingBindPhoneFragment = (SettingBindPhoneFragment) this.target;
                int i8 = SettingBindPhoneFragment.FLAG;
                Intrinsics.checkNotNullParameter(settingBindPhoneFragment, "this$0");
                UserInfoBean.DataBean dataBean = LoginCache.userInfo;
                // The branch needs a logged-in user in LoginCache; a null value fails here before
                // any screen opens.
                Intrinsics.checkNotNull(dataBean);
                // Only registration source 1 may change the bound phone; every other source gets
                // the message and returns.
                if (dataBean.getRegisteredSource() != 1) {
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "微信登录不能修改绑定手机".toString())
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        app.toast.ToastGuard.lastText = "微信登录不能修改绑定手机".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "微信登录不能修改绑定手机", null, new Handler(Looper.getMainLooper()));
                    }
                    return;
                }
                Intent intent = new Intent(view.getContext(), BindPhoneActivity.class);
                // The is_change extra set to true is what this branch sends to BindPhoneActivity.
                intent.putExtra("is_change", true);
                Object host = settingBindPhoneFragment.getHost();
                // A fragment without a host cannot start an activity, so a detached fragment fails
                // here with an IllegalStateException naming it.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + settingBindPhoneFragment + " not attached to Activity");
                }
                settingBindPhoneFragment.startActivity(intent);
                return;
            case 9:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int i9 = SplashActivity.startDelay;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Before the privacy agreement is accepted, the click does nothing.
                if (splashActivity.privacyAgreed) {
                    splashActivity.navigateToMain();
                    return;
                }
                return;
            default:
                VipRechargeActivity vipRechargeActivity = (VipRechargeActivity) this.target;
                int i10 = VipRechargeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(vipRechargeActivity, "this$0");
                Observable observable;
                // use the cached configuration if present, otherwise load it
                resolve: {
                    if (SystemConfigHolder.instance == null) {
                        // The second null check inside the lock covers a value stored by another
                        // thread between the two checks; in that case the cached path below is
                        // taken.
                        synchronized (SystemConfigHolder.class) {
                            if (SystemConfigHolder.instance == null) {
                                observable = Observable.create(new SystemConfigSubscribe(4));
                                Intrinsics.checkNotNullExpressionValue(observable, "create<SystemConfigurati\u2026                        }");
                                break resolve;
                            }
                        }
                    }
                    // Reaching this line means a cached configuration is present, so the non-null
                    // check holds.
                    SystemConfigurationResultBean bean = SystemConfigHolder.instance;
                    Intrinsics.checkNotNull(bean);
                    observable = Observable.just(bean);
                    Intrinsics.checkNotNullExpressionValue(observable, "just(systemConfiguration!!)");
                }
                // Loading runs on the io scheduler while the callbacks run on the main thread,
                // where the activity's views can be touched.
                Observable scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PaymentStatusCallback callback = new PaymentStatusCallback(vipRechargeActivity, 4);
                ResultConsumer resultConsumer = new ResultConsumer(16, callback);
                FeedbackAction action = FeedbackAction.ACTION_17;
                // The first consumer handles the configuration and passes it to the activity
                // callback; the second receives any error from loading.
                scheduled.subscribe(resultConsumer, new ResultConsumer(17, action));
                return;
        }
    }

    /**
     * Stores the branch selector and its target; onClick reads both on every click, and neither
     * field changes afterward.
     */
    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
