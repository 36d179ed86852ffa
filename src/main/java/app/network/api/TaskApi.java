/*
 * Retrofit interface for the task endpoints: signing in, counting sign-in days, reading the daily
 * and sign-in task lists, and updating one daily task by id. Each method returns an RxJava
 * Observable of the parsed body, and getEverydayTask sends a caller-built RequestBody.
 */
package app.network.api;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseIntDataBean;
import com.selberen.module_task.bean.DailyTaskBean;
import com.selberen.module_task.bean.SignDayNumberBean;
import com.selberen.module_task.bean.SignTaskBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Path;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;

public interface TaskApi {
    @GET("/api/token/signin")
    public Observable<BaseBean> signIn();

    @GET("/api/token/computeSigninNumber")
    public Observable<SignDayNumberBean> computeSigninNumber();

    @POST("/api/getEverydayTask")
    public Observable<DailyTaskBean> getEverydayTask (@Body RequestBody requestBody);


    @GET("/api/getSigninTask")
    public Observable<SignTaskBean> getSigninTask ();

    /**
     * The int argument fills {everydayTaskId}, so id 5 requests /api/token/updateEverydayTask/5.
     */
    @GET("/api/token/updateEverydayTask/{everydayTaskId}")
    public abstract Observable<BaseIntDataBean> updateEverydayTask(
            @Path("everydayTaskId") int num
    );
}
