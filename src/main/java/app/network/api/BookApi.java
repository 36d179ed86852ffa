package app.network.api;

import com.selberen.library_business.bean.book.BookDetailNetBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_bookdetail.bean.BookCommentListBean;

import io.reactivex.Observable;

import u627u63au644u62f.u646u641u637u628u638u634_2;

import u647u645u62du630.u621u632u643u62au639u645u633u627u62eu634u62au62c_2;
import u647u645u62du630.u62cu637u644u645u627u638u62au633_2;
import u647u645u62du630.u643u638u630u636u633u632u635u633u647u634u62e_2;
import u647u645u62du630.u646u643u631u648u632u641u630u638u632u62c_2;

public interface BookApi {
    /**
     * Here bookId is a String, while getBookComment takes it as an int.
     */
    @u646u643u631u648u632u641u630u638u632u62c_2("/api/getBookInfo/{bookId}")
    Observable<BookDetailNetBean> getBookInfo(
            @u621u632u643u62au639u645u633u627u62eu634u62au62c_2("bookId") String bookId
    );

    /**
     * The three ints fill {bookId}, {current} and {pageSize} by annotation name, not by argument
     * order.
     */
    @u646u643u631u648u632u641u630u638u632u62c_2("/api/getBookComment/{bookId}/{current}/{pageSize}")
    public Observable<BookCommentListBean> getBookComment(
            @u621u632u643u62au639u645u633u627u62eu634u62au62c_2("bookId") int bookId,
            @u621u632u643u62au639u645u633u627u62eu634u62au62c_2("current") int currentPosition,
            @u621u632u643u62au639u645u633u627u62eu634u62au62c_2("pageSize") int pageSize
    );

    /**
     * This call and addCommentReport take one annotated object instead of path values.
     */
    @u643u638u630u636u633u632u635u633u647u634u62e_2("/api/token/addBookComment")
    public Observable<BaseBean> addBookComment (@u62cu637u644u645u627u638u62au633_2 u646u641u637u628u638u634_2 requestParams);

    @u643u638u630u636u633u632u635u633u647u634u62e_2("/api/token/addCommentReport")
    public Observable<BaseBean> addCommentReport (@u62cu637u644u645u627u638u62au633_2 u646u641u637u628u638u634_2 requestBody);
}
