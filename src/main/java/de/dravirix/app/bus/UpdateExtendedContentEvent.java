/*
 * Immutable bus event asking to show or hide an extended view named by a string, and carrying a
 * Context.
 */
package de.dravirix.app.bus;

import android.content.Context;

public class UpdateExtendedContentEvent implements RxBus.Event {

    final String extendedView;
    final Boolean showOrHide;
    final Context context;

    public UpdateExtendedContentEvent(Context context, String extendedView, boolean showOrHide){
        this.context = context;
        this.extendedView = extendedView;
        // The primitive argument is boxed into a new Boolean object, so doShow never returns null.
        this.showOrHide = new Boolean(showOrHide);
    }

    public Boolean doShow(){
        return showOrHide;
    }

    public String getExtendedViewName(){
        return extendedView;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + ", extendedView:" + extendedView + ", showOrHide:" + showOrHide;
    }
}
