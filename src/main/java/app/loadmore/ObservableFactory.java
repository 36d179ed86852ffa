package app.loadmore;

import io.reactivex.Observable;

import app.function.Consumer2;
import app.util.Preconditions;

/**
 * Both methods wrap a non-null block in Observable.create. They differ only in the mode passed to
 * ConnectivityOnSubscribe: 0 for the network variant and 1 for the plain one.
 */
public abstract class ObservableFactory {

    public final <T> Observable<T> createObservable (Consumer2 block) {
        Preconditions.checkParameterNotNull(block, "block");
        Observable observable = Observable.create(new ConnectivityOnSubscribe(1, block));
        Preconditions.checkValueNotNull(observable, "create<T>{\n             …              }\n        }");
        return observable;
    }

    public final <T> Observable<T> createNetworkObservable (Consumer2 block) {
        Preconditions.checkParameterNotNull(block, "block");
        Observable observable = Observable.create(new ConnectivityOnSubscribe(0, block));
        Preconditions.checkValueNotNull(observable, "create<T>{\n            i…\n\n            }\n        }");
        return observable;
    }
}
