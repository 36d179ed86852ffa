package com.selberen.module_bookshelf.ui.fragment.bookshelf

/** Today's recommended book, as GET /api/getTodayRecommend/{current} gives it. */
typealias TodayRecommendBookBean = com.selberen.library_business.bean.book.BookNetBean
