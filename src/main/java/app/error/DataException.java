package app.error;

/**
 * Local data that does not fit together, such as a browse history whose details and progress
 * differ in count. The view model shows the error state, without a toast.
 */
public class DataException extends RuntimeException {
}
