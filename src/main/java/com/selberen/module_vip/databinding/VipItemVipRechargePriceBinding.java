/*
 * Holds the six views of one price card, passed in once through the constructor and kept in final
 * fields, with no logic of its own.
 */
package com.selberen.module_vip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomContainerLayout;

/**
 * Binding of vip_item_vip_recharge_price: one price card.
 */
public abstract class VipItemVipRechargePriceBinding extends ViewDataBinding {
    public final CustomContainerLayout container;
    public final TextView monthText;
    public final TextView priceText;
    public final TextView originalPriceText;
    /**
     * firstTag and checkIcon are typed as plain View, so only View methods such as visibility are
     * reachable through them.
     */
    public final View firstTag;
    public final View checkIcon;

    protected VipItemVipRechargePriceBinding(View root, CustomContainerLayout container, TextView monthText,
                                             TextView priceText, TextView originalPriceText, View firstTag,
                                             View checkIcon) {
        // No binding component and zero local fields, so the base class tracks no observable
        // variables for this card.
        super(null, root, 0);
        this.container = container;
        this.monthText = monthText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.firstTag = firstTag;
        this.checkIcon = checkIcon;
    }
}
