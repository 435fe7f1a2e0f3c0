/*
 * Frame layout whose top two children serve as front and back of a card turned by rotating around
 * Y or X. showSide sets which of them is visible from frontShown whenever a child is added.
 * flipTheView chains two half-length animators: it turns the shown side to 90 degrees, swaps
 * visibility, then turns the other side in from -90. animating blocks overlapping flips, and
 * flipped stops repeats when flip-once is on.
 */
package de.dravirix.app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card with a front (the last child) and a back (the child below it) that turns over, around its vertical axis
 * (horizontal type) or its horizontal axis (vertical type): the visible side turns away in the first half of the
 * flip duration, the other side turns in in the second half.
 */
public class EasyFlipView extends FrameLayout {

    /**
     * Whole flip in milliseconds; each half runs flipDuration / 2, so 400 gives two 200 ms halves.
     */
    private int flipDuration = 400;
    private boolean flipEnabled = true;
    private boolean flipOnceEnabled = false;
    private boolean flipOnTouch = true;
    private boolean horizontal = true;
    private boolean frontShown = true;
    /**
     * Set after the first completed flip; read only when flip-once is on.
     */
    private boolean flipped = false;
    private boolean animating = false;

    public EasyFlipView(Context context) {
        super(context);
    }

    public void setFlipDuration(int flipDuration) {
        this.flipDuration = flipDuration;
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    /** The card starts with its front side up. */
    public void setFlipTypeFromFront() {
        frontShown = true;
        showSide();
    }

    public void setFlipOnceEnabled(boolean flipOnceEnabled) {
        this.flipOnceEnabled = flipOnceEnabled;
    }

    public void setFlipOnTouch(boolean flipOnTouch) {
        this.flipOnTouch = flipOnTouch;
    }

    /**
     * The axis is read when a flip starts, so changing it leaves a running flip as it is.
     */
    public void setToHorizontalType() {
        horizontal = true;
    }

    public void setToVerticalType() {
        horizontal = false;
    }

    public boolean isFrontSide() {
        return frontShown;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The newest child becomes the front and is shown, and the one below it is hidden; deeper
        // children are left alone.
        showSide();
    }

    /** Turns the card over (once only when flip-once is set). */
    public void flipTheView() {
        if (!flipEnabled || animating || getChildCount() < 2 || (flipOnceEnabled && flipped)) {
            return;
        }
        View shown = frontShown ? getFront() : getBack();
        View hidden = frontShown ? getBack() : getFront();
        String property = horizontal ? "rotationY" : "rotationX";
        ObjectAnimator out = ObjectAnimator.ofFloat(shown, property, 0f, 90f).setDuration(flipDuration / 2);
        ObjectAnimator in = ObjectAnimator.ofFloat(hidden, property, -90f, 0f).setDuration(flipDuration / 2);
        animating = true;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Rotation is reset so this side lies flat if it is made visible outside a flip,
                // for example by showSide.
                shown.setVisibility(INVISIBLE);
                shown.setRotationX(0f);
                shown.setRotationY(0f);
                hidden.setVisibility(VISIBLE);
                in.start();
            }
        });
        in.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // frontShown changes only when the second half ends, so isFrontSide reports the
                // old side during the flip.
                frontShown = !frontShown;
                flipped = true;
                animating = false;
            }
        });
        out.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the press is what lets this view receive the lift-off that triggers the flip.
        if (flipOnTouch && isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (flipOnTouch && isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            flipTheView();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private View getFront() {
        // The last child is drawn on top in a FrameLayout. With no children the index is -1, for
        // which ViewGroup.getChildAt returns null; showSide checks for that.
        return getChildAt(getChildCount() - 1);
    }

    private View getBack() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 2) : null;
    }

    private void showSide() {
        View front = getFront();
        View back = getBack();
        if (front != null) {
            front.setVisibility(frontShown ? VISIBLE : INVISIBLE);
        }
        if (back != null) {
            back.setVisibility(frontShown ? INVISIBLE : VISIBLE);
        }
    }
}
