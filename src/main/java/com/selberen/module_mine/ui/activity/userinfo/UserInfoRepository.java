/*
 * Builds the network requests for the profile screen: updating the avatar or nickname, fetching
 * upload parameters and asking for an upload signature. Each request body is a small JSON object
 * sent as application/json through the MineApi instance from ApiHolder. The two profile updates
 * use the same updateUserInfo endpoint and differ only in the field they set beside the user id.
 */
package com.selberen.module_mine.ui.activity.userinfo;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseStringDataBean;
import com.selberen.module_mine.bean.OssParamsBean;

import io.reactivex.Observable;

import org.json.JSONObject;

import app.network.ApiHolder;
import app.network.MineApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.loadmore.ObservableFactory;

import retrofit2.Call;

public final class UserInfoRepository extends ObservableFactory {

    public static final int $stable = 0;

    /**
     * Sends the avatar with the user id, e.g. ("a.png", 7) gives {"avatar":"a.png","id":7}.
     */
    public final Observable<BaseBean> modifyUserAvatar(String avatar, int userId) {
        try {
            JSONObject json = new JSONObject();
            json.put("avatar", avatar);
            json.put("id", userId);
            MineApi mineService = ApiHolder.getApi();
            String jSONObject = json.toString();
            return mineService.updateUserInfo(RequestBody.create(jSONObject, MediaType.get("application/json")));
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, so any failure is rethrown as it
            // is, not wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Same body shape as the avatar update but under the key "userNick".
     */
    public final Observable<BaseBean> modifyUserNickName(String nickName, int userId) {
        try {
            JSONObject json = new JSONObject();
            json.put("userNick", nickName);
            json.put("id", userId);
            MineApi mineService = ApiHolder.getApi();
            String jSONObject = json.toString();
            return mineService.updateUserInfo(RequestBody.create(jSONObject, MediaType.get("application/json")));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final Observable<OssParamsBean> getOssParams() {
        return ApiHolder.getApi().getOssParams();
    }

    /**
     * Returns a Retrofit Call, not an Observable, so the caller chooses whether to execute it
     * synchronously or enqueue it.
     */
    public final Call<BaseStringDataBean> getOssSign(String content) {
        try {
            JSONObject json = new JSONObject();
            json.put("content", content);
            MineApi mineService = ApiHolder.getApi();
            String jSONObject = json.toString();
            return mineService.getOssAuthorization(RequestBody.create(jSONObject, MediaType.get("application/json")));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)" in methods
        // that must return a value.
        throw (T) thrown;
    }

}
