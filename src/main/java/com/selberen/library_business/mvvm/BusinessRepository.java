/*
 * Builds the business-layer network calls as RxJava Observables, each delegating to an ApiService
 * taken from ApiHolder. Chapter catalogs go through mirrorApi, system configuration through
 * fallbackApi, and every other call through ApiHolder.getApi(). The two bookshelf methods first
 * serialise their arguments into a JSON request body sent as application/json. JSON failures leave
 * through sneakyThrow as the original unchecked-declared exception.
 */
package com.selberen.library_business.mvvm;

import com.selberen.library_business.bean.banner.BannerBean;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.library_business.bean.configuration.SystemConfigurationBean;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiHolder;
import app.api.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.loadmore.ObservableFactory;

public class BusinessRepository extends ObservableFactory {
    public final Observable<BookChapterCatalogBean> getBookChapterCatalog(int bookId) {
        return ((ApiService) ApiHolder.mirrorApi.getValue()).getChapterByBookId(bookId);
    }

    public final Observable<SystemConfigurationBean> getSystemConfiguration() {
        return ((ApiService) ApiHolder.fallbackApi.getValue()).getSystemControl();
    }

    public final Observable<BannerBean> getBanner(int type) {
        return ApiHolder.getApi().getCarousel(type);
    }

    public final Observable<UserInfoBean> getUserInfo() {
        return ApiHolder.getApi().getUserInfoByToken();
    }

    public final Observable<BaseBean> updateClientIp() {
        return ApiHolder.getApi().updateClientIp();
    }

    /**
     * Sends the ids as {"ids": [...]}, e.g. ["3","7"] becomes {"ids":["3","7"]}. An empty list
     * sends an empty array, and a null list fails in the loop with a NullPointerException.
     */
    public final Observable<BaseBean> delBookShelf(List<String> id) {
        try {
            JSONObject json = new JSONObject();
            JSONArray ids = new JSONArray();
            for (String id2 : id) {
                ids.put(id2);
            }
            json.put("ids", ids);
            ApiService Api = ApiHolder.getApi();
            return Api.removeUserBookshelf(RequestBody.create(json.toString(), MediaType.get("application/json")));
        } catch (JSONException e) {
            // The throw only satisfies the compiler; sneakyThrow itself throws the JSONException
            // unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * The id is put as a JSON number, e.g. 12 gives {"bookId":12}, not a string.
     */
    public final Observable<BaseBean> addToBookShelf(int id) {
        try {
            JSONObject json = new JSONObject();
            json.put("bookId", id);
            ApiService Api = ApiHolder.getApi();
            return Api.addBookshelf(RequestBody.create(json.toString(), MediaType.get("application/json")));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the checked
        // exception propagates as is.
        throw (T) thrown;
    }
}
