/*
 * sKeys holds the map that layoutIds referred to at class initialization, not a copy of it.
 */
package support;

import java.util.HashMap;

import app.splash.databinding.ActivityVipRechargeBinding;

/**
 * The splash module's layout tags to layout ids; the table is ActivityVipRechargeBinding.layoutIds.
 */
public final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = ActivityVipRechargeBinding.layoutIds;
}
