/*
 * Builds a one-line text field for a MessageDialog: a rounded, stroked container holding an edit
 * text, 40dp high with 10dp side margins and centred vertically. The edit text is created only
 * inside createContentView. So inputType must be set before that call, and getInputText works only
 * after it; earlier access throws.
 */
package avatar;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.ScreenUnits;
import com.selberen.library_common.R;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomEditText;

import kotlin.jvm.internal.Intrinsics;

public final class InputDialog extends MessageDialog {
    public CustomEditText editText;
    /**
     * Optional; when null, the edit text keeps its default input type.
     */
    public Integer inputType;

    public InputDialog(Context context) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // avatar.MessageDialog
    public final View createContentView(FrameLayout layout) {
        int color;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        CustomContainerLayout customContainerLayout = new CustomContainerLayout(context, null, 14);
        Context context2 = customContainerLayout.getContext();
        // The stroke colour falls back to 0 when the container has no context. Otherwise
        // Context.getColor is used from API 23 on, and the older Resources.getColor below it.
        if (context2 == null) {
            color = 0;
        } else {
            color = Build.VERSION.SDK_INT < 23 ? context2.getResources().getColor(R.color.color_common_text_c6) : context2.getColor(R.color.color_common_text_c6);
        }
        customContainerLayout.setStroke(ScreenUnits.dpToPx(1.0f), color);
        customContainerLayout.setRadius(ScreenUnits.dpToPx(20.0f));
        this.editText = new CustomEditText(getContext());
        // -16777216 is 0xFF000000, opaque black.
        this.editText.setTextColor(-16777216);
        Integer obj = this.inputType;
        if (obj != null) {
            int iIntValue = obj.intValue();
            CustomEditText customEditText2 = this.editText;
            if (customEditText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEdt");
                throw null;
            }
            // Bit 1 is always ORed into the caller's value; for example, an inputType of 0 becomes
            // 1.
            customEditText2.setInputType(iIntValue | 1);
        }
        // -1 for both sizes is MATCH_PARENT, so the field fills the container.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        CustomEditText customEditText3 = this.editText;
        if (customEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdt");
            throw null;
        }
        customEditText3.setLayoutParams(layoutParams);
        CustomEditText customEditText4 = this.editText;
        if (customEditText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdt");
            throw null;
        }
        customEditText4.setPadding(ScreenUnits.dpToPxInt(10), 0, ScreenUnits.dpToPxInt(10), 0);
        CustomEditText customEditText5 = this.editText;
        if (customEditText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdt");
            throw null;
        }
        customContainerLayout.addView(customEditText5);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, ScreenUnits.dpToPxInt(40));
        layoutParams2.leftMargin = ScreenUnits.dpToPxInt(10);
        layoutParams2.rightMargin = ScreenUnits.dpToPxInt(10);
        // 16 is Gravity.CENTER_VERTICAL within the FrameLayout parent.
        layoutParams2.gravity = 16;
        customContainerLayout.setLayoutParams(layoutParams2);
        return customContainerLayout;
    }

    /**
     * Reads the current text; throws if createContentView has not yet run.
     */
    public final String getInputText() {
        CustomEditText customEditText = this.editText;
        if (customEditText != null) {
            return customEditText.getText().toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mEdt");
        throw null;
    }
}
