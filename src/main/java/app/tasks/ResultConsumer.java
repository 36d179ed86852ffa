/*
 * Adapts a Kotlin Function1 into an RxJava Consumer: every accepted value is passed unchanged to
 * the delegate exactly once. The fun index picks a switch branch, and the branches differ only in
 * which other class's static field, if any, is read before delegating, so the index affects class
 * initialization order, not the result.
 */
package app.tasks;

import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;
import com.selberen.module_login.ui.activity.login.LoginActivity;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneActivity;
import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountActivity;
import com.selberen.module_task.ui.fragment.task.TaskFragment;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer<Object> {
    /**
     * Indices 0 to 16 have their own case; any other value, negative included, takes the default
     * branch.
     */
    public final int fun;
    /**
     * Receives every value; its return value is discarded, and if it is null each accept throws
     * NullPointerException.
     */
    public final Function1 delegate;

    public ResultConsumer(int i, Function1 consumer2) {
        this.fun = i;
        this.delegate = consumer2;
    }

    @Override
    public final void accept(Object value) {
        int i = this.fun;
        Function1 consumer2 = this.delegate;
        // The static field reads below make the owning class initialize before delegating.
        switch (i) {
            // Cases 0 to 5 delegate without touching another class.
            case 0:
                consumer2.invoke(value);
                return;
            case 1:
                consumer2.invoke(value);
                return;
            case 2:
                consumer2.invoke(value);
                return;
            case 3:
                consumer2.invoke(value);
                return;
            case 4:
                consumer2.invoke(value);
                return;
            case 5:
                consumer2.invoke(value);
                return;
            case 6: {
                // The local is never used; only the field read matters.
                int ignored = BookDetailActivity.DEFAULT_POSITION;
                consumer2.invoke(value);
                return;
            }
            case 7: {
                int ignored = LoginActivity.initialState;
                consumer2.invoke(value);
                return;
            }
            case 8: {
                int ignored = BindPhoneActivity.INITIAL_STATE;
                consumer2.invoke(value);
                return;
            }
            case 9: {
                int ignored = UnRegisterAccountActivity.NO_INDEX;
                consumer2.invoke(value);
                return;
            }
            // Cases 10 and 11 read the same TaskFragment field, and cases 12 to 16 and default all
            // read the VipRechargeActivity field, so each of those groups behaves identically.
            case 10: {
                int ignored = TaskFragment.INITIAL_DATA;
                consumer2.invoke(value);
                return;
            }
            case 11: {
                int ignored = TaskFragment.INITIAL_DATA;
                consumer2.invoke(value);
                return;
            }
            case 12: {
                int ignored = VipRechargeActivity.INITIAL_VALUE;
                consumer2.invoke(value);
                return;
            }
            case 13: {
                int ignored = VipRechargeActivity.INITIAL_VALUE;
                consumer2.invoke(value);
                return;
            }
            case 14: {
                int ignored = VipRechargeActivity.INITIAL_VALUE;
                consumer2.invoke(value);
                return;
            }
            case 15: {
                int ignored = VipRechargeActivity.INITIAL_VALUE;
                consumer2.invoke(value);
                return;
            }
            case 16: {
                int ignored = VipRechargeActivity.INITIAL_VALUE;
                consumer2.invoke(value);
                return;
            }
            // An unknown index still forwards the value rather than dropping it.
            default: {
                int ignored = VipRechargeActivity.INITIAL_VALUE;
                consumer2.invoke(value);
                return;
            }
        }
    }
}
