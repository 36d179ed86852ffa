/*
 * A Retrofit interface: the int chapterId fills the path placeholder of the GET call, and the
 * parsed chapter-content bean comes back through an RxJava Observable.
 */
package chaptercontent;

import com.selberen.module_bookreader.bean.book.BookChapterContentDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The chapter-text call: one chapter's text by its chapterId (VIP chapters need a VIP token).
 */
public interface ChapterFileNameProvider {

    @GET("/api/getChapterContent/{chapterId}")
    Observable<BookChapterContentDataBean> getChapterContent(@Path("chapterId") int chapterId);
}
