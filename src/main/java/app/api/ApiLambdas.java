/*
 * One Lambda class standing in for several no-argument functions, chosen by the type given at
 * construction. The six shared instances cover each type. Types 0 to 4 build a new Retrofit
 * service through ApiServiceCreator.create on every invoke, so the holders that keep these lambdas
 * must cache the results themselves.
 */
package app.api;

import apiservice.ApiServiceCreator;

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
public final class ApiLambdas extends Lambda implements Function0 {
    public static final ApiLambdas API = new ApiLambdas(0);
    public static final ApiLambdas FALLBACK_API = new ApiLambdas(1);
    public static final ApiLambdas MIRROR_API = new ApiLambdas(2);
    public static final ApiLambdas MINE_API = new ApiLambdas(3);
    public static final ApiLambdas HOME_API = new ApiLambdas(4);
    public static final ApiLambdas CLEAR_TO_MAIN = new ApiLambdas(5);

    public final int type;

    public ApiLambdas(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Types 0 to 2 all build this package's ApiService and differ only in the FeedbackAction
        // passed. Type 3 builds MineApi, and type 4 builds the home module's ApiService.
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
            // Every type other than 0 to 4, not only 5, takes this branch.
            default:
                Object provider = ARouter.getInstance().build("/main/ClearToMainActivityImpl").navigation();
                // If the route yields nothing or an object of another type, nothing happens and
                // Unit is still returned.
                if (provider instanceof IClearToMainActivityProvider) {
                    ((IClearToMainActivityProvider) provider).clearToMain(true);
                }
                return Unit.INSTANCE;
        }
    }
}
