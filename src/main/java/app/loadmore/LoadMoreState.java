/*
 * Seven load-more outcomes; consumers look up each one by ordinal in switch tables.
 */
package app.loadmore;

public enum LoadMoreState {
    LOADINGMORE,
    LOADMORE_SUCCESS,
    LOADMORE_ERROR,
    LOADMORE_TIMEOUT,
    LOADMORE_NO_DATA,
    LOADMORE_NO_NETWORK,
    LOADMORE_CONNECT_ERROR;

    private LoadMoreState() {
    }
}
