/*
 * Interceptor subtype whose single method hands a ChapterData to the implementer.
 */
package app.reader;

import layout.ChapterData;

import ui.Interceptor;

public interface ChapterCallback extends Interceptor {
    void onChapter(ChapterData chapterData);
}
