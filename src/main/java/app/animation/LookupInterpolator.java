/*
 * Maps animation progress to an output value by linear interpolation over a table of evenly spaced
 * samples. The constructor stores the table and the spacing between samples. getInterpolation
 * returns 0 or 1 for input at or beyond the ends, finds the segment holding the input and passes
 * its two endpoints and the fraction through it to MathHelper.lerp.
 */
package app.animation;

import android.view.animation.Interpolator;

import app.util.MathHelper;

public abstract class LookupInterpolator implements Interpolator {
    public final int mode;
    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] fArr, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.values = fArr;
                // Spacing between samples, e.g. 5 values give 0.25; the table needs at least two
                // values, since lookup reads index length-2.
                this.step = 1.0f / (fArr.length - 1);
                break;
            default:
                this.values = fArr;
                this.step = 1.0f / (fArr.length - 1);
                break;
        }
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        int i = this.mode;
        float f2 = this.step;
        float[] fArr = this.values;
        switch (i) {
            case 0:
                if (f >= 1.0f) {
                    return 1.0f;
                }
                if (f <= 0.0f) {
                    return 0.0f;
                }
                // The index is capped at length-2 so that min+1 stays in range; e.g. 5 values and
                // f=0.6 give index 2 and fraction (0.6-0.5)/0.25=0.4.
                int min = Math.min((int) ((fArr.length - 1) * f), fArr.length - 2);
                float f3 = fArr[min];
                return MathHelper.lerp(fArr[min + 1], f3, (f - (min * f2)) / f2, f3);
            default:
                if (f >= 1.0f) {
                    return 1.0f;
                }
                if (f <= 0.0f) {
                    return 0.0f;
                }
                int min2 = Math.min((int) ((fArr.length - 1) * f), fArr.length - 2);
                float f4 = fArr[min2];
                return MathHelper.lerp(fArr[min2 + 1], f4, (f - (min2 * f2)) / f2, f4);
        }
    }
}
