/*
 * Abstract data-binding base that gives ViewDataBinding the root view, with no binding component
 * or observed fields, and exposes the given content binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ContextProvider.BannerViewCreator;

public abstract class BaseViewBinding extends ViewDataBinding {
   public final BannerViewCreator contentBinding;

   public BaseViewBinding(View rootView, BannerViewCreator contentBinding) {
      super(null, rootView, 0);
      this.contentBinding = contentBinding;
   }
}
