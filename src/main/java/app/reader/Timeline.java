/*
 * Describes a timeline with a validity flag, a duration, cursor creation and offset mapping.
 */
package app.reader;

import navigation.Cursor;

public interface Timeline {
    boolean isValid();

    long getDuration();

    Cursor createCursor(Timeline timeline, boolean b);

    long computeOffset(long offset);
}
