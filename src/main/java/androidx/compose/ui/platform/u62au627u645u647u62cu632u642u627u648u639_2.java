package androidx.compose.ui.platform;

import apiservice.ApiServiceCreator;

import app.api.ApiService;
import app.feedback.FeedbackAction;
import app.network.MineApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selberen.library_business.provider.IClearToMainActivityProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The app's shared no-argument lambdas: types 0 to 4 create the Retrofit services that the API holders keep
 * lazily, type 5 leaves the app through the clear-to-main provider.
 */
public final class u62au627u645u647u62cu632u642u627u648u639_2 extends Lambda implements Function0 {
    public static final u62au627u645u647u62cu632u642u627u648u639_2 ظغبوعرعنمقكلواع = new u62au627u645u647u62cu632u642u627u648u639_2(0);
    public static final u62au627u645u647u62cu632u642u627u648u639_2 طضءثمذءختغمطرو = new u62au627u645u647u62cu632u642u627u648u639_2(1);
    public static final u62au627u645u647u62cu632u642u627u648u639_2 عضصده = new u62au627u645u647u62cu632u642u627u648u639_2(2);
    public static final u62au627u645u647u62cu632u642u627u648u639_2 صكخظرعزغثررفمف = new u62au627u645u647u62cu632u642u627u648u639_2(3);
    public static final u62au627u645u647u62cu632u642u627u648u639_2 ءدوازهطهبثن = new u62au627u645u647u62cu632u642u627u648u639_2(4);
    public static final u62au627u645u647u62cu632u642u627u648u639_2 ذطظتعرزطزوت = new u62au627u645u647u62cu632u642u627u648u639_2(5);

    public final int type;

    public u62au627u645u647u62cu632u642u627u648u639_2(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                return ApiServiceCreator.create(ApiService.class, FeedbackAction.ACTION_1);
            case 1:
                return ApiServiceCreator.create(ApiService.class, FeedbackAction.ACTION_2);
            case 2:
                return ApiServiceCreator.create(ApiService.class, FeedbackAction.ACTION_3);
            case 3:
                return ApiServiceCreator.create(MineApi.class, FeedbackAction.ACTION_4);
            case 4:
                return ApiServiceCreator.create(app.home.api.ApiService.class, FeedbackAction.ACTION_5);
            default:
                Object provider = ARouter.getInstance().build("/main/ClearToMainActivityImpl").navigation();
                if (provider instanceof IClearToMainActivityProvider) {
                    ((IClearToMainActivityProvider) provider).clearToMain(true);
                }
                return Unit.INSTANCE;
        }
    }
}
