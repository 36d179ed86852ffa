package app.network;

import androidx.compose.ui.platform.u62au627u645u647u62cu632u642u627u648u639_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiHolder {

    /**
     * 当前所使用的Api
     */
    public static final Lazy apiLazy = LazyKt.lazy(u62au627u645u647u62cu632u642u627u648u639_2.صكخظرعزغثررفمف);

    /**
     * 当前所使用的Api
     *
     * @return MineApi
     */
    public static MineApi getApi() {
        // The cast assumes apiLazy always yields a MineApi; any other value throws
        // ClassCastException.
        return (MineApi) apiLazy.getValue();
    }

}
