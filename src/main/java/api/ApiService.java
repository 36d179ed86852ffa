package api;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.module_category.bean.CategoryChannelListBean;
import com.selberen.module_category.bean.CategoryChannelSubListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 分类接口
 */
public interface ApiService {

    /**
     * 分类频道列表
     */
    @GET("/api/getCategoryChannelList")
    Observable<CategoryChannelListBean> fetchCategoryChannelList();

    /**
     * 频道下的分类列表
     */
    @GET("/api/getCategoryChannelSubList/{channelId}")
    Observable<CategoryChannelSubListBean> fetchCategoryChannelSubList(@Path("channelId") int channelId);

    /**
     * 频道下的书籍，每页10本
     */
    @GET("/api/getCategoryChannelSubEndBookList/{channelId}/{current}")
    Observable<BookListBean> fetchCategoryChannelSubEndBookList(@Path("channelId") int channelId,
                                                                @Path("current") int current);

    /**
     * 分类下的书籍，按状态和字数筛选，每页10本
     */
    @POST("/api/getCategoryDetailBookList/{categoryId}/{current}")
    Observable<BookListBean> fetchCategoryDetailBookList(@Path("categoryId") int categoryId,
                                                         @Path("current") int current,
                                                         @Body RequestBody body);
}
