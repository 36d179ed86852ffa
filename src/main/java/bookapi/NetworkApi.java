/*
 * Retrofit service for the book API; getTodayRecommend puts current into the request path and
 * returns an RxJava Observable of the list reply.
 */
package bookapi;

import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_network.bean.BaseListDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NetworkApi {
    /**
     * Today's recommended book: page {current} of a one-book-a-day list.
     */
    @GET("/api/getTodayRecommend/{current}")
    Observable<BaseListDataBean<BookNetBean>> getTodayRecommend(@Path("current") int current);
}
