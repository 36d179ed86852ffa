/*
 * A thin subclass that only passes width and height, given as pixel sizes or layout-param
 * constants, on to ConstraintLayout.LayoutParams.
 */
package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

/** ConstraintLayout's layout params under the name SmallDecimalView uses. */
public class ConstraintParams extends ConstraintLayout.LayoutParams {
    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
