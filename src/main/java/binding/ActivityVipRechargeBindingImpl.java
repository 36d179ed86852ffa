/*
 * Concrete binding for the VIP recharge layout, with no bound variables. A static table gives each
 * view id an index, and mapBindings fills a 16-slot array from the root's view tree by those
 * indexes. The base constructor then reads slots 1 to 15. Every data-binding hook does nothing:
 * setVariable refuses every variable and executeBindings writes nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.selberen.module_vip.R;

/**
 * The implementation the VIP module's mapper creates for "layout/vip_activity_vip_recharge_0".
 */
public class ActivityVipRechargeBindingImpl extends ActivityVipRechargeBinding {
    /**
     * The id-to-slot table; its numbers must match the casts in ActivityVipRechargeBinding's
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vip_header_bar, 1);
        sViewsWithIds.put(R.id.vip_iv_avatar, 2);
        sViewsWithIds.put(R.id.vip_tv_nickname, 3);
        sViewsWithIds.put(R.id.vip_layout_vip, 4);
        sViewsWithIds.put(R.id.vip_layout_not_vip, 5);
        sViewsWithIds.put(R.id.vip_tv_vip_expire, 6);
        sViewsWithIds.put(R.id.vip_rv_price, 7);
        sViewsWithIds.put(R.id.vip_price_text, 8);
        sViewsWithIds.put(R.id.layout_pay_wechat, 9);
        sViewsWithIds.put(R.id.layout_pay_alipay, 10);
        sViewsWithIds.put(R.id.vip_check_wechat, 11);
        sViewsWithIds.put(R.id.vip_check_alipay, 12);
        sViewsWithIds.put(R.id.vip_agree_box, 13);
        sViewsWithIds.put(R.id.agreement_vip, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }

    public ActivityVipRechargeBindingImpl(View root) {
        // 16 slots, so the highest index, 15, fits.
        super(root, mapBindings(null, root, 16, null, sViewsWithIds));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because there are no variables or observed fields to rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling callers the variable is not part of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
