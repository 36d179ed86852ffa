/*
 * Binds a layout with a FrameLayout root and an included content view. The constructor maps the
 * views, builds a BannerViewCreator from three required children of the included view, tags the
 * root with this binding and requests the first rebind. The layout has no variables or observed
 * fields, so the only state is the dirty flag. Construction and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomContainerLayout;

import ContextProvider.BannerViewCreator;
import binding.ActivitySplashBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding extends ActivitySplashBinding {
   /**
    * Maps one view id to bindings slot 1, which createContentBinding reads as the included view.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with all bits set; every later read or write holds the instance lock.
    */
   public long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131296809, 1);
   }

   public ContentBinding(View root) {
      // Asks mapBindings for two slots: the constructor casts slot 0 to FrameLayout, and slot 1
      // holds the included view or null.
      this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
   }

   // Takes the mapped views so the included layout can be bound before the base constructor runs.
   private ContentBinding(View root, Object[] bindings) {
      super(root, createContentBinding(bindings));
      ((FrameLayout) bindings[0]).setTag(null);
      root.setTag(2131296668, this);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   /**
    * Checks the container, frame and text children in that order and throws for the first one
    * missing, naming its resource; if the include is absent, it returns null instead.
    */
   private static BannerViewCreator createContentBinding(Object[] bindings) {
      if(bindings[1] != null) {
         View contentView = (View) bindings[1];
         CustomContainerLayout container = (CustomContainerLayout) ViewBindings.findChildViewById(contentView, 2131297214);
         if(container != null) {
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(contentView, 2131297215);
            if(frame != null) {
               TextView textView = (TextView) ViewBindings.findChildViewById(contentView, 2131297218);
               if(textView != null) {
                  return new BannerViewCreator((FrameLayout) contentView, container, frame, textView);
               }

               String textName = contentView.getResources().getResourceName(2131297218);
               throw new NullPointerException("Missing required view with ID: ".concat(textName));
            }

            String frameName = contentView.getResources().getResourceName(2131297215);
            throw new NullPointerException("Missing required view with ID: ".concat(frameName));
         }

         String containerName = contentView.getResources().getResourceName(2131297214);
         throw new NullPointerException("Missing required view with ID: ".concat(containerName));
      } else {
         return null;
      }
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
      // Returns false for every id, so no variable is ever accepted.
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
