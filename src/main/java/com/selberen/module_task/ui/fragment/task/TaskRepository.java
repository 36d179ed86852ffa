/*
 * Exposes the daily-task and sign-in endpoints of the API from TaskApiProvider.getApi() as RxJava
 * Observables. Only getDailyTask builds a request body: a JSON object that holds the cached login
 * token when LoginCache allows it, sent as application/json. The other methods pass straight
 * through to the API. Checked exceptions from building the JSON are rethrown through sneakyThrow.
 */
package com.selberen.module_task.ui.fragment.task;

import com.selberen.library_business.mvvm.BusinessRepository;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseIntDataBean;
import com.selberen.module_task.bean.DailyTaskBean;
import com.selberen.module_task.bean.SignDayNumberBean;
import com.selberen.module_task.bean.SignTaskBean;

import io.reactivex.Observable;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.login.LoginCache;

import app.network.api.TaskApiProvider;

public final class TaskRepository extends BusinessRepository {

    public final Observable<DailyTaskBean> getDailyTask() {
        try {
            boolean enableToken = false;
            JSONObject json = new JSONObject();
            if (LoginCache.loggedIn) {
                // The token is added only when logged in, token is not blank and userInfo is
                // set; otherwise json stays empty and its text is "{}".
                if ((!StringsKt.isBlank(LoginCache.token)) && LoginCache.userInfo != null) {
                    enableToken = true;
                }
            }
            if (enableToken) {
                // JSONObject.put declares the checked JSONException, which is why this body sits
                // in a try block.
                json.put("token", LoginCache.token);
            }
            // The body is built right away, either "{}" or a single token field, so the token is
            // captured when getDailyTask runs. A later login change does not alter an Observable
            // that was already returned.
            return TaskApiProvider.getApi().getEverydayTask(RequestBody.create(json.toString(), MediaType.get("application/json")));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never produced. The throw keyword
            // only lets the compiler accept that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    public final Observable<BaseIntDataBean> completeTask(int taskId) {
        // taskId is forwarded unchanged, with no local check.
        return TaskApiProvider.getApi().updateEverydayTask(taskId);
    }

    public final Observable<SignTaskBean> getSignTask() {
        return TaskApiProvider.getApi().getSigninTask();
    }

    public final Observable<SignDayNumberBean> getUserSignDay() {
        return TaskApiProvider.getApi().computeSigninNumber();
    }

    public final Observable<BaseBean> sign() {
        return TaskApiProvider.getApi().signIn();
    }

    // Rethrows checked exceptions (such as JSONException) unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
