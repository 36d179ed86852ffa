/*
 * Groups the views of a reader content layout into one view-binding object that
 * HeaderLayoutBinding holds. The constructor receives each view already found and stores it. A
 * second set of fields exposes nine of those views again under the reader's own names, so one view
 * is reachable through two fields. getRoot returns the FrameLayout passed as the first argument.
 */
package app.reader.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomSeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * It implements ViewBinding directly instead of extending ViewDataBinding, so it has no dirty
 * flags or rebind scheduling. It is a plain holder of views.
 */
public final class ContentLayoutBinding implements ViewBinding {
    /**
     * This is the root of the binding and the only field getRoot reads.
     */
    public final FrameLayout rootLayout;
    /**
     * Also exposed as prevButton.
     */
    public final CustomButton firstButton;
    /**
     * Also exposed as nextButton.
     */
    public final CustomButton secondButton;
    /**
     * Also exposed as containerLayout.
     */
    public final CustomContainerLayout contentContainer;
    public final CustomContainerLayout titleContainer;
    /**
     * Also exposed as contentBackground.
     */
    public final CustomContainerLayout footerContainer;
    /**
     * Also exposed as contentTop.
     */
    public final CustomContainerLayout toolbarContainer;
    public final CustomContainerLayout progressContainer;
    public final CustomContainerLayout itemNameContainer;
    public final CustomContainerLayout bookIdContainer;
    public final CustomContainerLayout sortContainer;
    public final CustomContainerLayout caseContainer;
    public final CustomContainerLayout listContainer;
    public final CustomContainerLayout buttonContainer;
    /**
     * Also exposed as headerLayout.
     */
    public final CustomContainerLayout headerContainer;
    public final CustomContainerLayout bottomContainer;
    public final CustomContainerLayout recyclerContainer;
    public final FrameLayout overlayFrame;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Also exposed as bottomBackground.
     */
    public final LinearLayout bottomBar;
    /**
     * Also exposed as seekBar.
     */
    public final CustomSeekBar progressSeekBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView authorText;
    public final TextView statusText;
    public final TextView pageText;
    /**
     * Also exposed as fontSizeText.
     */
    public final TextView countText;
    public final TextView percentText;
    public final TextView chapterText;
    public final TextView nextText;
    public final TextView prevText;
    public final TextView moreText;
    /*
     * The reader's names for views above (same view objects): the menu's top bar and bottom
     * panel, the chapter buttons and seek bar, the font size label and the style containers.
     */
    public final CustomContainerLayout contentBackground;
    public final CustomContainerLayout contentTop;
    public final LinearLayout bottomBackground;
    public final CustomButton prevButton;
    public final CustomButton nextButton;
    public final CustomSeekBar seekBar;
    public final TextView fontSizeText;
    public final CustomContainerLayout headerLayout;
    public final CustomContainerLayout containerLayout;

    /**
     * Arguments are positional and many share a type. Swapping two CustomContainerLayout or
     * TextView arguments still compiles but binds the wrong views, and nothing is null-checked.
     */
    public ContentLayoutBinding(FrameLayout rootLayout, CustomButton firstButton, CustomButton secondButton,
            CustomContainerLayout contentContainer, CustomContainerLayout titleContainer,
            CustomContainerLayout footerContainer, CustomContainerLayout toolbarContainer,
            CustomContainerLayout progressContainer, CustomContainerLayout itemNameContainer,
            CustomContainerLayout bookIdContainer, CustomContainerLayout sortContainer,
            CustomContainerLayout caseContainer, CustomContainerLayout listContainer,
            CustomContainerLayout buttonContainer, CustomContainerLayout headerContainer,
            CustomContainerLayout bottomContainer, CustomContainerLayout recyclerContainer,
            FrameLayout overlayFrame, View dividerTop, View dividerBottom, LinearLayout bottomBar,
            CustomSeekBar progressSeekBar, TextView titleText, TextView subtitleText, TextView authorText,
            TextView statusText, TextView pageText, TextView countText, TextView percentText, TextView chapterText,
            TextView nextText, TextView prevText, TextView moreText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentContainer = contentContainer;
        this.titleContainer = titleContainer;
        this.footerContainer = footerContainer;
        this.toolbarContainer = toolbarContainer;
        this.progressContainer = progressContainer;
        this.itemNameContainer = itemNameContainer;
        this.bookIdContainer = bookIdContainer;
        this.sortContainer = sortContainer;
        this.caseContainer = caseContainer;
        this.listContainer = listContainer;
        this.buttonContainer = buttonContainer;
        this.headerContainer = headerContainer;
        this.bottomContainer = bottomContainer;
        this.recyclerContainer = recyclerContainer;
        this.overlayFrame = overlayFrame;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.bottomBar = bottomBar;
        this.progressSeekBar = progressSeekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.statusText = statusText;
        this.pageText = pageText;
        this.countText = countText;
        this.percentText = percentText;
        this.chapterText = chapterText;
        this.nextText = nextText;
        this.prevText = prevText;
        this.moreText = moreText;
        // Each alias is filled from the same argument as its original field, so a change made
        // through either name is seen through the other. For example, hiding seekBar hides
        // progressSeekBar.
        this.contentBackground = footerContainer;
        this.contentTop = toolbarContainer;
        this.bottomBackground = bottomBar;
        this.prevButton = firstButton;
        this.nextButton = secondButton;
        this.seekBar = progressSeekBar;
        this.fontSizeText = countText;
        this.headerLayout = headerContainer;
        this.containerLayout = contentContainer;
    }

    /**
     * The root is the FrameLayout passed first, not any of the containers.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
