/*
 * Retrofit interface for the book endpoints: loading one book's details, paging through its
 * comments, and posting a new comment or a comment report. Each call returns an RxJava Observable
 * of the parsed response body. Path placeholders are filled from the @Path parameters. POST bodies
 * go out as the caller's prebuilt RequestBody. The two default methods only forward to the
 * annotated calls under other names.
 */
package app.network.api;

import com.selberen.library_business.bean.book.BookDetailNetBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_bookdetail.bean.BookCommentListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Path;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;

public interface BookApi {
    @GET("/api/getBookInfo/{bookId}")
    Observable<BookDetailNetBean> getBookInfo(
            @Path("bookId") String bookId
    );

    /**
     * All three numbers go into the path, so book 7, page 2 with 20 per page requests
     * /api/getBookComment/7/2/20.
     */
    @GET("/api/getBookComment/{bookId}/{current}/{pageSize}")
    public Observable<BookCommentListBean> getBookComment(
            @Path("bookId") int bookId,
            @Path("current") int currentPosition,
            @Path("pageSize") int pageSize
    );

    @POST("/api/token/addBookComment")
    public Observable<BaseBean> addBookComment (@Body RequestBody requestParams);

    @POST("/api/token/addCommentReport")
    public Observable<BaseBean> addCommentReport (@Body RequestBody requestBody);

    /**
     * The detail screen's name for getBookInfo.
     */
    default Observable<BookDetailNetBean> fetchBookDetail(String bookId) {
        return getBookInfo(bookId);
    }

    /**
     * The comment lists' name for getBookComment: page current of pageSize comments.
     */
    default Observable<BookCommentListBean> fetchCommentList(int bookId, int current, int pageSize) {
        return getBookComment(bookId, current, pageSize);
    }
}
