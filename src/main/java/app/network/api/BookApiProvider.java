package app.network.api;

import apiservice.ApiServiceCreator;
import app.util.exception.u634u62bu639_2;

public abstract class BookApiProvider {
    public static final u634u62bu639_2 lazyApi =
            new u634u62bu639_2(
                    ApiServiceCreator.BOOK_API
            );

    /**
     * Each call casts the held value, so anything but a BookApi throws ClassCastException.
     */
    public static BookApi getApi () {
        return (BookApi) lazyApi.getValue();
    }
}
