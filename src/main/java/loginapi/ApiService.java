/*
 * Retrofit interface for login: each GET puts its arguments into the URL path and returns an
 * RxJava Observable of the server's bean.
 */
package loginapi;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseStringDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The login calls: an SMS code for a phone, then phone + code or a WeChat code give the token.
 */
public interface ApiService {

    @GET("/api/sendVerifyCode/{phone}")
    Observable<BaseBean> sendVerifyCode(@Path("phone") String phone);

    /**
     * Both the phone and the code are path segments, so they travel in the URL itself; the answer
     * is a string data bean.
     */
    @GET("/api/login/{phone}/{code}")
    Observable<BaseStringDataBean> login(@Path("phone") String phone, @Path("code") String code);

    @GET("/api/wxlogin/{code}")
    Observable<BaseStringDataBean> wxlogin(@Path("code") String code);
}
