// Stand-in for TileView's TileEnhancer (com.qozix:tileview, not served): draws over the map area given in map
// coordinates.
package com.qozix.tileview.tiles;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface TileEnhancer {
    void drawOn(Canvas canvas, RectF bounds);
}
