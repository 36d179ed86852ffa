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
 * Abstract holder for 23 view references. Every field is final, so a subclass must supply all of
 * them in the single constructor call.
 */
public abstract class ExtendedFormBinding extends ViewDataBinding {
    public final CustomContainerLayout addressInput;
    public final LinearLayout bottomPanel;
    public final CustomButton caption;
    public final LinearLayout actionPanel;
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
    public final LinearLayout closeButton;
    public final LinearLayout hint;
    public final LinearLayout nameInput;
    public final LinearLayout secondaryButton;
    public final LinearLayout version;
    public final ImageView triggerPointGroup;
    public final ImageView primaryButton;
    public final SmartRefreshLayout contentPanel;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are grouped by view type, not listed in field order: the first becomes caption,
     * the second addressInput, the third summary. Arguments are matched by position only, so
     * swapping two views of the same type still compiles but binds each to the other's field.
     */
    public ExtendedFormBinding(View view, CustomButton customButton, CustomContainerLayout customContainerLayout, CustomContainerLayout customContainerLayout2, ComposeView composeView, CircleImageView circleImageView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, ConstraintLayout constraintLayout, MsgTipsView msgTipsView, SmartRefreshLayout smartRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // Every binding class here passes 0 and null to the base constructor.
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
    }
}
