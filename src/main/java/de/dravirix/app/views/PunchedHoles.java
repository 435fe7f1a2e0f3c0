package de.dravirix.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import de.dravirix.app.R;

/**
 * The Class PunchedHoles.
 */
public class PunchedHoles extends View {

	private Drawable punchedHole;

	private int intrinsicHeight = 0;
	private int intrinsicWidth = 0;
	private int spacing = 0;

	/**
	 * Instantiates a new punched holes.
	 * 
	 * @param context the context
	 */
	public PunchedHoles(Context context) {
		super(context);

		init(context);

	}

	/**
	 * Instantiates a new punched holes.
	 * 
	 * @param context the context
	 * @param attrs the attrs
	 */
	public PunchedHoles(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);

	}

	/**
	 * Loads the hole drawable and takes its size.
	 * 
	 * @param context the context
	 */
	private void init(Context context) {

		punchedHole = context.getDrawable(R.drawable.punched_hole);

		if (punchedHole != null) {
			intrinsicHeight = punchedHole.getIntrinsicHeight();
			intrinsicWidth = punchedHole.getIntrinsicWidth();

			// just a default spacing of 1x the height of the hole
			spacing = intrinsicHeight;
		}
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Holes are stacked top to bottom and the leftover space is split evenly above and below. The
	 * height plus one spacing is divided by hole plus spacing, because n holes need n-1 gaps. For
	 * example, a height of 100 with holes and spacing of 10 gives 110/20 = 5 holes and an offset
	 * of 10/2 = 5.
	 */
	@Override
	protected void onDraw(final Canvas canvas) {

		super.onDraw(canvas);

		int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

		int number_of_holes = (height + spacing) / (intrinsicHeight + spacing);
		int yoffset = ((height + spacing) % (intrinsicHeight + spacing)) / 2;

		int xleft = this.getPaddingLeft();
		int ytop = yoffset + this.getPaddingTop();

		for (int i = number_of_holes; i > 0; --i) {
			punchedHole.setBounds(xleft, ytop, xleft + intrinsicWidth, ytop + intrinsicHeight);
			punchedHole.draw(canvas);
			ytop += intrinsicHeight + spacing;
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

		final int widthMeasure = MeasureSpec.getMode(widthMeasureSpec);

		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// The preferred width is one hole plus horizontal padding. The height is always the size
		// the parent offers, whatever its mode.
		int resultWidth = intrinsicWidth + this.getPaddingLeft() + this.getPaddingRight();

		switch (widthMeasure) {

			case MeasureSpec.EXACTLY:
				resultWidth = widthSize;
				break;

			case MeasureSpec.AT_MOST:
				resultWidth = Math.min(resultWidth, widthSize);
				break;

			default:
		}

		setMeasuredDimension(resultWidth, heightSize);
	}
}
