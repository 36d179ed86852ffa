/*
 * Shows a full-width amount picker built on MessageDialog. The constructor sizes the dialog and
 * removes the default corners, background and dim. createContentView inflates the layout, paints
 * the title with a two-colour gradient, wires the close and confirm views and shows the minus and
 * plus amounts. Set minusAmount and plusAmount before the content view is created, because they
 * are read only at that point.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.toast.Toasts;

import com.selberen.module_mine.R;

import application.AppContext;
import avatar.MessageDialog;
import kotlin.jvm.internal.Intrinsics;
import app.device.AppUpdateUtils;

public final class AmountPickerDialog extends MessageDialog {
    public int plusAmount;
    public int minusAmount;

    public AmountPickerDialog(Context context) {
        super(context, 0);
        title = "";
        message = "";
        footerVisible = false;
        // The width is the whole screen width taken from the display metrics, and the height is
        // fixed at 320dp.
        setWidth(Toasts.displayMetrics(AppContext.context).widthPixels);
        height = app.util.ScreenUnits.dpToPxInt(320);
        // Four zero radii give square corners, container colour 0 is fully transparent, and
        // dimAmount 0 leaves the screen behind the dialog undimmed.
        float[] radii = new float[4];
        for (int i = 0; i < 4; i++) {
            radii[i] = 0.0F;
        }
        cornerRadii = radii;
        containerBackgroundColor = 0;
        dimAmount = 0.0F;
    }

    @Override
    public final View createContentView(FrameLayout parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_amount_picker, parent, false);
        TextView title = view.findViewById(R.id.tv_dialog_title);
        int startColor;
        int endColor;
        // The "prirevio" build uses a red/pink title gradient
        if (Intrinsics.areEqual(AppUpdateUtils.getAppName(), "prirevio")) {
            startColor = Color.parseColor("#F67575");
            endColor = Color.parseColor("#FA7DAC");
        } else {
            startColor = Color.parseColor("#B687F0");
            endColor = Color.parseColor("#9A7DFA");
        }
        // The gradient runs vertically from y 0 to the text size, so one line of text spans both
        // colours, and CLAMP keeps the end colour below that.
        LinearGradient shader = new LinearGradient(0.0F, 0.0F, 0.0F, title.getTextSize(), startColor, endColor, Shader.TileMode.CLAMP);
        title.getPaint().setShader(shader);

        view.findViewById(R.id.iv_close).setOnClickListener(new AmountClickListener(this, 0));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new AmountClickListener(this, 1));

        ((TextView) view.findViewById(R.id.tv_minus)).setText("-" + minusAmount);
        ((TextView) view.findViewById(R.id.tv_plus)).setText("+" + plusAmount);
        // The amount texts above read "-0" and "+0" if the fields were never set.
        return view;
    }

    @Override
    public final boolean shouldAddExtraView() {
        return true;
    }
}
