/*
 * Shows books in a list, each row a center-cropped cover image and the book name from the
 * item_book_cover layout. The constructor installs a BookCoverClickListener built from this
 * adapter, the same list and the number 1 as the item click handler. convert fills each row as it
 * is bound. The BookClickListener passed in is kept in a public field.
 */
package app.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.BookCoverClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_business.bean.book.BookNetBean;

import java.util.List;

import kotlin.text.StringsKt;

import listener.BookClickListener;

public final class BookCoverAdapter extends BaseQuickAdapter {
    
    public static final int viewType = 0;
    
    public final BookClickListener listener;
    
    
    
    public BookCoverAdapter(List list, BookClickListener listener) {
        // The same list object goes both to the base adapter as its data and to the click listener
        // below.
        super(com.selberen.module_home.R.layout.item_book_cover, list);
        this.listener = listener;
        // BookDetailAdapter builds the same listener type with 2 where this one passes 1.
        setOnItemClickListener(new BookCoverClickListener(this, list, 1));
    }
    
    
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        BookNetBean bookNetBean = (BookNetBean) obj;
        
        ImageView imageView = (ImageView) baseViewHolder.getView(com.selberen.module_home.R.id.img);
        
        String coverUrl = bookNetBean.getCover();
        
        // A null or blank cover skips only the image load; the book name below is still set.
        boolean isValid = coverUrl != null && !StringsKt.isBlank(coverUrl);
        if (isValid) {
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(imageView.getContext()).load(coverUrl).centerCrop();
            requestBuilder.into(imageView);
        }
        
        TextView textView = (TextView) baseViewHolder.getView(com.selberen.module_home.R.id.tv_book_name);
        // Each item must be a BookNetBean, as the cast at the start of convert requires.
        textView.setText(bookNetBean.getBookName());
    }
}
