/*
 * RecyclerView that gets its RxBus from the application component in both constructors. On every
 * intercepted touch it posts a KeyboardEvent naming itself with false. It also drops its adapter
 * when detached from the window.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.bus.KeyboardEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;

import javax.inject.Inject;

/**
 * extended recycler view with common functions
 */
public class DravirixRecyclerView extends RecyclerView {

    @Inject
    RxBus bus;

    public DravirixRecyclerView(@NonNull final Context context) {
        super(context);
        // Injection has to finish here, because onInterceptTouchEvent uses bus without a null
        // check.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public DravirixRecyclerView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Posted for every event that passes through interception, including each move. The
        // interception result itself is left to the superclass.
        bus.post(new KeyboardEvent(this, false));
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // release the adapter once the view leaves the window
        setAdapter(null);
    }
}
