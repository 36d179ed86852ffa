/*
 * Holds one int constant, 0, used as a default index.
 */
package app.common;

/**
 * Holds the default index that requireLogin reads only to have this class initialized first.
 */
public abstract class BookCollectionAdapter {
    public static final int DEFAULT_INDEX = 0;
}
