/*
 * Observes an RxJava request and reports each of its events to a BaseViewModel, notifying the
 * target object first. With caseIndex 0 the target is a ResultCallback and the BaseBean response
 * code decides between success and error. With any other index the target is a BannerViewCreator
 * whose type decides how results are applied, either into a BookReadViewModel's chapter catalog or
 * through onListLoaded. Both roles forward subscribe, success and error to the view model with the
 * isFirstPage, isRetry and showToast flags fixed at construction.
 */
package app.loadmore;

import com.selberen.library_base.mvvm.base.BaseViewModel;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseListDataBean;
import com.selberen.module_bookreader.ui.activity.reader.BookReadViewModel;

import app.exception.CollectionException;
import app.exception.ServerException;
import app.lifecycle.MarkerInterface;
import app.lifecycle.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import bookreader.page.callback.BannerViewCreator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ViewModelObserver implements Observer {
    public final Object target;
    public final boolean isFirstPage;
    public final BaseViewModel viewModel;
    public final boolean isRetry;
    public final boolean showToast;
    // Selects which of the merged observer bodies runs
    public final int caseIndex;

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(disposable, "d");
                viewModel.onHandleSubscribe(this.isFirstPage, this.isRetry);
                break;
            default:
                Intrinsics.checkNotNullParameter(disposable, "d");
                viewModel.onHandleSubscribe(this.isFirstPage, this.isRetry);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object value) {
        switch (this.caseIndex) {
            case 0:
                BaseBean t = (BaseBean) value;
                Intrinsics.checkNotNullParameter(t, "t");
                int code = t.getCode();
                // Codes 0 and 200 count as success. Code 10000 becomes a CollectionException and
                // any other code a ServerException, both built from the message. For example, code
                // 500 with message m sends ServerException(m) to the target's onError and then to
                // onHandleError.
                if (code != 0 && code != 200) {
                    if (code != 10000) {
                        t.getCode();
                        String msg = t.getMsg();
                        ServerException serverException = new ServerException(msg);
                        ((ResultCallback) ((ResultCallback) this.target)).onError(serverException);
                        // The target callback is notified before the view model in this branch and
                        // in both other outcomes.
                        this.viewModel.onHandleError((Throwable) serverException, this.isFirstPage, this.showToast);
                    } else {
                        String msg = t.getMsg();
                        CollectionException collectionException = new CollectionException(msg);
                        ((ResultCallback) ((ResultCallback) this.target)).onError(collectionException);
                        this.viewModel.onHandleError((Throwable) collectionException, this.isFirstPage, this.showToast);
                    }
                } else {
                    ((ResultCallback) ((ResultCallback) this.target)).onSuccess(t);
                    this.viewModel.onHandleSuccess(t, this.isFirstPage);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(value, "t");
                MarkerInterface markerInterface = (MarkerInterface) this.target;
                // The target must be a BannerViewCreator. Its type decides how the value is read:
                // 0 expects a BookChapterCatalogBean, while 1 and any other type treat the value
                // as a List.
                switch (((BannerViewCreator) markerInterface).type) {
                    case 0:
                        BaseListDataBean listData = (BookChapterCatalogBean) value;
                        int size = listData.getData().size();
                        BaseViewModel viewModel = ((BannerViewCreator) markerInterface).viewModel;
                        // A non-empty catalog marks the load successful, publishes the chapters
                        // and sets the state true. An empty one only sets the state false, leaving
                        // the earlier chapter list in place. For example, 12 chapters set
                        // chapterList to those 12 and chapterListState to true.
                        if (size > 0) {
                            BookReadViewModel bookReadViewModel = (BookReadViewModel) viewModel;
                            bookReadViewModel.onLoadSuccess();
                            bookReadViewModel.getChapterList().setValue(listData.getData());
                            bookReadViewModel.getChapterListState().setValue(true);
                        } else {
                            ((BookReadViewModel) viewModel).getChapterListState().setValue(false);
                        }
                        break;
                    case 1:
                        ((BannerViewCreator) markerInterface).onListLoaded((List) value);
                        break;
                    default:
                        ((BannerViewCreator) markerInterface).onListLoaded((List) value);
                }
                BaseViewModel viewModel = this.viewModel;
                // Every type reaches onHandleSuccess after its own handling, including an empty
                // catalog that has just set the state to false.
                viewModel.onHandleSuccess(value, this.isFirstPage);
                break;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "e");
                // The stack trace is printed before the target and the view model hear of the
                // error.
                throwable.printStackTrace();
                ((ResultCallback) ((ResultCallback) this.target)).onError(throwable);
                this.viewModel.onHandleError(throwable, this.isFirstPage, this.showToast);
                break;
            default:
                Intrinsics.checkNotNullParameter(throwable, "e");
                MarkerInterface markerInterface = (MarkerInterface) this.target;
                // Only type 0 gets extra error handling: chapterListState becomes false. Other
                // types go straight to the view model.
                switch (((BannerViewCreator) markerInterface).type) {
                    case 0:
                        BaseViewModel baseViewModel = ((BannerViewCreator) markerInterface).viewModel;
                        ((BookReadViewModel) baseViewModel).getChapterListState().setValue(false);
                        break;
                    default:
                        // do nothing
                }
                BaseViewModel viewModel = this.viewModel;
                viewModel.onHandleError(throwable, this.isFirstPage, this.showToast);
                break;
        }
    }

    /**
     * The argument order differs from the field order, and three parameters are booleans, so
     * callers must follow this order exactly: viewModel, isFirstPage, isRetry, target, showToast,
     * caseIndex.
     */
    public ViewModelObserver(BaseViewModel viewModel, boolean isFirstPage, boolean isRetry, Object target, boolean showToast, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.isFirstPage = isFirstPage;
        this.isRetry = isRetry;
        this.target = target;
        this.showToast = showToast;
    }
}
