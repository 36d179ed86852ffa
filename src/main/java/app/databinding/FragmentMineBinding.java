/*
 * Declares the Mine tab's views as public, non-final fields on a ViewDataBinding base, so a
 * subclass can assign them after inflation. The constructor only forwards the binding component,
 * root view and local field count. A field reads as null until the subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.MsgTipsView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The Mine tab's views under the names MineFragment uses (layout mine_fragment_mine); the concrete
 * binding, MineFragmentMineBinding, fills them through ExtendedFormBinding.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public CustomButton loginBtn;
    public CircleImageView mineIvAvatar;
    public ComposeView composeView;
    public SmartRefreshLayout mineSrl;
    public MsgTipsView headerView;
    public TextView userName;
    public TextView goldText;
    public TextView todayGold;
    public TextView todayRead;
    public TextView titleGold;
    public TextView vipExpireText;
    public CustomContainerLayout vipText;
    public CustomContainerLayout avatar;
    public ImageView imgGold;
    public ImageView vipBadge;
    public LinearLayout btnGold;
    public LinearLayout btnMessage;
    /**
     * Typed as a plain View, unlike the other buttons, so only View methods are available on it
     * without a cast.
     */
    public View btnHistory;
    public LinearLayout btnSetting;
    public LinearLayout btnFeedback;
    public LinearLayout btnDouyin;
    public LinearLayout vipLayout;
    public ConstraintLayout menuLayout;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    protected FragmentMineBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
