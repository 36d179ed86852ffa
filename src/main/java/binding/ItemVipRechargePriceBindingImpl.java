/*
 * Concrete binding for one price row of the VIP recharge list. Its id table numbers six views 1 to
 * 6, and mapBindings fills a 7-slot array from the row's view tree. The private constructor casts
 * those slots into the VipItemVipRechargePriceBinding base in table order. Like the screen
 * binding, it has no variables and its rebind hooks do nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_vip.R;
import com.selberen.module_vip.databinding.VipItemVipRechargePriceBinding;

/**
 * The implementation the VIP module's mapper creates for "layout/vip_item_vip_recharge_price_0".
 */
public class ItemVipRechargePriceBindingImpl extends VipItemVipRechargePriceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vip_item_container, 1);
        sViewsWithIds.put(R.id.vip_item_month_text, 2);
        sViewsWithIds.put(R.id.vip_item_price_text, 3);
        sViewsWithIds.put(R.id.vip_item_original_price_text, 4);
        sViewsWithIds.put(R.id.vip_item_first_tag, 5);
        sViewsWithIds.put(R.id.vip_item_check_icon, 6);
    }

    public ItemVipRechargePriceBindingImpl(View root) {
        // The views are mapped in the argument to this(...), because in Java the call to super
        // must come first in the private constructor.
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ItemVipRechargePriceBindingImpl(View root, Object[] views) {
        // The order follows the id table: container, month, price, original price, first tag,
        // check icon.
        super(root, (CustomContainerLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
                (View) views[5], (View) views[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the row has no bound variables.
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
