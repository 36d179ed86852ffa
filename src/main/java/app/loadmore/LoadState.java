/*
 * Seven page-load outcomes, looked up by ordinal in the activity state table.
 */
package app.loadmore;

public enum LoadState {
    LOADING,
    LOAD_SUCCESS,
    LOAD_ERROR,
    LOAD_TIMEOUT,
    LOAD_NO_DATA,
    LOAD_NO_NETWORK,
    LOAD_CONNECT_ERROR;

    private LoadState() {
    }
}
