/*
 * Abstract binding shared by two different view sets, each with its own constructor. The first
 * takes four CustomButtons, three CustomEditTexts, four LinearLayouts and a TextView. The second
 * takes a larger mixed set and also writes it into the inherited FragmentMineBinding fields. Each
 * constructor fills one group of this class's own fields and nulls the other group, and only
 * closeButton is set by both. Which fields are usable therefore depends on which constructor built
 * the object, so callers must know which one they hold or check for null.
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
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.library_common.ui.view.MsgTipsView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ExtendedFormBinding extends FragmentMineBinding {

    public static final int NONE;

    public final CustomButton btn1;
    public final CustomButton btn2;
    public final CustomButton btn3;
    /**
     * Declared as View because the first constructor stores a CustomButton here and the second a
     * LinearLayout.
     */
    public final View closeButton;
    public final CustomEditText etCustomerName;
    public final CustomEditText etCustomerPhone;
    public final CustomEditText etDeliveryAddress;
    public final LinearLayout customerInfo;
    public final LinearLayout deliveryAddressLayout;
    public final LinearLayout llButtons;
    public final LinearLayout llInputs;
    public final TextView tvTitle;
    /** The teenager-mode form (mine_fragment_teenager) under the names its click listener uses. */
    public final LinearLayout openModeLayout;
    public final LinearLayout setPasswordLayout;
    public final LinearLayout closeModeLayout;
    public final LinearLayout exitPasswordLayout;
    public final CustomEditText etPassword;
    public final CustomEditText etConfirmPassword;
    public final CustomEditText etExitPassword;
    public final CustomContainerLayout addressInput;
    public final LinearLayout bottomPanel;
    public final CustomButton caption;
    public final LinearLayout actionPanel;
    /**
     * Set only by the second constructor, to the same view it also stores in mineIvAvatar.
     */
    public final CircleImageView footerText;
    public final CustomContainerLayout summary;
    public final ComposeView composeView;
    public final TextView extraPanel;
    public final TextView label;
    public final TextView titleText;
    public final TextView detailPanel;
    public final TextView subtitle;
    public final TextView infoText;
    public final MsgTipsView tertiaryButton;
    public final LinearLayout hint;
    public final LinearLayout nameInput;
    public final LinearLayout secondaryButton;
    public final LinearLayout version;
    public final ImageView triggerPointGroup;
    public final ImageView primaryButton;
    public final SmartRefreshLayout contentPanel;
    public final ConstraintLayout rootLayout;

    static {
        NONE = 0;
    }

    public ExtendedFormBinding(View view,
                               CustomButton btn1, CustomButton btn2, CustomButton btn3,
                               CustomButton closeButton, CustomEditText etCustomerName,
                               CustomEditText etCustomerPhone, CustomEditText etDeliveryAddress,
                               LinearLayout customerInfo, LinearLayout deliveryAddressLayout,
                               LinearLayout llButtons, LinearLayout llInputs, TextView tvTitle) {
        super(null, view, 0);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.closeButton = closeButton;
        this.etCustomerName = etCustomerName;
        this.etCustomerPhone = etCustomerPhone;
        this.etDeliveryAddress = etDeliveryAddress;
        this.customerInfo = customerInfo;
        this.deliveryAddressLayout = deliveryAddressLayout;
        this.llButtons = llButtons;
        this.llInputs = llInputs;
        this.tvTitle = tvTitle;
        // Aliases for the first view set: openModeLayout = customerInfo, setPasswordLayout =
        // deliveryAddressLayout, closeModeLayout = llButtons and exitPasswordLayout = llInputs.
        // etPassword, etConfirmPassword and etExitPassword equal etCustomerName, etCustomerPhone
        // and etDeliveryAddress in that order.
        this.openModeLayout = customerInfo;
        this.setPasswordLayout = deliveryAddressLayout;
        this.closeModeLayout = llButtons;
        this.exitPasswordLayout = llInputs;
        this.etPassword = etCustomerName;
        this.etConfirmPassword = etCustomerPhone;
        this.etExitPassword = etDeliveryAddress;
        // Every field of the second group is nulled here. A final field must be assigned exactly
        // once on each constructor path, so a field added to that group needs a null assignment
        // here too.
        this.addressInput = null;
        this.bottomPanel = null;
        this.caption = null;
        this.actionPanel = null;
        this.footerText = null;
        this.summary = null;
        this.composeView = null;
        this.extraPanel = null;
        this.label = null;
        this.titleText = null;
        this.detailPanel = null;
        this.subtitle = null;
        this.infoText = null;
        this.tertiaryButton = null;
        this.hint = null;
        this.nameInput = null;
        this.secondaryButton = null;
        this.version = null;
        this.triggerPointGroup = null;
        this.primaryButton = null;
        this.contentPanel = null;
        this.rootLayout = null;
    }

    /**
     * The arguments are grouped by type, not by role, so the caller's order alone decides which
     * view lands in which field. Seven LinearLayouts and six TextViews share types, so a swapped
     * pair still compiles.
     */
    public ExtendedFormBinding(View view, CustomButton customButton, CustomContainerLayout customContainerLayout, CustomContainerLayout customContainerLayout2, ComposeView composeView, CircleImageView circleImageView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, ConstraintLayout constraintLayout, MsgTipsView msgTipsView, SmartRefreshLayout smartRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(null, view, 0);
        this.caption = customButton;
        this.addressInput = customContainerLayout;
        this.summary = customContainerLayout2;
        this.composeView = composeView;
        this.footerText = circleImageView;
        this.triggerPointGroup = imageView;
        this.primaryButton = imageView2;
        this.bottomPanel = linearLayout;
        this.actionPanel = linearLayout2;
        // Here closeButton is a LinearLayout, also stored in btnHistory further down.
        this.closeButton = linearLayout3;
        this.hint = linearLayout4;
        this.nameInput = linearLayout5;
        this.secondaryButton = linearLayout6;
        this.version = linearLayout7;
        this.rootLayout = constraintLayout;
        this.tertiaryButton = msgTipsView;
        this.contentPanel = smartRefreshLayout;
        this.extraPanel = textView;
        this.label = textView2;
        this.titleText = textView3;
        this.detailPanel = textView4;
        this.subtitle = textView5;
        this.infoText = textView6;
        // From here the same views are also written into the inherited FragmentMineBinding fields,
        // so code holding either type sees them. For example, textView3 becomes both titleText and
        // userName, and customButton becomes both caption and loginBtn.
        this.loginBtn = customButton;
        this.mineIvAvatar = circleImageView;
        ((FragmentMineBinding) this).composeView = composeView;
        this.mineSrl = smartRefreshLayout;
        this.headerView = msgTipsView;
        this.userName = textView3;
        this.goldText = textView2;
        this.todayGold = textView4;
        this.todayRead = textView5;
        this.titleGold = textView6;
        this.vipExpireText = textView;
        this.avatar = customContainerLayout;
        this.vipText = customContainerLayout2;
        this.imgGold = imageView2;
        this.vipBadge = imageView;
        this.btnGold = linearLayout;
        this.btnMessage = linearLayout2;
        this.btnHistory = linearLayout3;
        this.btnSetting = linearLayout4;
        this.btnFeedback = linearLayout5;
        this.btnDouyin = linearLayout6;
        this.vipLayout = linearLayout7;
        this.menuLayout = constraintLayout;
        // Fields of the first view set are nulled so that this constructor also assigns every
        // final field exactly once.
        this.openModeLayout = null;
        this.setPasswordLayout = null;
        this.closeModeLayout = null;
        this.exitPasswordLayout = null;
        this.etPassword = null;
        this.etConfirmPassword = null;
        this.etExitPassword = null;
        this.btn1 = null;
        this.btn2 = null;
        this.btn3 = null;
        this.etCustomerName = null;
        this.etCustomerPhone = null;
        this.etDeliveryAddress = null;
        this.customerInfo = null;
        this.deliveryAddressLayout = null;
        this.llButtons = null;
        this.llInputs = null;
        this.tvTitle = null;
    }
}
