/*
 * Launcher screen for the book-detail module. Right after the base loading-dialog setup, it starts
 * the book detail screen for one fixed book id, passed as the "book_id" extra, so this screen does
 * no work of its own.
 */
package com.selberen.module_bookdetail.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.module_bookdetail.R;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;

public final class MainActivity extends BaseActivity {

    @Override
    public final int getContentLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        String bookId = "23038";
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("book_id", bookId);
        startActivity(intent);
    }

}
