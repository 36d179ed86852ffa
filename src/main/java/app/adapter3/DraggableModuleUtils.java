/*
 * Creates a BaseDraggableModule bound to the given adapter; Kotlin's parameter check throws on a
 * null adapter before any module is built.
 */
package app.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;

import kotlin.jvm.internal.Intrinsics;

public abstract class DraggableModuleUtils {
    public static BaseDraggableModule createDraggableModule(DraggableModule draggableModule, BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
