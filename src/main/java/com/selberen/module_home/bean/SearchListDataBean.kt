package com.selberen.module_home.bean

import com.selberen.library_business.bean.book.BookNetBean
import com.selberen.library_network.bean.BaseListDataBean

/**
 * Search response: the matching books as a plain list under data.
 */
class SearchListDataBean : BaseListDataBean<BookNetBean>()
