/*
 * An image view whose height follows its drawable's aspect ratio at whatever width it is offered.
 * Without a drawable of positive intrinsic width, it falls back to normal measuring.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioImageView extends AppCompatImageView
{
    private final Context context;

    public AspectRatioImageView(Context context)
    {
        super(context);
        this.context = context;
    }

    public AspectRatioImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // The positive-width check guards the division below; a drawable with no intrinsic size
        // reports -1.
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0)
        {
            int intrinsicWidth = getDrawable().getIntrinsicWidth();
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // Scale the drawable's height to the measured width, keeping its aspect ratio
            int height = getDrawable().getIntrinsicHeight() * width / intrinsicWidth;
            // For a 200x100 drawable at width 600, the height is 100 * 600 / 200 = 300.
            // Multiplying before the integer division loses less precision.
            setMeasuredDimension(width, height);
        } else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
