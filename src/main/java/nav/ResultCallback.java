package nav;

/**
 * The main screen's tab-change callback under the name the category tab uses: app.nav.ResultCallback.
 */
public interface ResultCallback extends app.nav.ResultCallback {
}
