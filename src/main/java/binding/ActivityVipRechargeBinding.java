/*
 * Abstract binding base for the VIP recharge screen, exposing each view as a public final field.
 * The constructor takes the views array filled by its implementation and casts slots 1 to 15 in a
 * fixed order; slot 0 is not read here. layoutOne and layoutTwo are second references to the same
 * two pay boxes, so a change made through one name shows through the other.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.HeaderBarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of vip_activity_vip_recharge. The two pay-type boxes are reached both as
 * layoutPayWechat/layoutPayAlipay (clicks) and as layoutOne/layoutTwo (highlight), their ticks as
 * pendingView (WeChat) and paidView (Alipay).
 */
public abstract class ActivityVipRechargeBinding extends ViewDataBinding {
    public final HeaderBarView headerBar;
    public final CircleImageView ivAvatar;
    public final TextView tvNickname;
    public final View layoutVip;
    public final View layoutNotVip;
    public final TextView tvVipExpire;
    public final RecyclerView rvPrice;
    public final TextView priceText;
    public final CustomContainerLayout layoutPayWechat;
    public final CustomContainerLayout layoutPayAlipay;
    public final CustomContainerLayout layoutOne;
    public final CustomContainerLayout layoutTwo;
    public final View pendingView;
    public final View paidView;
    public final CustomCheckBox agreeBox;
    public final View layoutAgreement;
    public final View btnSubmit;

    /**
     * Each index must match the number that ActivityVipRechargeBindingImpl's sViewsWithIds gives
     * the view's id. For example, slot 9 is layout_pay_wechat; a mismatch casts the wrong view or
     * throws ClassCastException.
     */
    protected ActivityVipRechargeBinding(View root, Object[] views) {
        // No binding component and zero observed local fields are passed to ViewDataBinding.
        super(null, root, 0);
        this.headerBar = (HeaderBarView) views[1];
        this.ivAvatar = (CircleImageView) views[2];
        this.tvNickname = (TextView) views[3];
        this.layoutVip = (View) views[4];
        this.layoutNotVip = (View) views[5];
        this.tvVipExpire = (TextView) views[6];
        this.rvPrice = (RecyclerView) views[7];
        this.priceText = (TextView) views[8];
        this.layoutPayWechat = (CustomContainerLayout) views[9];
        this.layoutPayAlipay = (CustomContainerLayout) views[10];
        // These are aliases, not extra lookups: layoutOne is the very object held in
        // layoutPayWechat, and layoutTwo the one in layoutPayAlipay.
        this.layoutOne = this.layoutPayWechat;
        this.layoutTwo = this.layoutPayAlipay;
        this.pendingView = (View) views[11];
        this.paidView = (View) views[12];
        this.agreeBox = (CustomCheckBox) views[13];
        this.layoutAgreement = (View) views[14];
        this.btnSubmit = (View) views[15];
    }
}
