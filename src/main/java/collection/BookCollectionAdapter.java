/*
 * The path is built once, at class load, from GridConfig.application's cache directory, so that
 * application must already be set when this class is first touched.
 */
package collection;

import java.io.File;

import AppContext.GridConfig;

/**
 * Where the reader keeps the recommended books it was opened with (the "recommendBooksBean"
 * extra), read back when the reader is left with the back key.
 */
public final class BookCollectionAdapter {

    public static final String DEFAULT_INDEX = new File(GridConfig.application.getCacheDir(), "reader_recommend_books").getPath();

    private BookCollectionAdapter() {
    }
}
