/*
 * A Function0 callback that runs the shared CLEAR_TO_MAIN lambda and returns whatever that
 * returns.
 */
package callback;

import app.api.ApiLambdas;

import kotlin.jvm.functions.Function0;

/**
 * "Exit" of the teen-mode password dialog: leaves the reader for the main screen, as the
 * paginator's dialog does.
 */
public final class CropGestureListener implements Function0 {

    @Override
    public Object invoke() {
        return ApiLambdas.CLEAR_TO_MAIN.invoke();
    }
}
