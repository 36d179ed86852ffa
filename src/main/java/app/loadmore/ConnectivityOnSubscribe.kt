/*
 * Lets a block that drives an RxJava emitter back an Observable. When type is 0, the block runs
 * only if the active network is usable; otherwise NoConnectionException is emitted. Any other type
 * runs the block unconditionally, and in both paths an Exception the block throws goes to onError
 * instead of escaping subscribe.
 */
package app.loadmore

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import AppContext.GridConfig
import app.network.NoConnectionException
import kotlin.Function1

class ConnectivityOnSubscribe(val type: Int, val block: Function1<ObservableEmitter<Any>, Unit>) : ObservableOnSubscribe<Any> {
	override fun subscribe(e: ObservableEmitter<Any>) {
		when (type) {
			// type 0 fails fast when there is no usable network
			0 -> {
				val cm =
					GridConfig.instance.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
				// On API 23 and later this asks whether the active network has internet
				// capability, while older versions use the legacy connected flag. A missing
				// network counts as disconnected.
				val isConnected: Boolean =
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) cm.getNetworkCapabilities(
						cm.activeNetwork
					)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false else cm.activeNetworkInfo?.isConnected ?: false

				if (!isConnected) e.onError(NoConnectionException())
				else {
					try {
						block.invoke(e)
					} catch (ex: Exception) {
						e.onError(ex)
					}
				}
			}

			else -> try {
				block.invoke(e)
			} catch (ex: java.lang.Exception) {
				e.onError(ex)
			}
		}
	}
}
