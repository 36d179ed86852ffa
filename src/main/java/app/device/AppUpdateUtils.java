/*
 * Builds several kinds of string and shows a dialog: the app's name read from resources, a
 * parenthesised list of quoted ids, a run of "when … then index" branches, and a label for a
 * status code. It also configures, shows and returns a message dialog, and keeps an int kind
 * chosen at construction. The name helpers read the shared application context, so they fail until
 * that context is set. The list and status helpers only build strings and share no state.
 */
package app.device;

import android.content.Context;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import avatar.MessageDialog;

public class AppUpdateUtils
{
    // selects which of the implemented behaviours this instance provides
    public int type;

    public AppUpdateUtils(int type) {
        this.type = type;
    }

    /**
     * The app's build name, under the name the dialogs and the Mine tab use.
     */
    public static String getAppName() {
        // Only delegates, so it fails under the same condition as getMajiaName.
        return getMajiaName();
    }

    /**
     * Throws if GridConfig.application has not been set yet, so this must run after
     * application setup.
     */
    public static String getMajiaName() {
        Context context = AppContext.GridConfig.application;
        if (context == null) {
            // The call itself throws, so the throw null after it is never reached at run time.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        String string = context.getResources().getString(2131821018);
        Intrinsics.checkNotNullExpressionValue(string,
                "LibraryBusinessApplicati\u2026ring.majiabao_majia_name)");
        return string;
    }

    /**
     * Example: ids [1, a"b] give ("1","a""b"), and an empty list gives "()". Each element goes
     * through String.valueOf, so a null element becomes the text null.
     */
    public static String inClause(List list) {
        Intrinsics.checkNotNullParameter(list, "ids");
        StringBuilder sb = new StringBuilder("(");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // double any quote so an id cannot end the quoted literal
            String str = String.valueOf(list.get(i)).replace("\"", "\"\"");
            StringBuilder sb2 = new StringBuilder("\"");
            sb2.append(str);
            sb2.append("\"");
            sb.append(sb2.toString());
            // A comma goes between elements only, never after the last one.
            if (i < list.size() - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String sb3 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "sb.toString()");
        return sb3;
    }

    /**
     * Each id is paired with its position in the list. For example, [x, y] gives "  when "x" then
     * 0 when "y" then 1 ", and an empty list gives two spaces.
     */
    public static String caseWhenId(ArrayList arrayList) {
        StringBuilder sb = new StringBuilder(" ");
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // double any quote so an id cannot end the quoted literal
            String str = String.valueOf(arrayList.get(i)).replace("\"", "\"\"");
            sb.append(" when \"" + str + "\" then " + i);
        }
        sb.append(" ");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public static MessageDialog showProgressDialog(Context context, String str) {
        return libraryBusinessApplication(context, str);
    }

    /**
     * The sizes are converted from dp to pixels. The dialog has no title and no positive text, its
     * footer is hidden, and it can be cancelled by back or by an outside touch. It is shown at
     * once and returned, so the caller can dismiss it later.
     */
    public static MessageDialog libraryBusinessApplication(Context context, String str) {
        float padding = app.util.ScreenUnits.dpToPx(10.0F);
        Integer width = app.util.ScreenUnits.dpToPxInt(340);
        Integer height = app.util.ScreenUnits.dpToPxInt(60);
        float radius = app.util.ScreenUnits.dpToPx(10.0F);
        // All four entries hold the same 10dp radius.
        float[] radii = new float[4];
        for (int i = 0; i < 4; i++) {
            radii[i] = radius;
        }
        MessageDialog dialog = new MessageDialog(context, 0);
        dialog.title = "";
        dialog.message = str;
        dialog.positiveListener = null;
        dialog.negativeListener = null;
        dialog.animationStyle = 2131886855;
        // A null conversion result leaves the dialog's own default size in place.
        if (width != null) {
            dialog.width = width;
        }
        if (height != null) {
            dialog.height = height;
        }
        dialog.gravity = 48;
        dialog.cancelable = true;
        dialog.cancelOnTouchOutside = true;
        dialog.transparentStatusBar = false;
        dialog.negativeText = "\u53d6\u6d88";
        dialog.positiveText = "";
        dialog.cornerRadii = radii;
        dialog.titleColor = -16777216;
        dialog.titleTextSize = 18.0F;
        dialog.topMargin = padding;
        dialog.footerVisible = false;
        dialog.containerBackgroundColor = null;
        dialog.dimAmount = 0.5F;
        // show runs only after every field is set, so the dialog appears with this configuration.
        dialog.show();
        return dialog;
    }

    /**
     * The extra argument is ignored.
     */
    public AppUpdateUtils(int type, int extra) {
        // kinds without their own setup fall back to kind 2
        switch (type) {
            case 3:
            case 4:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                this.type = type;
                break;
            default:
                this.type = 2;
                break;
        }
    }

    /**
     * Codes 1 to 4 each map to a fixed label. For example, 4 passes the i != 3 test and then takes
     * the non-fallback side of the inner check. Any other code, such as 0, 5 or a negative,
     * returns the fallback label.
     */
    public static String statusText(int i) {
        if (i == 1) {
            return "连载";
        }
        if (i == 2) {
            return "完结";
        }
        if (i != 3) {
            return i != 4 ? "未知" : "断更一年";
        }
        return "断更一周";
    }

}
