package de.dravirix.app.generated.callback;

/**
 * Forwards clicks to a {@link Listener} together with the id of the bound source.
 */
public final class OnClickListener implements android.view.View.OnClickListener{
    /**
     * Every click is forwarded to this listener along with the fixed source id, letting one
     * listener serve several views.
     */
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
