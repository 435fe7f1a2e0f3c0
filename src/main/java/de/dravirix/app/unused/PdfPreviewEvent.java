/*
 * Bus event that carries one file path, returned by getFileName, and reports its own simple class
 * name as its event info.
 */
package de.dravirix.app.unused;

import de.dravirix.app.bus.RxBus;

public class PdfPreviewEvent implements RxBus.Event {
    private final String filePath;

    public PdfPreviewEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return filePath;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName();
    }
}
