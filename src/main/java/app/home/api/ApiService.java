package app.home.api;

import com.selberen.library_business.bean.book.BookListBean;
import com.selberen.module_home.bean.HomeCateBean;
import com.selberen.module_home.bean.SearchListDataBean;

import io.reactivex.Observable;

import app.network.http.PathParam;
import app.network.http.GetRequest;

/**
 * API接口服务
 */
public interface ApiService {

    @GetRequest("/api/getCategoryCustom")
    Observable<HomeCateBean> getCategoryCustom();

    /**
     * 获取最新好书
     */
    @GetRequest("/api/getNewestBook/{current}/{pageSize}")
    Observable<BookListBean> getNewestBook(@PathParam("current") int current,
                                            @PathParam("pageSize") int pageSize);

    /**
     * 获取热度最高的书籍
     */
    @GetRequest("/api/getHeatBook/{current}/10")
    Observable<BookListBean> getHeatBook(@PathParam("current") int current);

    /**
     * 获取推荐好书
     */
    @GetRequest("/api/getRecommendBook/{current}/{pageSize}")
    Observable<BookListBean> getRecommendBook(@PathParam("current") int current,
                                     @PathParam("pageSize") int pageSize);

    /**
     * 根据分类搜索书籍
     */
    @GetRequest("/api/searchBookByCategoryCustomId/{categoryCustomId}/{current}/10")
    Observable<BookListBean> searchBookByCategory(@PathParam("categoryCustomId") int categoryCustomId,
                                                  @PathParam("current") int current);

    /**
     * 搜索书籍
     */
    @GetRequest("/api/searchBook/{keyword}")
    Observable<SearchListDataBean> searchBook(@PathParam("keyword") String keyword);
}
