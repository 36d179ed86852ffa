package http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The error handler of requests whose failure the screen ignores: the error is only printed.
 */
public final class HttpInternal extends Lambda implements Function1 {
    public static final HttpInternal INSTANCE = new HttpInternal();

    public HttpInternal() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        ((Throwable) error).printStackTrace();
        return Unit.INSTANCE;
    }
}
