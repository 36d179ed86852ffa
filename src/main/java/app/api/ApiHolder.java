package app.api;

import androidx.compose.ui.platform.u62au627u645u647u62cu632u642u627u648u639_2;

import util.StringUtils;

public abstract class ApiHolder {
    public static final StringUtils api = new StringUtils(u62au627u645u647u62cu632u642u627u648u639_2.ظغبوعرعنمقكلواع);
    public static final StringUtils fallbackApi = new StringUtils(u62au627u645u647u62cu632u642u627u648u639_2.طضءثمذءختغمطرو);
    public static final StringUtils mirrorApi = new StringUtils(u62au627u645u647u62cu632u642u627u648u639_2.عضصده);

    /**
     * Each call reads the holder's value and casts it, so a value of another type fails with
     * ClassCastException.
     */
    public static ApiService getApi() {
        return (ApiService) api.getValue();
    }
}
