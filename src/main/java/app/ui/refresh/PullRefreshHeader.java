/*
 * Pull-to-refresh header that shows an arrow, a spinner and a text label. The first measure pass
 * fills in missing vertical padding and then records the tallest child. Later passes use that
 * height to centre the content inside exact heights. setPrimaryColors reports the background
 * colour to the attached listener and can tint the label, arrow and spinner. Progress callbacks
 * reveal and animate the spinner, and detaching cancels those animations.
 */
package app.ui.refresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.progress.ProgressState;

import app.policy.ParseOptions;

import app.ui.gesture.CropGestureListener;

import spinner.LoadingSpinnerDrawable;

import app.ui.util.DensityUtil;

import app.ui.widget.RefreshLayout;

public abstract class PullRefreshHeader extends RefreshLayout {
    public int currentColor;
    public ImageView spinnerView;
    public TextView textView;
    public ImageView arrowView;
    public ArrowDrawable arrowDrawable;
    public LoadingSpinnerDrawable spinnerDrawable;
    public int animDuration;
    public boolean colorSet;
    public boolean inColorUpdate;
    public CropGestureListener colorListener;
    public int paddingTop;
    public int paddingBottom;
    /**
     * Stays 0 until the first measure finishes, so it also marks whether the one-time padding
     * setup and child scan are still pending.
     */
    public int maxChildHeight;

    public PullRefreshHeader(Context context) {
        super(context);
        animDuration = 500;
        paddingTop = 20;
        paddingBottom = 20;
        maxChildHeight = 0;
        mode = ParseOptions.STRICT;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ImageView arrowImage = arrowView;
        ImageView spinnerImage = spinnerView;
        arrowImage.animate().cancel();
        spinnerImage.animate().cancel();
        // The spinner drawable is stopped only if it is Animatable and still running.
        Drawable drawable = spinnerView.getDrawable();
        if(drawable instanceof Animatable) {
            Animatable animatable = (Animatable)drawable;
            if(animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public final void onMeasure(int width, int height) {
        int size1, size2, maxHeight;
        // One-time setup: a top or bottom padding of zero becomes 20 dp, while left and right
        // padding are kept.
        if(maxChildHeight == 0) {
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();
            if(paddingTop == 0 || paddingBottom == 0) {
                size1 = getPaddingLeft();
                size2 = getPaddingRight();
                if(paddingTop == 0) {
                    paddingTop = DensityUtil.dpToPx(20.0F);
                }

                if(paddingBottom == 0) {
                    maxHeight = DensityUtil.dpToPx(20.0F);
                } else {
                    maxHeight = paddingBottom;
                }

                paddingBottom = maxHeight;
                setPadding(size1, paddingTop, size2, paddingBottom);
            }

            setClipToPadding(false);
        }

        // 1073741824 is MeasureSpec.EXACTLY.
        if(MeasureSpec.getMode(height) == 1073741824) {
            size1 = MeasureSpec.getSize(height);
            maxHeight = maxChildHeight;
            // Example: an exact height of 80 with a tallest child of 120 gives padding (80 - 120)
            // / 2 = -20 on top and bottom. Before the first scan maxChildHeight is 0, so the
            // padding becomes 0.
            if(size1 < maxHeight) {
                // Content is taller than the exact height: negative padding keeps it centred
                maxHeight = (size1 - maxHeight) / 2;
                setPadding(getPaddingLeft(), maxHeight, getPaddingRight(), maxHeight);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Heights that are not exact get the padding saved during the first pass.
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }

        super.onMeasure(width, height);
        // Children are scanned only once; later measures reuse the recorded height even if a child
        // grows.
        if(maxChildHeight == 0) {
            for(int i = 0; i < getChildCount(); ++i) {
                maxHeight = getChildAt(i).getMeasuredHeight();
                if(maxChildHeight < maxHeight) {
                    maxChildHeight = maxHeight;
                }
            }
        }
    }

    @Override
    public void setPrimaryColors(int... values) {
        if(values.length > 0) {
            // Bitmap backgrounds skip colour reporting. inColorUpdate stops recursion if the
            // listener calls back into this method.
            if(!(getBackground() instanceof BitmapDrawable) && !inColorUpdate) {
                int color = values[0];
                inColorUpdate = true;
                currentColor = color;
                CropGestureListener iGestureListener = colorListener;
                if(iGestureListener != null) {
                    iGestureListener.onColorChanged(this, color);
                }

                inColorUpdate = false;
            }

            if(!colorSet) {
                // A second colour, when given, tints the label, arrow and spinner through
                // applyColor.
                if(values.length > 1) {
                    applyColor(values[1]);
                }

                colorSet = false;
            }
        }
    }

    @Override
    public final void onListenerAttached(CropGestureListener iGestureListener, int width, int height) {
        // The listener is stored and is given the current colour at once, even if that colour was
        // set before it attached.
        colorListener = iGestureListener;
        iGestureListener.onColorChanged(this, currentColor);
    }

    /**
     * Each drawable that exists gets its paint recoloured, and its view is invalidated so it
     * redraws.
     */
    public final void applyColor(int color) {
        colorSet = true;
        textView.setTextColor(color);
        if(arrowDrawable != null) {
            arrowDrawable.paint.setColor(color);
            arrowView.invalidateDrawable(arrowDrawable);
        }

        if(spinnerDrawable != null) {
            spinnerDrawable.paint.setColor(color);
            spinnerView.invalidateDrawable(spinnerDrawable);
        }

    }

    @Override
    public final void onProgressUpdate(ProgressState progressState, int i, int height) {
        ImageView spinnerImage = spinnerView;
        // 0 is View.VISIBLE, so the animation starts only on the first update that finds the
        // spinner hidden.
        if(spinnerImage.getVisibility() != 0) {
            spinnerImage.setVisibility(0);
            Drawable drawable = spinnerView.getDrawable();
            if(drawable instanceof Animatable) {
                ((Animatable)drawable).start();
            } else {
                // A drawable that is not Animatable is rotated 36000 degrees over 100000 ms, which
                // is 100 turns at 360 degrees a second.
                spinnerImage.animate().rotation((float)36000).setDuration(100000L);
            }

        }
    }

    @Override
    public final void onProgressComplete(ProgressState progressState, int i, int height) {
        // Completion behaves exactly like an update: it shows and animates the spinner if it is
        // still hidden.
        onProgressUpdate(progressState, i, height);
    }
}
