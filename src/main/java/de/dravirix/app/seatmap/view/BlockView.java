/*
 * Draws one seat-map block as a single view: the outlines of all its hulls are merged into one
 * path, which is filled and stroked, and each block text is drawn on its own coloured shape,
 * rotated about its centre. The constructor merges the hull paths, measures their bounds, widens
 * them by the stroke width and shifts the path so that the widened corner becomes the view origin.
 * getPosition returns that corner so the view can be placed there in map space. Text shapes and
 * centres stay in map coordinates, so onDraw applies the same shift to the canvas before drawing
 * each one.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import de.dravirix.app.R;
import de.dravirix.app.seatmap.model.Block;
import de.dravirix.app.seatmap.model.BlockText;
import de.dravirix.app.seatmap.model.Hull;

import java.util.List;

public class BlockView extends SelectionView {

    private final int                strokeWidth;
    private final Path               path;
    private final RectF              bounds;
    private final Paint              fillPaint   = new Paint();
    private final Paint              strokePaint = new Paint();
    private final Paint              textPaint   = new Paint();
    private final Block              block;

    public BlockView(final Context context, final Block block) {
        super(context);

        this.block = block;
        this.strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.seatmap_block_view_stroke_width);

        path = new Path();
        for (Hull hull : block.getHulls()) {
            path.addPath(hull.getPath());
        }

        bounds = new RectF();
        // The bounds are widened by the stroke width on every side so the stroke, which is centred
        // on the outline, is not clipped; a negative inset grows the rectangle.
        path.computeBounds(bounds, true);
        bounds.inset(-strokeWidth, -strokeWidth);

        Matrix transformMatrix = new Matrix();
        // Moving the path by minus the bounds corner puts that corner at the view origin; for
        // example, bounds starting at (120, 80) shift every point by (-120, -80).
        transformMatrix.setTranslate(-bounds.left, -bounds.top);
        path.transform(transformMatrix);

        fillPaint.setColor(Color.parseColor("#4CFFFFFF"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        strokePaint.setColor(getStrokeColor());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
    }

    @Override
    public PointF getPosition() {
        return new PointF(bounds.left, bounds.top);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        List<BlockText> blockTexts = block.getBlockTexts();
        if (blockTexts != null) {
            for (BlockText blockText : blockTexts) {
                textPaint.setColor(blockText.getBackgroundColor());
                canvas.save();
                // Block text paths are in map coordinates, so the canvas gets the same shift that
                // was built into the block path.
                canvas.translate(-bounds.left, -bounds.top);
                canvas.drawPath(blockText.getPath(), textPaint);
                canvas.restore();

                final PointF textPos = blockText.getCenter();

                textPaint.setTypeface(blockText.getTypeface());
                textPaint.setTextSize(blockText.getTextSize());
                textPaint.setColor(blockText.getTextColor());
                float textWidth = textPaint.measureText(blockText.getText());
                // ascent is negative, so this sum is usually negative, and subtracting half of it
                // lowers the baseline to centre the glyphs; ascent -30 and descent 8 give -22, so
                // the baseline sits 11 px below the centre.
                float textHeight = textPaint.ascent() + textPaint.descent();

                canvas.save();
                canvas.translate(-bounds.left, -bounds.top);
                // The angle is in radians and Canvas.rotate takes degrees, so an angle of pi/2
                // becomes 90.
                canvas.rotate((float) (blockText.getAngle() * 180f / Math.PI), textPos.x, textPos.y);
                canvas.drawText(blockText.getText(), textPos.x + textWidth / -2.0f, textPos.y + textHeight / -2.0f, textPaint);
                canvas.restore();
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Each side is the already widened bounds plus twice the stroke width, rounded to whole
        // pixels.
        int x = Math.round(bounds.width()) + strokeWidth * 2;
        int y = Math.round(bounds.height()) + strokeWidth * 2;
        int widthMode = MeasureSpec.getMode(0);
        int heightMode = MeasureSpec.getMode(0);

        int w = resolveSize(x, widthMode);
        int h = resolveSize(y, heightMode);

        setMeasuredDimension(w, h);
    }

}
