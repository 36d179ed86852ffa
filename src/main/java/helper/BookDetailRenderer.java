/*
 * Renders the book detail screen each time it is invoked with detail data, reading the current
 * detail back from the view model rather than from its argument. With a value present, it saves
 * the browse record and the detail, fills the text, score, rating and cover views, and on a first
 * visit shows a reading tip dialog. The load-success analytics event is tracked on every call,
 * whether or not a detail value was present.
 */
package helper;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selberen.library_business.bean.book.BookDetailNetBean;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailViewModel;

import analytics.AppUtils;
import app.bookdetail.binding.BookDetailBinding;
import bookdetail.BookDetailFlags;
import kotlin.jvm.internal.Lambda;
import dialog.BookReadTipDialog;
import format.NumberFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.bookshelf.state.UiActionLambda;
import status.BookStatusUtils;
import app.tasks.ResultConsumer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class BookDetailRenderer extends Lambda implements Function1 {

    public final BookDetailActivity activity;

    public BookDetailRenderer(BookDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        BookDetailNetBean.DataBean dataBean = (BookDetailNetBean.DataBean) obj;
        int i = BookDetailActivity.DEFAULT_POSITION;
        BookDetailActivity activity = this.activity;
        BookDetailNetBean.DataBean value = (BookDetailNetBean.DataBean) ((BookDetailViewModel) activity.getViewModel()).getBookDetail().getValue();
        // The word count is shown in units of ten thousand: 123456 words becomes 12.3456,
        // formatted with the pattern "0.00" and followed by the 万字 suffix. The star view receives
        // the average truncated to an int, so 4.7 shows as 4.
        if (value != null) {
            ((BookDetailViewModel) activity.getViewModel()).saveBookBrowse();
            ((BookDetailViewModel) activity.getViewModel()).saveBookDetail();
            ((BookDetailBinding) activity.getBinding()).textAuthor.setText(value.getBookName());
            ((BookDetailBinding) activity.getBinding()).textTitle.setText(value.getAuthor());
            ((BookDetailBinding) activity.getBinding()).textScore.setText(BookStatusUtils.getUpdateStatusText(value.getStatus()));
            ((BookDetailBinding) activity.getBinding()).textCount.setText(NumberFormatter.format(value.getWords() / 10000.0f, "0.00", false).concat("万字"));
            ((BookDetailBinding) activity.getBinding()).textCategory.setText(value.getDescription());
            ((BookDetailBinding) activity.getBinding()).scoreView.setNumber(value.getAverageRating());
            ((BookDetailBinding) activity.getBinding()).ratingView2.setScore((int) value.getAverageRating());
            // A zero or negative average hides the star rating view entirely, while scoreView
            // still gets the numeric value set above.
            if (value.getAverageRating() > 0.0f) {
                ((BookDetailBinding) activity.getBinding()).ratingView2.setVisibility(View.VISIBLE);
            } else {
                ((BookDetailBinding) activity.getBinding()).ratingView2.setVisibility(View.GONE);
            }
            ImageView binding = ((BookDetailBinding) activity.getBinding()).imageBack;
            Intrinsics.checkNotNullExpressionValue(binding, "databinding.bookdetailIvThumb");
            String cover = value.getCover();
            boolean z = false;
            // A null, empty or whitespace-only cover URL skips the Glide request and leaves the
            // image view untouched.
            if (cover == null || StringsKt.isBlank(cover)) {
                z = true;
            }
            if (!z) {
                ((RequestBuilder) Glide.with(binding.getContext()).load(cover).centerCrop()).into(binding);
            }
            ((BookDetailViewModel) activity.getViewModel()).loadHadShowBookReadTip();
            // The read tip dialog is shown only once
            if (!((BookDetailViewModel) activity.getViewModel()).getHadShowBookReadTip()) {
                ((BookDetailViewModel) activity.getViewModel()).setHadShowBookReadTip();
                Dialog uiAction = new BookReadTipDialog(activity);
                uiAction.show();
                // A single empty-string item is delayed one second on the computation scheduler
                // and delivered on the main thread. There, the consumer receives the dialog
                // wrapped in a UiActionLambda, so any work it does on the dialog stays on the UI
                // thread.
                Observable.just("").delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(6, new UiActionLambda(24, uiAction)));
            }
        }
        int flag = BookDetailFlags.DEFAULT_FLAG;
        // Reached on both paths, including when the view model held no detail value.
        AppUtils.trackEvent(activity, "page_bookdetail_load_success");
        return Unit.INSTANCE;
    }
}
