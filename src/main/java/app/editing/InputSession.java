/*
 * Obtains a FetchResult for a session token and an upload callback.
 */
package app.editing;

import app.imageloader.FetchResult;
import app.mine.userinfo.OssUploadCallback;
import app.session.SessionToken;

public interface InputSession {
    FetchResult getCommand(SessionToken token, OssUploadCallback callback);
}
