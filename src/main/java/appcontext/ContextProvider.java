/*
 * A one-method interface that lets code without a Context ask for one.
 */
package appcontext;

import android.content.Context;

/**
 * Gives the context of the running application.
 */
public interface ContextProvider {
    Context context();
}
