// Stand-in for the unserved library RxPermissions 0.12 (used by the app as package permissions), written for this project.
package permissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Turns every upstream item into a permission request: emits true when all the permissions are
 * granted, false otherwise. What {@link PermissionRequester#ensure} returns.
 */
public final class PermissionTransformer<T> implements ObservableTransformer<T, Boolean> {
    private final PermissionRequester requester;
    private final String[] permissions;

    public PermissionTransformer(PermissionRequester requester, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("at least one permission is required");
        }
        this.requester = requester;
        this.permissions = permissions.clone();
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<T> upstream) {
        return upstream.flatMap(item -> requester.requestNow(permissions));
    }
}
