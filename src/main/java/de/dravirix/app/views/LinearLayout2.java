/*
 * Sizes a LinearLayout by an aspect ratio (width divided by height) in one of two ways. If a ratio
 * is set on this view, onMeasure turns both measure specs into EXACTLY specs that keep that ratio
 * and measures once. Otherwise, if the first child is a visible AspectRatioView with a positive
 * ratio, onMeasure measures once, sizes that child from the result, and measures again. Every pass
 * that goes through measureWithTextViewFix first, in horizontal orientation, raises the minimum
 * height so that TextView children can show their minimum line count.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LinearLayout2 extends LinearLayout {

    /**
     * Zero means no fixed ratio, so onMeasure falls back to the first child's ratio;
     * setAspectRatio(float) keeps the value non-negative.
     */
    private float aspectRatio = 0;

    public LinearLayout2(Context context) {
        super(context);
    }

    public LinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayout2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(aspectRatio > 0) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if(layoutParams != null) {
                // A fixed width with no fixed height drives the height, capped by the parent's
                // offered width. For example, ratio 1.5 and width 300 give height 200.
                if(layoutParams.width > 0 && layoutParams.height <= 0) {
                    int size = Math.min(layoutParams.width, MeasureSpec.getSize(widthMeasureSpec));
                    int height = Math.round(size/aspectRatio);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                } else if(layoutParams.height > 0 && layoutParams.width <= 0) {
                    int size = Math.min(layoutParams.height, MeasureSpec.getSize(heightMeasureSpec));
                    int width = Math.round(size*aspectRatio);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                } else if (MeasureSpec.getSize(widthMeasureSpec) > 0) {
                    int size = MeasureSpec.getSize(widthMeasureSpec);
                    int height = Math.round(size/aspectRatio);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                } else if (heightMeasureSpec > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    int width = Math.round(size*aspectRatio);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                }
            }
            // The early return skips the child-ratio logic below, so a ratio on this view takes
            // precedence over one from a child.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if(getChildCount() > 0) {
            View view = getChildAt(0);
            // Only the first child is checked, and only while it is not GONE.
            if(view.getVisibility() != GONE && view instanceof AspectRatioView) {
                float aspectRatio = ((AspectRatioView) view).getAspectRatio();
                if(aspectRatio > 0) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if(layoutParams != null) {
                        switch (getOrientation()) {

                            case HORIZONTAL:
                                if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                                    // The child's width is zeroed so the first pass finds this
                                    // layout's height without the child's old width. The child
                                    // then gets height times ratio, so a measured height of 100
                                    // with ratio 1.6 gives 160. The final measure below uses that
                                    // width.
                                    layoutParams.width = 0;
                                    measureWithTextViewFix(widthMeasureSpec, heightMeasureSpec);
                                    layoutParams.width = Math.round(getMeasuredHeight()*aspectRatio);
                                }
                                break;

                            case VERTICAL:
                                if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                                    // Same two-pass scheme as the horizontal case, along the other
                                    // axis. A measured width of 320 with ratio 1.6 gives the child
                                    // a height of 200 for the final measure.
                                    layoutParams.height = 0;
                                    measureWithTextViewFix(widthMeasureSpec, heightMeasureSpec);
                                    layoutParams.height = Math.round(getMeasuredWidth()/aspectRatio);
                                }
                                break;
                        }
                    }
                }
            }
        }

        measureWithTextViewFix(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This method starts from getMinimumHeight() and only ever raises it, so within this class the
     * minimum height never shrinks across measures.
     */
    private void measureWithTextViewFix(int widthMeasureSpec, int heightMeasureSpec) {
        if(getOrientation() == HORIZONTAL) {
            int minimumHeight = getMinimumHeight();

            //check TextViews with setLines() method
            for(int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // TextView reports -1 here when its minimum height was set in pixels rather
                    // than lines, so those views are skipped.
                    int minLines = textView.getMinLines();
                    if (minLines > 0) {
                        // For example, 2 minimum lines with a line height of 40 require at least
                        // 80 pixels.
                        int minTextViewHeight = minLines * textView.getLineHeight();
                        minimumHeight = Math.max(minimumHeight, minTextViewHeight);
                    }
                }
            }

            setMinimumHeight(minimumHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Zero is accepted and turns off the fixed ratio. Negative values are rejected.
     */
    public void setAspectRatio(float aspectRatio) {
        if(aspectRatio < 0) {
            throw new IllegalArgumentException("aspectRatio must not be negative");
        }

        this.aspectRatio = aspectRatio;
    }

    /**
     * Parsing is delegated to AspectRatioView.parseAspectRatio. A null result becomes an
     * IllegalArgumentException, and a valid string goes through the float setter's negativity
     * check.
     */
    public void setAspectRatio(String aspectRatioString) throws NumberFormatException {
        Float aspectRatio = AspectRatioView.parseAspectRatio(aspectRatioString);
        if(aspectRatio != null) {
            setAspectRatio(aspectRatio);
        }
        else {
            throw new IllegalArgumentException("invalid aspect ratio");
        }
    }
}
