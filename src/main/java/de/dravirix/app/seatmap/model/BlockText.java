/*
 * Mutable holder of what is needed to draw one block label: the string, its rotation, text size,
 * typeface and two colours, plus the centre point and outline path that place it on the map.
 */
package de.dravirix.app.seatmap.model;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * A label drawn on a block: text, style and the quad it sits in.
 */
public class BlockText {
    private String text;
    private float angle;
    private float textSize;
    private Typeface typeface;
    /**
     * Both colours are packed ARGB ints in the form android.graphics.Color uses.
     */
    private int textColor;
    private int backgroundColor;
    /**
     * center and path are stored by reference, so a PointF or Path that is changed after it was
     * set also changes this label.
     */
    private PointF center;
    private Path path;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public PointF getCenter() {
        return center;
    }

    public void setCenter(PointF center) {
        this.center = center;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
