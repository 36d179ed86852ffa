/*
 * Wraps a caller-supplied block in an RxJava Observable through ConnectivityOnSubscribe. The two
 * methods differ only in the index they pass: 1 for createObservable and 0 for
 * createNetworkObservable. That index selects which subscribe behaviour ConnectivityOnSubscribe
 * runs.
 */
package app.loadmore;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableFactory {

    public final <T> Observable<T> createObservable (Function1 block) {
        // A null block throws at once, before any Observable is built.
        Intrinsics.checkNotNullParameter(block, "block");
        Observable observable = Observable.create(new ConnectivityOnSubscribe(1, block));
        Intrinsics.checkNotNullExpressionValue(observable, "create<T>{\n             …              }\n        }");
        return observable;
    }

    public final <T> Observable<T> createNetworkObservable (Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Observable observable = Observable.create(new ConnectivityOnSubscribe(0, block));
        Intrinsics.checkNotNullExpressionValue(observable, "create<T>{\n            i…\n\n            }\n        }");
        return observable;
    }
}
