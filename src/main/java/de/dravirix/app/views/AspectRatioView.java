/*
 * Reshapes a frame layout to a width-to-height ratio during measurement. The ratio comes from the
 * first styled attribute when the view is inflated through the two- or three-argument
 * constructors, or otherwise from the setters. onMeasure then derives the free side from whichever
 * side the layout params fix, or from a fraction of the parent's fixed height when
 * heightPercentage is set, or from the width when the height spec offers zero. A ratio of 0 turns
 * all reshaping off.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import de.dravirix.app.R;

/**
 * A {@code FrameLayout} with an aspect ratio defined in its XML attribute.
 */

public class AspectRatioView extends FrameLayout
{
    private static final String TAG = "AspectRatioView";
    /**
     * Width divided by height; it stays 1.0 until set, and 0 skips all resizing in onMeasure.
     */
    private float aspectRatio = 1.0f;
    /**
     * Fraction of the parent's fixed height to use; any value at or below 0 leaves that rule off.
     */
    private float heightPercentage = -1.0f;

    public AspectRatioView(@NonNull Context context)
    {
        super(context);
    }

    public AspectRatioView(@NonNull Context context, @Nullable AttributeSet attrs,
                           @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AspectRatioView,
                defStyleAttr, 0);
        // Index 0 is the first attribute of the AspectRatioView styleable. A missing attribute
        // gives null, which parses to 0 and so disables resizing.
        final String aspectRatio = a.getString(0);
        Float ratio;

        if ((ratio = parseAspectRatio(aspectRatio)) == null)
        {
            throw new IllegalArgumentException("Invalid value for attribute \"aspectRation\": "
                    + aspectRatio);
        }
        // A negative ratio such as "-4:3" makes setAspectRatio throw here.
        setAspectRatio(ratio);

        a.recycle();
    }

    public AspectRatioView(@NonNull Context context, @Nullable AttributeSet attrs,
                           @AttrRes int defStyleAttr, @StyleRes int defStyleRes)
    {
        // Reads no attribute, so the ratio stays at its default of 1.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AspectRatioView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public float getAspectRatio() { return aspectRatio; }

    public void setAspectRatio(final float aspectRatio)
    {
        if (aspectRatio < 0) throw new IllegalArgumentException("aspectRatio must not be negative");
        this.aspectRatio = aspectRatio;
    }

    public void setHeightPercentage(float perc)
    {
        heightPercentage = perc;
    }

    public void setAspectRatio(final String aspectRatio) throws NumberFormatException
    {
        Float ratio;
        if ((ratio = parseAspectRatio(aspectRatio)) == null)
        {
            throw new IllegalArgumentException("invalid aspect ratio");
        }
        setAspectRatio(ratio);
    }

    /**
     * Resolves a string representation of an aspect ratio and converts it to a {@link Float}.
     * <p>
     * Valid values for <code>ratio</code> are:
     * <ul>
     *     <li><code>2.5</code></li>
     *     <li><code>9:16</code></li>
     * </ul>
     *
     * @param ratio The aspect ratio.
     * @return {@code 0} if <code>ratio</code> is null, the parsed number if it has no
     * <code>:</code>, <code>x/y</code> for <code>x:y</code>, and {@code 1} if it cannot be parsed.
     */
    public static Float parseAspectRatio(final String ratio)
    {
        if (ratio == null) return 0f;

        // For "16:9" the split gives two parts and 16 / 9 is about 1.78, while "2.5" gives one
        // part that is parsed directly. Input such as "a:b" or "1:2:3" falls through to 1.
        String[] split = ratio.split(":");
        try
        {
            if (split.length == 1) return Float.parseFloat(ratio);
            if (split.length == 2)
            {
                return Float.parseFloat(split[0]) / Float.parseFloat(split[1]);
            }

        } catch (final NumberFormatException ignored)
        {
        }
        return 1f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // With a ratio of 0 the incoming specs pass to the superclass unchanged.
        if (aspectRatio > 0)
        {
            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null)
            {
                // Fixed width, free height: the width is capped by the size the parent offers, and
                // the height follows. With width 300, 400 offered and ratio 1.5, the width stays
                // 300 and the height is round(300 / 1.5) = 200.
                if (layoutParams.width > 0 && layoutParams.height <= 0)
                {
                    final int maxWidth = Math.min(layoutParams.width,
                            MeasureSpec.getSize(widthMeasureSpec));
                    final int newHeight = Math.round((float) maxWidth / aspectRatio);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                    heightMeasureSpec =
                            MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
                }
                // Fixed height, free width: with height 200, 150 offered and ratio 2, the height
                // is capped at 150 and the width becomes 300.
                if (layoutParams.height > 0 && layoutParams.width <= 0)
                {
                    final int maxHeight = Math.min(layoutParams.height,
                            MeasureSpec.getSize(heightMeasureSpec));
                    final int newWidth = Math.round((float) maxHeight * aspectRatio);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
                    heightMeasureSpec =
                            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
                }

                // When neither side is fixed, heightPercentage applies only if the parent's layout
                // height is a fixed pixel value.
                if (layoutParams.height <= 0 && layoutParams.width <= 0 && heightPercentage > 0)
                {
                    final View parent = (View) getParent();
                    if (parent != null && parent.getLayoutParams() != null)
                    {
                        int pHeight = parent.getLayoutParams().height;
                        if (pHeight > 0)
                        {
                            // The compound assignment truncates back to int, so a parent height of
                            // 500 at 0.33 gives 165. The offered height then caps that value, and
                            // the width follows from the ratio.
                            pHeight *= heightPercentage;
                            pHeight = Math.min(pHeight, MeasureSpec.getSize(heightMeasureSpec));
                            final int newWidth = Math.round((float) pHeight * aspectRatio);
                            widthMeasureSpec =
                                    MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
                            heightMeasureSpec =
                                    MeasureSpec.makeMeasureSpec(pHeight, MeasureSpec.EXACTLY);
                        }
                    }
                }

                // Acts only when the height spec still offers 0 pixels. The height then comes from
                // the width: 600 wide at ratio 2 gives 300.
                if (layoutParams.height <= 0 && layoutParams.width <= 0)
                {
                    final int widthMeasured = MeasureSpec.getSize(widthMeasureSpec);
                    final int heightMeasured = MeasureSpec.getSize(heightMeasureSpec);

                    if (heightMeasured == 0 && widthMeasured > 0)
                    {
                        final int newHeight = Math.round((float) widthMeasured / aspectRatio);
                        heightMeasureSpec =
                                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
                    }
                }
            }
        }
        // The adjusted specs are passed on, so the frame and its children are measured against the
        // reshaped size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
