/*
 * A zero-argument callback that ties a MineFragment to an integer action code. When it is invoked,
 * handleAction picks the screen action for that code. Codes 0 and 2 start the gold exchange click,
 * and code 1 asks the view model to continue reading. Codes 3, 4 and 5 open browse history,
 * messages and settings, and any other code opens feedback. The callback always returns
 * Unit.INSTANCE.
 */
package app.mine.message;

import android.content.Context;
import android.content.Intent;

import com.selberen.module_mine.ui.activity.browse_history.BrowseHistoryActivity;
import com.selberen.module_mine.ui.activity.feedback.FeedbackActivity;
import com.selberen.module_mine.ui.activity.message.MessageActivity;
import com.selberen.module_mine.ui.activity.setting.SettingActivity;
import com.selberen.module_mine.ui.fragment.mine.MineFragment;
import com.selberen.module_mine.ui.fragment.mine.MineViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActivityVipRechargeBinding extends Lambda implements Function0 {
    /**
     * Selects the branch in handleAction; any value outside 0 to 5, negative ones included, opens
     * FeedbackActivity.
     */
    public final int action;
    /**
     * Supplies the view model, the click handler and the Context that every branch uses.
     */
    public final MineFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        // Every code, including unknown ones, goes to handleAction, and the result is always
        // Unit.INSTANCE.
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                handleAction();
                return result;
        }
    }

    /**
     * Each branch does exactly one thing and returns, so one invocation never fires two actions.
     */
    public final void handleAction() {
        int i = action;
        MineFragment mineFragment = this.fragment;
        switch (i) {
            case 0: {
                int defaultIndex = MineFragment.DEFAULT_INDEX;
                mineFragment.onGoldExchangeClick();
                return;
            }
            case 1: {
                int defaultIndex = MineFragment.DEFAULT_INDEX;
                ((MineViewModel) mineFragment.getViewModel()).continueRead();
                return;
            }
            case 2: {
                int defaultIndex = MineFragment.DEFAULT_INDEX;
                mineFragment.onGoldExchangeClick();
                return;
            }
            case 3: {
                int defaultIndex = MineFragment.DEFAULT_INDEX;
                Context context = mineFragment.getContext();
                // Each navigation branch builds an explicit Intent from the fragment's own
                // Context, so the new activity starts on top of the fragment's host.
                context.startActivity(new Intent(context, BrowseHistoryActivity.class));
                return;
            }
            case 4: {
                int defaultIndex = MineFragment.DEFAULT_INDEX;
                Context context = mineFragment.getContext();
                context.startActivity(new Intent(context, MessageActivity.class));
                return;
            }
            case 5: {
                int defaultIndex = MineFragment.DEFAULT_INDEX;
                Context context = mineFragment.getContext();
                context.startActivity(new Intent(context, SettingActivity.class));
                return;
            }
            default: {
                int defaultIndex = MineFragment.DEFAULT_INDEX;
                Context context = mineFragment.getContext();
                context.startActivity(new Intent(context, FeedbackActivity.class));
                return;
            }
        }
    }

    /**
     * The fragment comes first and the code second; for example, passing 4 yields a callback that
     * opens MessageActivity.
     */
    public ActivityVipRechargeBinding(MineFragment mineFragment, int i) {
        // Arity 0 declares the lambda as taking no arguments, which matches Function0.
        super(0);
        this.action = i;
        this.fragment = mineFragment;
    }
}
