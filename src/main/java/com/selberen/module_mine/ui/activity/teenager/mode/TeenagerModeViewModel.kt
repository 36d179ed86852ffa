/*
 * Fetches the teenager-mode book list through the repository on a refresh-capable base view model
 * typed to BookNetBean, observed by ResultObserver with 13 and the flag true.
 */
package com.selberen.module_mine.ui.activity.teenager.mode

import android.app.Application
import app.callback.ResultObserver
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel
import com.selberen.library_business.bean.book.BookNetBean

class TeenagerModeViewModel(app: Application) : BaseRefreshViewModel<TeenagerModeRepository, BookNetBean>(app) {

    fun getTeenagerBook() {
        handleApiDataObserver(
            repository!!.getTeenagerBook(), ResultObserver(13, this), true
        )
    }

}
