/*
 * Shows books in the item_book_detail layout with cover, name, author and a status line made of
 * the status text and the word count in units of ten thousand. The constructor stores the
 * BookClickListener and installs a BookCoverClickListener built from this adapter, the list and
 * the number 2 as the item click handler. convert fills every field each time a row is bound.
 */
package app.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.BookCoverClickListener;
import app.device.AppUpdateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_business.bean.book.BookNetBean;

import java.util.List;

import kotlin.text.StringsKt;

import format.NumberFormatter;

import listener.BookClickListener;

public final class BookDetailAdapter extends BaseQuickAdapter {
    
    public static final int viewType = 0;
    
    public final BookClickListener listener;
    
    
    
    public BookDetailAdapter(List list, BookClickListener listener) {
        super(com.selberen.module_home.R.layout.item_book_detail, list);
        this.listener = listener;
        // BookCoverAdapter passes 1 in this position; this adapter passes 2.
        setOnItemClickListener(new BookCoverClickListener(this, list, 2));
    }
    
    
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        BookNetBean bookNetBean = (BookNetBean) obj;
        
        // Name, author and status are set before the cover load. In the status line, getWords() is
        // divided by 10000.0f, so 123456 words become 12.3456; that value goes to NumberFormatter
        // with pattern "0.00", and "w字" is appended.
        ImageView imageView = (ImageView) baseViewHolder.getView(com.selberen.module_home.R.id.book_detail_cover);
        ((TextView) baseViewHolder.getView(com.selberen.module_home.R.id.book_name)).setText(bookNetBean.getBookName());
        ((TextView) baseViewHolder.getView(com.selberen.module_home.R.id.book_author)).setText(bookNetBean.getAuthor());
        
        // Status text, then the word count in units of ten thousand
        String sb = AppUpdateUtils.statusText(bookNetBean.getStatus()) + (char) 12539 + NumberFormatter.format(bookNetBean.getWords() / 10000.0f, "0.00", false) + "w字";
        ((TextView) baseViewHolder.getView(com.selberen.module_home.R.id.book_status)).setText(sb);
        
        String coverUrl = bookNetBean.getCover();
        
        // A null or whitespace-only cover leaves the image view alone, while the text fields above
        // are set in every case.
        boolean isValid = coverUrl != null && !StringsKt.isBlank(coverUrl);
        if (isValid) {
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(imageView.getContext()).load(coverUrl).centerCrop();
            requestBuilder.into(imageView);
        }
    }
}
