package state;

import com.selberen.module_mine.ui.activity.setting.SettingActivity;
import com.selberen.module_mine.ui.activity.setting.SettingViewModel;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The confirm actions of the app's prompts; kind picks the action and the type target must have:
 * 23 logs out from the settings screen, 25 from the user-info screen (then the screen closes).
 */
public final class LambdaDispatcher extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 22: {
                // the search screen's history is cleared once the delete prompt is confirmed
                com.selberen.module_home.ui.activity.search.SearchActivity activity =
                        (com.selberen.module_home.ui.activity.search.SearchActivity) target;
                activity.getViewModel().deleteSearchHistory();
                break;
            }
            case 23: {
                SettingActivity activity = (SettingActivity) target;
                ((SettingViewModel) activity.getViewModel()).logout();
                activity.finish();
                break;
            }
            case 25: {
                UserInfoActivity activity = (UserInfoActivity) target;
                ((UserInfoViewModel) activity.getViewModel()).logout();
                activity.finish();
                break;
            }
            case 28: {
                // the VIP recharge screen closes once the payment-success prompt is confirmed
                ((com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity) target).finish();
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
