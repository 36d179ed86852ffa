/*
 * Converts shelf rows to BookBeans for the bookshelf view model. onListLoaded copies the id, name,
 * author and cover with null turned into an empty string, and copies the counts and states as they
 * are. It then hands the new list to handleDataListSuccess.
 */
package callback;

import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfViewModel;

import java.util.ArrayList;
import java.util.List;

import app.book.model.BookBean;
import bookreader.page.callback.BannerViewCreator;
import shelfitem.ItemModel;

/**
 * Publishes the shelf rows read by BookShelfRepository to the view model's list as BookBeans.
 */
public final class BookShelfObserver extends BannerViewCreator {

    public BookShelfObserver(BookShelfViewModel viewModel, int type) {
        super(viewModel, type);
    }

    @Override
    public void onListLoaded(List list) {
        ArrayList<BookBean> books = new ArrayList<>();
        for (Object o : list) {
            // Every element must be an ItemModel; any other type throws ClassCastException, and no
            // list is delivered.
            ItemModel item = (ItemModel) o;
            BookBean book = new BookBean();
            book.bookId = item.bookId == null ? "" : item.bookId;
            book.bookName = item.name == null ? "" : item.name;
            book.author = item.author == null ? "" : item.author;
            book.thumb = item.thumb == null ? "" : item.thumb;
            book.textCount = item.textCount;
            book.readProgress = item.progress;
            book.downloadStatus = item.state;
            books.add(book);
        }
        ((BookShelfViewModel) viewModel).handleDataListSuccess(books);
    }
}
