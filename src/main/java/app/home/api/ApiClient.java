/*
 * Hands out one shared ApiService, built by the ApiLambdas.HOME_API initializer on first access
 * and afterwards returned cast from the same lazy holder.
 */
package app.home.api;

import app.api.ApiLambdas;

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
    public static final Lazy apiServiceLazy = LazyKt.lazy(ApiLambdas.HOME_API);

    /**
     * 获取API服务实例
     *
     * @return API服务接口实例
     */
    public static ApiService getApiService() {
        return (ApiService) apiServiceLazy.getValue();
    }
}
