package app.network.api;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseIntDataBean;
import com.selberen.module_task.bean.DailyTaskBean;
import com.selberen.module_task.bean.SignDayNumberBean;
import com.selberen.module_task.bean.SignTaskBean;

import io.reactivex.Observable;

import u627u63au644u62f.u646u641u637u628u638u634_2;

import u647u645u62du630.u621u632u643u62au639u645u633u627u62eu634u62au62c_2;
import u647u645u62du630.u62cu637u644u645u627u638u62au633_2;
import u647u645u62du630.u643u638u630u636u633u632u635u633u647u634u62e_2;
import u647u645u62du630.u646u643u631u648u632u641u630u638u632u62c_2;

public interface TaskApi {
    @u646u643u631u648u632u641u630u638u632u62c_2("/api/token/signin")
    public Observable<BaseBean> signIn();

    @u646u643u631u648u632u641u630u638u632u62c_2("/api/token/computeSigninNumber")
    public Observable<SignDayNumberBean> computeSigninNumber();

    /**
     * Unlike the other calls here, this one uses a different method annotation and takes one
     * annotated object instead of path values.
     */
    @u643u638u630u636u633u632u635u633u647u634u62e_2("/api/getEverydayTask")
    public Observable<DailyTaskBean> getEverydayTask (@u62cu637u644u645u627u638u62au633_2 u646u641u637u628u638u634_2 requestBody);


    @u646u643u631u648u632u641u630u638u632u62c_2("/api/getSigninTask")
    public Observable<SignTaskBean> getSigninTask ();

    /**
     * The {everydayTaskId} placeholder is filled from num, so the annotation value must match the
     * placeholder name exactly.
     */
    @u646u643u631u648u632u641u630u638u632u62c_2("/api/token/updateEverydayTask/{everydayTaskId}")
    public abstract Observable<BaseIntDataBean> updateEverydayTask(
            @u621u632u643u62au639u645u633u627u62eu634u62au62c_2("everydayTaskId") int num
    );
}
