/*
 * Abstract binding that holds a button, a container, a header bar, three plain Views and seven
 * LinearLayouts of one layout, all assigned once by the constructor in argument order. overlay is
 * the exception: it is not final and the constructor leaves it null. Reading it before a subclass
 * assigns it therefore yields null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.HeaderBarView;

public abstract class ScreenBinding extends ViewDataBinding {

    public final CustomButton submitButton;
    public final CustomContainerLayout container;
    public final HeaderBarView header;
    public final View divider;
    public final View spacer;
    public final View footerLine;
    public final LinearLayout topPanel;
    public final LinearLayout middlePanel;
    public final LinearLayout bottomPanel;
    public final LinearLayout footerPanel;
    public final LinearLayout sidePanel;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    /** The strip shown with the divider only for a logged-in user; set by the concrete binding. */
    public View overlay;

    /**
     * The three View and seven LinearLayout parameters share types, so callers must keep the
     * order. divider, spacer and footerLine, then topPanel through rightPanel, map straight to the
     * fields of the same name.
     */
    public ScreenBinding(View view,
                         CustomButton button,
                         CustomContainerLayout container, HeaderBarView header,
                         View divider, View spacer, View footerLine,
                         LinearLayout topPanel, LinearLayout middlePanel,
                         LinearLayout bottomPanel, LinearLayout footerPanel,
                         LinearLayout sidePanel, LinearLayout leftPanel,
                         LinearLayout rightPanel) {
        // No binding component is passed and no local fields are observed.
        super(null, view, 0);
        this.submitButton = button;
        this.container = container;
        this.header = header;
        this.divider = divider;
        this.spacer = spacer;
        this.footerLine = footerLine;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.footerPanel = footerPanel;
        this.sidePanel = sidePanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
