/*
 * Screen showing a book's header (cover, title, author, word count and status, rating,
 * description) above a paged list of its comments. It also has buttons to write a comment, open
 * the catalog, toggle shelf membership and start reading. The book detail arrives as a parcelable
 * intent extra and is kept in the view model. Without it, the screen shows a throttled toast and
 * closes. Comments are requested through the view model's getBookComment on the first data load,
 * on each load-more and after a comment-report event from EventBus. Comment count and shelf state
 * come back through LiveData observed with this activity as lifecycle owner.
 */
package com.selberen.module_bookdetail.ui.activity.more_comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmActivity;
import com.selberen.library_business.bean.book.BookDetailNetBean;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_bookdetail.R;
import com.selberen.module_bookdetail.ui.activity.catalog.BookCatalogActivity;
import com.selberen.module_bookdetail.ui.adapter.BookCommentAdapter;

import java.util.List;
import java.util.Objects;

import navigation.AppUtils;

import app.book.model.BookBean;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import observer.ObserverAdapter;

import kotlin.text.StringsKt;

import app.bookdetail.binding.DetailBindingBase;

import app.feedback.ConstantsHolder;

import app.comment.CommentWriteDialog;

import event.CommentReportEvent;

import util.NumberFormatter;

import format.BookStatusFormatter;

import callback.CoverLoadListener;

import callback.ObserverCallback;

public final class MoreBookCommentActivity extends BaseRefreshLoadMoreMvvmActivity<MoreBookCommentViewModel, DetailBindingBase> implements View.OnClickListener {
    /**
     * Assigned in setupContent. Until then it is null, and getAdapter hands back whatever is held
     * here.
     */
    public BookCommentAdapter commentAdapter;

    @Override
    public final SmartRefreshLayout getRefreshLayout() {
        SmartRefreshLayout refreshLayout = this.getBinding().bookdetailSrl;
        // With this off, a comment list too short to fill the viewport cannot trigger load-more
        // and so onLoadMoreHook.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        return refreshLayout;
    }

    @Override
    public final void setupContent() {
        RecyclerView recyclerView = this.getBinding().recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is handed the list currently held by getRlst(). If that LiveData has no
        // value yet, null is passed to the adapter.
        List list = (List) this.getViewModel().getRlst().getValue();
        this.commentAdapter = new BookCommentAdapter(list, true);
        recyclerView.setAdapter(this.commentAdapter);
    }

    @Override
    public final RecyclerView.Adapter getAdapter() {
        BookCommentAdapter adapter = this.commentAdapter;
        return adapter == null ? null : adapter;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // Paired with unregister in onDestroy. While registered, CommentReportEvent posts reach
        // onCommentReportSuccess.
        EventBus.getDefault().register(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the "book_detail" extra is absent, which the
            // check below treats as no book.
            this.getViewModel().setBookDetail((BookDetailNetBean.DataBean) intent.getParcelableExtra("book_detail"));
        }

        // Every later step dereferences the book detail, so a missing one ends the screen here
        // instead.
        if (this.getViewModel().getBookDetail() == null) {
            // the same message is not shown again within 3 seconds
            if (!Objects.equals(app.toast.ToastGuard.lastText, "无法获取书籍信息".toString())
                    || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                // Storing the text and time before showing is what lets the check above skip a
                // repeat of this text within 3000 ms.
                app.toast.ToastGuard.lastText = "无法获取书籍信息".toString();
                app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4, "无法获取书籍信息", null,
                        new Handler(Looper.getMainLooper()));
            }
            // finish() only schedules closing and does not return, so the else branch is what
            // keeps the book-dependent setup from running.
            this.finish();
        } else {
            DetailBindingBase binding = this.getBinding();
            ViewGroup.LayoutParams params = this.getBinding().imageFirst.getLayoutParams();
            if (params != null) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = NumberFormatter.statusBarHeight(this);
            } else {
                params = null;
            }

            // Setting the params back is what asks the view to lay out again with the changed
            // margin.
            binding.imageFirst.setLayoutParams(params);
            binding = this.getBinding();
            ViewGroup.LayoutParams layoutParams = this.getBinding().contentLayout.getLayoutParams();
            if (layoutParams != null) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = NumberFormatter.statusBarHeight(this) + HeaderBarView.BULK_BAR_HEIGHT;
            } else {
                layoutParams = null;
            }

            binding.contentLayout.setLayoutParams(layoutParams);
            BookDetailNetBean.DataBean bookDetail = this.getViewModel().getBookDetail();
            String url = bookDetail.getCover();
            binding = this.getBinding();
            ImageView thumbView = binding.bookdetailIvThumb;
            // Glide is only asked to load when the cover URL has non-whitespace text. Otherwise
            // the thumbnail is left as the layout defines it.
            if (url != null && !StringsKt.isBlank(url)) {
                ((RequestBuilder) com.bumptech.glide.Glide.with(thumbView.getContext())
                        .load(url).centerCrop()).into(thumbView);
            }

            binding = this.getBinding();
            bookDetail = this.getViewModel().getBookDetail();
            binding.textSecond.setText(bookDetail.getBookName());
            binding = this.getBinding();
            bookDetail = this.getViewModel().getBookDetail();
            String author = bookDetail.getAuthor();
            binding.textFirst.setText(author);
            binding = this.getBinding();
            bookDetail = this.getViewModel().getBookDetail();
            // The word count is shown in units of ten thousand: 123456 words becomes 12.3456f,
            // which is formatted with the "0.00" pattern, and then the unit suffix and status text
            // are appended.
            String wordsText = NumberFormatter.formatNumber(((float) bookDetail.getWords()) / 10000.0F, "0.00", false);
            bookDetail = this.getViewModel().getBookDetail();
            wordsText = wordsText + "万字/" + BookStatusFormatter.getUpdateStatusText(bookDetail.getStatus());
            binding.textFifth.setText(wordsText);
            binding = this.getBinding();
            bookDetail = this.getViewModel().getBookDetail();
            String introduction = bookDetail.getDescription();
            binding.textFourth.setText(introduction);
            binding = this.getBinding();
            bookDetail = this.getViewModel().getBookDetail();
            // The decimal view gets the exact average rating.
            binding.decimalView.setNumber(bookDetail.getAverageRating());
            binding = this.getBinding();
            bookDetail = this.getViewModel().getBookDetail();
            // The int cast truncates toward zero, so an average of 4.7 gives the rating view a
            // score of 4.
            binding.ratingView.setScore((int) bookDetail.getAverageRating());
            bookDetail = this.getViewModel().getBookDetail();
            // The rating view is VISIBLE (0) only for an average above 0. An average of 0 or below
            // sets it to GONE (8).
            if (bookDetail.getAverageRating() > 0.0F) {
                this.getBinding().ratingView.setVisibility(0);
            } else {
                this.getBinding().ratingView.setVisibility(8);
            }

            RequestManager glideRequests = com.bumptech.glide.Glide.with(this);

            bookDetail = this.getViewModel().getBookDetail();
            // A second load of the same cover into imageThird, with CoverLoadListener attached as
            // the request listener. Unlike the thumbnail, this load is not skipped for a blank
            // URL.
            glideRequests.load(bookDetail.getCover()).listener(new CoverLoadListener(this)).into(this.getBinding().imageThird);
            // All five views share this activity as listener, and onClick tells them apart by
            // reference.
            this.getBinding().imageFirst.setOnClickListener(this);
            this.getBinding().linearLayout.setOnClickListener(this);
            this.getBinding().buttonThird.setOnClickListener(this);
            this.getBinding().buttonFirst.setOnClickListener(this);
            this.getBinding().buttonSecond.setOnClickListener(this);
            MutableLiveData bookCommentTotalCount = this.getViewModel().getBookCommentTotalCount();
            ObserverCallback totalCountCallback = new ObserverCallback(this, 0);
            // Count updates reach ObserverCallback through ObserverAdapter and stop when this
            // activity's lifecycle ends.
            bookCommentTotalCount.observe(this, new ObserverAdapter(14, totalCountCallback));
            // Called for its effect only: its result is ignored, and shelf state is read through
            // the isInBookShelf() LiveData observed next.
            this.getViewModel().getIsBookInShelf();
            MutableLiveData inBookShelf = this.getViewModel().isInBookShelf();
            ObserverCallback inShelfCallback = new ObserverCallback(this, 1);
            inBookShelf.observe(this, new ObserverAdapter(14, inShelfCallback));
        }
    }

    @Override
    public final void onLoadMoreHook() {
        // Load-more, the first load and report events all make the same argument-less call, so the
        // view model alone decides which page to fetch.
        this.getViewModel().getBookComment();
    }

    @Override
    public final void initData() {
        this.getViewModel().getBookComment();
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.bookdetail_activity_more_comment;
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

    @Subscribe
    public final void onCommentReportSuccess(CommentReportEvent event) {
        // A successful comment report reloads the comments through the same view-model call used
        // for paging.
        this.getViewModel().getBookComment();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding a reference to, and delivering events to,
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            // Matching is by view identity against the binding, so only the five views wired in
            // initLoadingDialog have an effect.
            if (v == this.getBinding().imageFirst) {
                this.finish();
            } else if (v == this.getBinding().buttonFirst) {
                Context context = v.getContext();
                BookDetailNetBean.DataBean bookDetail = this.getViewModel().getBookDetail();
                // The detail is non-null here because click listeners are only set in the branch
                // where it exists.
                String bookId = String.valueOf(bookDetail.getBookId());
                CommentWriteDialog dialog = new CommentWriteDialog(context, bookId);
                dialog.show();
            } else if (v == this.getBinding().buttonSecond) {
                Context context = v.getContext();
                Intent intent = new Intent(context, BookCatalogActivity.class);
                // The detail bean is forwarded under the same "book_detail" key that this screen
                // reads from its own intent.
                intent.putExtra("book_detail", this.getViewModel().getBookDetail());
                this.startActivity(intent);
            } else if (v == this.getBinding().buttonThird) {
                Object inShelf = this.getViewModel().isInBookShelf().getValue();
                // The tap toggles membership: in the shelf means remove, otherwise add. The cast
                // and unboxing need the LiveData to hold a Boolean, and a null value throws
                // NullPointerException.
                if ((Boolean) inShelf) {
                    this.getViewModel().removeBookFromShelf();
                    // the same message is not shown again within 3 seconds
                    if (!Objects.equals(app.toast.ToastGuard.lastText, "已取消收藏".toString())
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        app.toast.ToastGuard.lastText = "已取消收藏".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        Looper mainLooper = Looper.getMainLooper();
                        app.toast.Toasts.show(4, "已取消收藏", null, new Handler(mainLooper));
                    }
                } else {
                    this.getViewModel().addBookToShelf();
                    // The same 3000 ms guard as above: this text is suppressed only if it was the
                    // last one shown less than 3 s ago.
                    if (!Objects.equals(app.toast.ToastGuard.lastText, "已添加到收藏".toString())
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        app.toast.ToastGuard.lastText = "已添加到收藏".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        Looper mainLooper = Looper.getMainLooper();
                        app.toast.Toasts.show(4, "已添加到收藏", null, new Handler(mainLooper));
                    }
                }
            } else if (v == this.getBinding().linearLayout) {
                BookDetailNetBean.DataBean bookDetail = this.getViewModel().getBookDetail();
                if (bookDetail == null) {
                    return;
                }

                // The reader takes a BookBean rather than the detail, so the id is turned into a
                // string and the word count is copied into textCount.
                BookBean bookBean = new BookBean();
                bookBean.setBookId(String.valueOf(bookDetail.getBookId()));
                bookBean.setBookName(bookDetail.getBookName());
                bookBean.setThumb(bookDetail.getCover());
                bookBean.isFromSDCard = false;
                bookBean.textCount = bookDetail.getWords();
                bookBean.setAuthor(bookDetail.getAuthor());
                int index = ConstantsHolder.DEFAULT_INDEX;
                AppUtils.navigateToReaderPage(bookBean, 0, 6);
            }
        }
    }
}
