/*
 * Abstract binding that holds eight views of one layout, each set once by the constructor. The
 * CircleImageView is stored under two names, avatar and the alias below, so both always refer to
 * the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {

    public final CustomButton actionButton;
    public final CustomContainerLayout container;
    public final CircleImageView avatar;
    /** The avatar under the name the user-info screen uses. */
    public final CircleImageView mineIvAvatar;
    public final ImageView icon;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView titleText;
    public final TextView subtitleText;

    public ProfileBinding(View view, CustomButton button,
                          CustomContainerLayout container, CircleImageView circleImageView,
                          ImageView imageView, LinearLayout leftPanel, LinearLayout rightPanel,
                          TextView titleText, TextView subtitleText) {
        // Passes no binding component and zero observed local fields to ViewDataBinding.
        super(null, view, 0);
        this.actionButton = button;
        this.container = container;
        this.avatar = circleImageView;
        // Holds the same reference as avatar. Changing one assignment without the other would
        // split the two names across different views.
        this.mineIvAvatar = circleImageView;
        this.icon = imageView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
