package de.dravirix.app.components;

/**
 * Interface for components with adapter
 * Should stop the adapter if the component is paused.
 * Adapter stop could be used for stopping async loading
 *
 */
public interface AdapterStop {
    /**
     * Called when the component pauses, to stop any adapter loading in the background.
     */
    void stopAdapter();
}
