/*
 * One Parcelable.Creator shared by several parcelable classes, where the code given at
 * construction selects which class to build and which array type to allocate. Codes 0, 1 and 2 map
 * to PlugInBean, StrategyBean and CrashDetailBean; any other code falls to
 * ActivityVipRechargeBinding.
 */
package crash.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import vip.ActivityVipRechargeBinding;

public final class ParcelCreator implements Parcelable.Creator {

    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new PlugInBean(parcel);
            case 1:
                return new StrategyBean(parcel);
            case 2:
                return new CrashDetailBean(parcel);
            default:
                return new ActivityVipRechargeBinding(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Uses the same code mapping as createFromParcel, so arrays match the created type.
        switch (this.type) {
            case 0:
                return new PlugInBean[i];
            case 1:
                return new StrategyBean[i];
            case 2:
                return new CrashDetailBean[i];
            default:
                return new ActivityVipRechargeBinding[i];
        }
    }
}
