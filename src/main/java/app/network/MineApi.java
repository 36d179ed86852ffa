package app.network;

import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseListDataBean;
import com.selberen.library_network.bean.BaseStringDataBean;
import com.selberen.module_mine.bean.GoldExchangeVipBean;
import com.selberen.module_mine.bean.MyBookCommentDataBean;
import com.selberen.module_mine.bean.OssParamsBean;
import com.selberen.module_mine.bean.SystemMessageDataBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Call;
import okhttp3.RequestBody;

public interface MineApi {

    /**
     * 获取系统消息
     *
     * @return SystemMessageDataBean
     */
    @GET("/api/getSystemMsg")
    Observable<SystemMessageDataBean> getSystemMessages();

    /**
     * 更新阅读时间
     *
     * @return BaseBean
     */
    @GET("/api/token/updateLookSystemSsgTime")
    Observable<BaseBean> updateSystemMsgReadTime();

    /**
     * 获取OSS参数
     *
     * @return OssParamsBean
     */
    @GET("/api/oss/getParameter")
    Observable<OssParamsBean> getOssParams();

    /**
     * 获取OSS签名
     *
     * @param requestBody 请求参数
     * @return Call
     */
    @POST("/api/oss/getAuthorization")
    Call<BaseStringDataBean> getOssAuthorization(@Body RequestBody requestBody);

    /**
     * 获取兑换黄金VIP的列表
     *
     * @return BaseListDataBean<GoldExchangeVipBean>
     */
    @GET("/api/getGoldExchangeList")
    Observable<BaseListDataBean<GoldExchangeVipBean>> getGoldExchangeList();

    /**
     * 获取我的书评
     *
     * @return MyBookCommentDataBean
     */
    @POST("/api/token/getMyComment")
    Observable<MyBookCommentDataBean> getMyComments();

    /**
     * 删除我的书评
     *
     * @param id 书评ID
     * @return BaseBean
     */
    @GET("/api/token/delMyComment/{commentId}")
    Observable<BaseBean> deleteMyComment(@Path("commentId") int id);

    /**
     * 兑换会员
     *
     * @param id 会员的 ID
     * @return BaseBean
     */
    @GET("/api/token/GoldExchange/{id}")
    Observable<BaseBean> exchangeGold(@Path("id") int id);

    /**
     * 获取青少年模式的书籍
     *
     * @return BaseListDataBean<BookNetBean>
     */
    @GET("/api/getBookAdolescent")
    Observable<BaseListDataBean<BookNetBean>> getAdolescentBooks();

    /**
     * 添加反馈
     *
     * @param requestBody 请求参数
     * @return BaseBean
     */
    @POST("/api/token/addFeedback")
    Observable<BaseBean> addFeedback(@Body RequestBody requestBody);

    /**
     * 获取注销账户的验证码
     *
     * @param phone 手机号
     * @return BaseBean
     */
    @GET("/api/token/getWriteOffPhoneCaptcha/{phone}")
    Observable<BaseBean> getWriteOffCaptcha(@Path("phone") String phone);

    /**
     * 用户注销 通过手机号
     *
     * @param phone 手机号
     * @param code  验证码
     * @return BaseBean
     */
    @GET("/api/token/writeOffByPhone/{phone}/{code}")
    Observable<BaseBean> writeOffByPhone(@Path("phone") String phone, @Path("code") String code);

    /**
     * 用户注销 通过微信
     *
     * @param code 微信平台的code
     * @return BaseBean
     */
    @GET("/api/token/writeOffByWxLogin/{code}")
    Observable<BaseBean> writeOffByWxLogin(@Path("code") String code);

    /**
     * 获取新手机号的验证码
     *
     * @param phone 新手机号
     * @return BaseBean
     */
    @POST("/api/getNewPhonenumberCaptcha/{phone}")
    Observable<BaseBean> getNewPhoneCaptcha(@Path("phone") String phone);

    /**
     * 更换手机号
     *
     * @param phone   新手机号
     * @param captcha 验证码
     * @return BaseBean
     */
    @POST("/api/token/changePhone/{phone}/{code}")
    Observable<BaseBean> changePhone(@Path("phone") String phone, @Path("code") String captcha);

    /**
     * 更新用户信息
     *
     * @param requestBody 请求参数
     * @return BaseBean
     */
    @POST("/api/token/UpdateUserInfoByToken")
    Observable<BaseBean> updateUserInfo(@Body RequestBody requestBody);

}
