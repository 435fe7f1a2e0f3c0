/*
 * Serves the widget's list: for each binding intent, which carries the widget id, it returns a new
 * NewsViewsFactory built from it.
 */
package de.dravirix.app.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class NewsWidgetRemoteViewsService extends RemoteViewsService {

    public NewsWidgetRemoteViewsService() {
        super();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new NewsViewsFactory(intent);
    }
}
