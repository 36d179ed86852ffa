/*
 * Base for the main screen binding; it keeps the bottom navigation, a BookOpenView, the container
 * frame and the pager as public final fields set once by the constructor.
 */
package app.main.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_business.ui.view.BookOpenView;
import com.selberen.library_common.ui.view.BottomNavigationView;
import com.selberen.library_common.ui.view.NoScrollViewPager;

public abstract class MainTabsBinding extends ViewDataBinding {
  public final BottomNavigationView navBottom;

  public final BookOpenView bookOpenView;

  public final FrameLayout frameContainer;

  public final NoScrollViewPager pagerMain;

  public MainTabsBinding(View _root,
      BottomNavigationView navBottom, BookOpenView bookOpenView, FrameLayout frameContainer,
      NoScrollViewPager pagerMain) {
    // Sets up no binding component and no observed local fields in the superclass.
    super(null, _root, 0);
    this.navBottom = navBottom;
    this.bookOpenView = bookOpenView;
    this.frameContainer = frameContainer;
    this.pagerMain = pagerMain;
  }
}
