/*
 * Click handler whose action number, fixed at construction, chooses the destination. 0 opens
 * MoreNewBookShelveActivity, 1 SearchActivity and 2 ExitTeenagerModeActivity. 3 asks the ARouter
 * service at "/main/ClearToMainActivityImpl" to clear back to the main screen. Any other value
 * opens UnRegisterAccountActivity. Activities are started from the clicked view's own context.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selberen.library_business.provider.IClearToMainActivityProvider;
import com.selberen.module_home.ui.activity.more_new_book.MoreNewBookShelveActivity;
import com.selberen.module_home.ui.activity.search.SearchActivity;
import com.selberen.module_home.ui.fragment.home.HomeFragment;
import com.selberen.module_mine.ui.activity.teenager.exit.ExitTeenagerModeActivity;
import com.selberen.module_mine.ui.activity.teenager.mode.TeenagerModeActivity;
import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountActivity;
import com.selberen.module_mine.ui.fragment.setting.unregister.UnregisterAccountFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public final class NavClickListener implements View.OnClickListener {
    
    /**
     * Being final, the action fixes one destination per listener instance; a different destination
     * needs a new listener.
     */
    public final int action;
    
    
    
    public NavClickListener(int i) {
        this.action = i;
    }
    
    
    @Override
    public final void onClick(View view) {
        int i;
        
        switch (this.action) {
            case 0:
                Context context = view.getContext();
                context.startActivity(new Intent(context, MoreNewBookShelveActivity.class));
                break;
                
            case 1:
                i = HomeFragment.defaultIndex;
                Context context2 = view.getContext();
                context2.startActivity(new Intent(context2, SearchActivity.class));
                break;
                
            case 2:
                i = TeenagerModeActivity.defaultIndex;
                Context context3 = view.getContext();
                context3.startActivity(new Intent(context3, ExitTeenagerModeActivity.class));
                break;
                
            case 3:
                i = UnRegisterAccountActivity.defaultIndex;
                ARouter.getInstance();
                // The built route is resolved through navigation(); a null result makes the click
                // do nothing, otherwise the result is cast to IClearToMainActivityProvider and
                // clearToMain is called with false.
                Object navigation = ARouter.getInstance().build("/main/ClearToMainActivityImpl").navigation();
                if (navigation != null) {
                    ((IClearToMainActivityProvider) navigation).clearToMain(false);
                    break;
                } else {
                    break;
                }
                
            // Covers 4 and every other value not matched above, negatives included, so an
            // unexpected action number still opens the account unregister screen.
            default:
                i = UnregisterAccountFragment.ZERO;
                Context context4 = view.getContext();
                context4.startActivity(new Intent(context4, UnRegisterAccountActivity.class));
                break;
        }
    }
}
