package callback;

import androidx.compose.ui.platform.u62au627u645u647u62cu632u642u627u648u639_2;

import kotlin.jvm.functions.Function0;

/**
 * "Exit" of the teen-mode password dialog: leaves the reader for the main screen, as the
 * paginator's dialog does.
 */
public final class CropGestureListener implements Function0 {

    @Override
    public Object invoke() {
        return u62au627u645u647u62cu632u642u627u648u639_2.ذطظتعرزطزوت.invoke();
    }
}
