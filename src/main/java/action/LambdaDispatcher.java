package action;

import com.selberen.module_splash.ui.activity.splash.SplashActivity;

import app.device.PreferenceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared lambda class; kind picks the body. Kind 27: the splash privacy dialog's answer. Agreeing
 * stores splash/isAgreen = 1 and starts the SDKs; refusing closes the app.
 */
public final class LambdaDispatcher extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object agreed) {
        SplashActivity activity = (SplashActivity) this.target;
        if ((Boolean) agreed) {
            PreferenceUtils.putInt(1, "splash", "isAgreen");
            activity.privacyAgreed = true;
            activity.showPrivacy = false;
            activity.initSdks();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
