package app.api;

import androidx.compose.ui.platform.u62au627u645u647u62cu632u642u627u648u639_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiHolder {
    public static final Lazy api = LazyKt.lazy(u62au627u645u647u62cu632u642u627u648u639_2.ظغبوعرعنمقكلواع);
    public static final Lazy fallbackApi = LazyKt.lazy(u62au627u645u647u62cu632u642u627u648u639_2.طضءثمذءختغمطرو);
    public static final Lazy mirrorApi = LazyKt.lazy(u62au627u645u647u62cu632u642u627u648u639_2.عضصده);

    /**
     * Each call reads the holder's value and casts it, so a value of another type fails with
     * ClassCastException.
     */
    public static ApiService getApi() {
        return (ApiService) api.getValue();
    }
}
