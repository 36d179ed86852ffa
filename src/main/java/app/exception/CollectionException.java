/*
 * Extends ServerException, so a catch of ServerException also takes it unless it is tested for
 * first.
 */
package app.exception;

/**
 * A response with code 10000: the server has nothing to return. The view model shows it as the
 * no-data state, without a toast.
 */
public class CollectionException extends ServerException {

    public CollectionException(String errorMessage) {
        super(errorMessage);
    }
}
