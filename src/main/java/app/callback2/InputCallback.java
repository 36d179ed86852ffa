/*
 * Receives either an error with its input state and AppUtils, or a close notice for an input
 * state.
 */
package app.callback2;

import ContextProvider.InputState;
import app.editing.AppUtils;
import app.editing.ErrorMessageException;

public interface InputCallback {
    void onError(InputState inputState, ErrorMessageException errorMessageException, AppUtils appUtils);

    void onClose(InputState inputState);
}
