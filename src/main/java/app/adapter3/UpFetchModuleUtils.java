/*
 * Creates a BaseUpFetchModule bound to the given adapter; Kotlin's parameter check throws on a
 * null adapter before any module is built.
 */
package app.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.chad.library.adapter.base.module.UpFetchModule;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpFetchModuleUtils {
    public static BaseUpFetchModule createUpFetchModule(UpFetchModule upFetchModule, BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new BaseUpFetchModule(baseQuickAdapter);
    }
}
