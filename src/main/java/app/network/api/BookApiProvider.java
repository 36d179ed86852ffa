/*
 * Holds one lazily created BookApi: the first getApi or get call builds it from
 * ApiServiceCreator.BOOK_API, and later calls reuse it.
 */
package app.network.api;

import apiservice.ApiServiceCreator;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BookApiProvider {
    public static final Lazy lazyApi =
            LazyKt.lazy(
                    ApiServiceCreator.BOOK_API
            );

    public static BookApi getApi () {
        return (BookApi) lazyApi.getValue();
    }

    public static BookApi get() {
        return getApi();
    }
}
