// Stand-in for TileView (com.qozix:tileview, not served), a pan-and-zoom view that draws a large image from tiles.
// Map rendering is outside work here: this keeps the map size, scale and scroll, places the markers, forwards taps,
// drags and pinches, and draws the tile enhancer over the whole map instead of loading tile images.
package com.qozix.tileview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.qozix.tileview.tiles.TileEnhancer;
import com.qozix.tileview.tiles.selector.TileSetSelectorClosest;

import java.util.ArrayList;
import java.util.List;

public class TileView extends ViewGroup {

    public interface TileViewEventListener {
        void onScrollChanged(int x, int y);

        void onRenderStart();

        void onRenderComplete();

        void onScaleChanged(double scale);

        void onTap(int x, int y);
    }

    public static class TileViewEventListenerImplementation implements TileViewEventListener {
        public void onScrollChanged(int x, int y) {
        }

        public void onRenderStart() {
        }

        public void onRenderComplete() {
        }

        public void onScaleChanged(double scale) {
        }

        public void onTap(int x, int y) {
        }
    }

    private final List<TileViewEventListener> listeners = new ArrayList<>();
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;
    private int baseWidth;
    private int baseHeight;
    private double scale = 1;
    private double minScale = 0;
    private double maxScale = 1;
    private TileEnhancer tileEnhancer;

    public TileView(Context context) {
        super(context);
        setWillNotDraw(false);
        // No fling or double-tap zoom is handled here, so the map stops when the finger lifts and
        // a double tap does nothing; TileView handles both.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (TileViewEventListener listener : new ArrayList<>(listeners)) {
                    listener.onTap((int) e.getX() + getScrollX(), (int) e.getY() + getScrollY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollTo(getScrollX() + (int) dx, getScrollY() + (int) dy);
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the current scroll origin here, while TileView keeps the point
                // under the pinch focus in place.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setSize(int width, int height) {
        baseWidth = width;
        baseHeight = height;
        requestLayout();
    }

    /**
     * Ignored here; in TileView it keeps the scale from going below the one that fills the view.
     */
    public void setScaleToFit(boolean shouldScaleToFit) {
    }

    public void setScaleLimits(double min, double max) {
        minScale = min;
        maxScale = max;
        setScale(scale);
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double newScale) {
        newScale = Math.max(minScale, Math.min(maxScale, newScale));
        if (newScale == scale) {
            return;
        }
        scale = newScale;
        scrollTo(getScrollX(), getScrollY());
        requestLayout();
        invalidate();
        for (TileViewEventListener listener : new ArrayList<>(listeners)) {
            listener.onScaleChanged(scale);
        }
    }

    /** Detail levels name the tile images per scale; no tiles are loaded here. */
    public void addDetailLevel(float detailScale, String pattern, String downsample, int tileWidth, int tileHeight) {
    }

    /**
     * Ignored here, as no tiles are drawn; TileView fades tiles in when they appear while this is
     * enabled.
     */
    public void setTransitionsEnabled(boolean enabled) {
    }

    public void setTileSetSelector(TileSetSelectorClosest selector) {
    }

    public void setTileEnhancer(TileEnhancer enhancer) {
        tileEnhancer = enhancer;
    }

    public void addTileViewEventListener(TileViewEventListener listener) {
        listeners.add(listener);
    }

    /** Map coordinates as given (no custom coordinate bounds are set). */
    public Point translate(double x, double y) {
        return new Point((int) x, (int) y);
    }

    public void moveToAndCenter(double x, double y) {
        scrollTo((int) (x * scale - getWidth() / 2.0), (int) (y * scale - getHeight() / 2.0));
    }

    /**
     * Jumps at once here, where TileView animates the slide to the new centre.
     */
    public void slideToAndCenter(Point point) {
        scrollTo(point.x - getWidth() / 2, point.y - getHeight() / 2);
    }

    /** Back to no scroll and scale 1 within the limits. */
    public void reset() {
        scrollTo(0, 0);
        setScale(1);
    }

    public View addMarker(View view, double x, double y) {
        addView(view, new MarkerParams(x, y));
        return view;
    }

    public void removeMarker(View view) {
        removeView(view);
    }

    public void clear() {
        invalidate();
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /**
     * Both callbacks fire at once here, around a plain redraw; TileView reports completion only
     * after its tiles have been decoded and drawn.
     */
    public void requestRender() {
        for (TileViewEventListener listener : new ArrayList<>(listeners)) {
            listener.onRenderStart();
        }
        invalidate();
        for (TileViewEventListener listener : new ArrayList<>(listeners)) {
            listener.onRenderComplete();
        }
    }

    public void pause() {
    }

    public void destroy() {
        listeners.clear();
        removeAllViews();
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, (int) (baseWidth * scale) - getWidth());
        int maxY = Math.max(0, (int) (baseHeight * scale) - getHeight());
        super.scrollTo(Math.max(0, Math.min(maxX, x)), Math.max(0, Math.min(maxY, y)));
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (TileViewEventListener listener : new ArrayList<>(listeners)) {
            listener.onScrollChanged(x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = pinch.onTouchEvent(event);
        return gestures.onTouchEvent(event) || handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Markers are anchored at their bottom centre on their scaled map position. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof MarkerParams)) {
                continue;
            }
            MarkerParams position = (MarkerParams) child.getLayoutParams();
            int left = (int) (position.x * scale) - child.getMeasuredWidth() / 2;
            int top = (int) (position.y * scale) - child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tileEnhancer != null && baseWidth > 0 && baseHeight > 0) {
            canvas.save();
            canvas.scale((float) scale, (float) scale);
            tileEnhancer.drawOn(canvas, new RectF(0, 0, baseWidth, baseHeight));
            canvas.restore();
        }
    }

    private static class MarkerParams extends LayoutParams {
        final double x;
        final double y;

        MarkerParams(double x, double y) {
            super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.x = x;
            this.y = y;
        }
    }
}
