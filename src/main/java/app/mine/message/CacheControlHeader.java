/*
 * A one-argument callback bound to a MineFragment and a code, which chooses how each value is
 * handled. Code 1 takes the exchange list: it closes the loading dialog and shows a
 * GoldExchangeDialog whose listener is a new instance with code 5. That listener passes the chosen
 * number to goldExchangeVip. Code 2 takes the exchange outcome: on true, with a current exchange
 * set, it swaps the exchange dialog for an AmountPickerDialog and refreshes the UI. Codes 0, 3 and
 * 4 send integers to onValue, which updates the header and compose content, the count text or the
 * minutes text.
 */
package app.mine.message;

import android.app.Dialog;

import com.selberen.module_mine.bean.GoldExchangeVipBean;
import com.selberen.module_mine.ui.fragment.mine.MineFragment;
import com.selberen.module_mine.ui.fragment.mine.MineViewModel;

import java.util.List;

import app.callback.AppUtils;
import app.databinding.FragmentMineBinding;
import app.dialog.AmountPickerDialog;
import app.dialog.GoldExchangeDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import avatar.ProgressDialog;
import kotlin.jvm.internal.Lambda;

public final class CacheControlHeader extends Lambda implements Function1 {
    public final MineFragment fragment;
    public final int action;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int i = this.action;
        MineFragment mineFragment = this.fragment;
        switch (i) {
            case 0:
                onValue((Integer) obj);
                return result;
            case 1:
                List goldExchangeList = (List) obj;
                // The loading dialog may be absent, and in that case the list still opens the
                // exchange dialog.
                ProgressDialog progressDialog = mineFragment.loadingDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog.hideProgress();
                }
                Intrinsics.checkNotNullExpressionValue(goldExchangeList, "data");
                GoldExchangeDialog exchangeDialog = new GoldExchangeDialog(mineFragment.getContext(), goldExchangeList);
                // Stored on the fragment so that the code 2 branch can dismiss this dialog later.
                mineFragment.goldExchangeDialog = exchangeDialog;
                // Code 5 falls into the default branch, so each value the dialog reports becomes a
                // goldExchangeVip call.
                exchangeDialog.exchangeListener = new CacheControlHeader(mineFragment, 5);
                exchangeDialog.show();
                return result;
            case 2:
                Boolean isExchange = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(isExchange, "data");
                // A false outcome, or no current exchange, leaves every dialog and the UI
                // untouched.
                if (isExchange.booleanValue() && ((MineViewModel) mineFragment.getViewModel()).getCurrentExchange() != null) {
                    Dialog dialog = mineFragment.goldExchangeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    AmountPickerDialog amountPickerDialog = new AmountPickerDialog(mineFragment.getContext());
                    GoldExchangeVipBean data = ((MineViewModel) mineFragment.getViewModel()).getCurrentExchange();
                    Intrinsics.checkNotNull(data);
                    amountPickerDialog.minusCount = data.getGoldNumber();
                    // The current exchange is read again here, and checkNotNull throws if it has
                    // become null since the check above.
                    GoldExchangeVipBean it = ((MineViewModel) mineFragment.getViewModel()).getCurrentExchange();
                    Intrinsics.checkNotNull(it);
                    amountPickerDialog.plusCount = it.getNorm();
                    amountPickerDialog.show();
                    mineFragment.refreshUi();
                }
                return result;
            case 3:
                onValue((Integer) obj);
                return result;
            case 4:
                onValue((Integer) obj);
                return result;
            default:
                // Reached by code 5 and by any code other than 0 to 4; the value must be a Number.
                int data2 = ((Number) obj).intValue();
                ((MineViewModel) mineFragment.getViewModel()).goldExchangeVip(data2);
                return result;
        }
    }

    public final void onValue(Integer data) {
        // invoke only calls this with codes 0, 3 and 4, so the default branch serves code 4.
        switch (this.action) {
            case 0:
                Integer count = data;
                Intrinsics.checkNotNullExpressionValue(count, "data");
                MineFragment mineFragment = this.fragment;
                int i = MineFragment.DEFAULT_INDEX;
                mineFragment.getClass();
                // Header visibility is decided by hasUnreadSystemMessage for the received count.
                AppUtils.setViewsVisible(mineFragment.hasUnreadSystemMessage(count.intValue()), ((FragmentMineBinding) mineFragment.getBinding()).headerView);
                mineFragment.refreshUi();
                ((FragmentMineBinding) mineFragment.getBinding()).composeView.setContent(app.permission.AppUtils.composableLambda(new BookCollectionAdapter(mineFragment, 0), -1577900726, true));
                return;
            case 3:
                Integer integral = data;
                FragmentMineBinding countBinding = (FragmentMineBinding) this.fragment.getBinding();
                // String.valueOf turns a null Integer into the text "null" rather than throwing.
                countBinding.countText.setText(String.valueOf(integral));
                return;
            default:
                Integer it = data;
                FragmentMineBinding minutesBinding = (FragmentMineBinding) this.fragment.getBinding();
                // Integer division truncates the value: 125 shows "2min" and 59 shows "0min",
                // while a null value throws on intValue.
                minutesBinding.minutesText.setText(it.intValue() / 60 + "min");
                return;
        }
    }

    public CacheControlHeader(MineFragment mineFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = mineFragment;
    }
}
