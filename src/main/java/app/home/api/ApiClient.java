package app.home.api;

import androidx.compose.ui.platform.u62au627u645u647u62cu632u642u627u648u639_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * API客户端工厂类
 * 提供统一的API服务访问入口
 */
public abstract class ApiClient {

    /**
     * API服务单例（首次访问时创建）
     */
    public static final Lazy apiServiceLazy = LazyKt.lazy(u62au627u645u647u62cu632u642u627u648u639_2.ءدوازهطهبثن);

    /**
     * 获取API服务实例
     *
     * @return API服务接口实例
     */
    public static ApiService getApiService() {
        // The cast throws ClassCastException if the holder's value is not an ApiService.
        return (ApiService) apiServiceLazy.getValue();
    }
}
