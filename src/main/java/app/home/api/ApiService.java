/*
 * Declares the home-screen book endpoints as Retrofit GET calls, each returning an RxJava
 * Observable of its response bean. Path parameters fill the URL placeholders, so a search keyword
 * travels in the path rather than in a query string. Paging differs by endpoint: the newest and
 * recommended lists take page size from the caller, while heat ranking and category search fix it
 * at 10 in the URL.
 */
package app.home.api;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.module_home.bean.HomeCateBean;
import com.selberen.module_home.bean.SearchListDataBean;

import io.reactivex.Observable;

import retrofit2.http.Path;
import retrofit2.http.GET;

/**
 * API接口服务
 */
public interface ApiService {

    /**
     * Takes no arguments, so the custom categories come back unpaged.
     */
    @GET("/api/getCategoryCustom")
    Observable<HomeCateBean> getCategoryCustom();

    /**
     * 获取最新好书
     */
    @GET("/api/getNewestBook/{current}/{pageSize}")
    Observable<BookListBean> getNewestBook(@Path("current") int current,
                                            @Path("pageSize") int pageSize);

    /**
     * 获取热度最高的书籍
     */
    @GET("/api/getHeatBook/{current}/10")
    Observable<BookListBean> getHeatBook(@Path("current") int current);

    /**
     * 获取推荐好书
     */
    @GET("/api/getRecommendBook/{current}/{pageSize}")
    Observable<BookListBean> getRecommendBook(@Path("current") int current,
                                     @Path("pageSize") int pageSize);

    /**
     * 根据分类搜索书籍
     */
    @GET("/api/searchBookByCategoryCustomId/{categoryCustomId}/{current}/10")
    Observable<BookListBean> searchBookByCategory(@Path("categoryCustomId") int categoryCustomId,
                                                  @Path("current") int current);

    /**
     * 搜索书籍
     */
    @GET("/api/searchBook/{keyword}")
    Observable<SearchListDataBean> searchBook(@Path("keyword") String keyword);
}
