/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable. GET routes
 * take their id or type as a URL path segment, while the two bookshelf POST routes send a request
 * body the caller builds. The default method at the end adds a second name for the user-info
 * request.
 */
package app.api;

import com.selberen.library_business.bean.banner.BannerBean;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_business.bean.configuration.SystemConfigurationBean;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
//    GET 接口

    @GET("/api/getChapterByBookid/{bookId}")
    Observable<BookChapterCatalogBean> getChapterByBookId(@Path("bookId") int bookId);

    @GET("/api/getCarousel/{type}")
    Observable<BannerBean> getCarousel(@Path("type") int type);

    /**
     * Routes under /api/token/ depend on the token header, which HeaderInterceptor adds only when
     * the user is logged in with a non-empty token.
     */
    @GET("/api/token/updateClientIp")
    Observable<BaseBean> updateClientIp();

    @GET("/api/getSystemControl")
    Observable<SystemConfigurationBean> getSystemControl();

    @GET("/api/token/getUserInfoByToken")
    Observable<UserInfoBean> getUserInfoByToken();

    //    POST 接口
    //添加书籍
    @POST("/api/token/addBookshelf")
    Observable<BaseBean> addBookshelf(@Body RequestBody remoteUser);

    //    删除书籍
    @POST("/api/token/delUserBookshelf")
    Observable<BaseBean> removeUserBookshelf(@Body RequestBody remoteUser);

    /**
     * The user info again, under the name the refresh-after-change callers use.
     */
    default Observable<UserInfoBean> fallbackApi() {
        // Delegates to getUserInfoByToken, so both names hit the same token route and return the
        // same bean type.
        return getUserInfoByToken();
    }
}
