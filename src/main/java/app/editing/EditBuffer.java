/*
 * Holds a mutable list of commands in a raw ArrayList.
 */
package app.editing;

import java.util.ArrayList;

public final class EditBuffer {
    public final ArrayList commands = new ArrayList();
}
