/*
 * Binds a layout with no variables whose only mapped view is a FrameLayout root, which it passes
 * to SimpleViewBinding. Construction tags the root with this binding and requests a rebind. After
 * that, the dirty flag tracks pending work: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.binding3.SimpleViewBinding;

public final class FrameBinding extends SimpleViewBinding {
   public long dirtyFlags = -1L;

   public FrameBinding(View root) {
      // Asks mapBindings for a single slot with no id map, so slot 0 holds the root FrameLayout.
      super(root, (FrameLayout) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
      ((FrameLayout) this.rootView).setTag(null);
      root.setTag(2131296668, this);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   /**
    * The layout declares no variables.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
