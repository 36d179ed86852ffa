/*
 * Holds a list of book records, nested under data, on top of BaseBean.
 */
package com.selberen.library_business.bean.book

import com.selberen.library_network.bean.BaseBean

data class BookListBean(val data: DataBean) : BaseBean() {

    data class DataBean(val records: List<BookNetBean>)

}
