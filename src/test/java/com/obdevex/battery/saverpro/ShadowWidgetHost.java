package com.obdevex.battery.saverpro;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home screen's part that Robolectric leaves out: an update sent for a provider reaches each
 * of its widgets, and a part update adds to the whole, as a launcher does.
 */
@Implements(AppWidgetManager.class)
public class ShadowWidgetHost extends ShadowAppWidgetManager {
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		// Sends the same views to every widget id of the provider.
		updateAppWidget(getAppWidgetIds(provider), views);
	}

	/** A part update is merged into what the widget was last sent, and the whole is shown. */
	@Implementation
	protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
		Map<Integer, Object> widgets = ReflectionHelpers.getField(this, "widgetInfos");
		for (int id : ids) {
			// Reads Robolectric's private fields by name. Each id must have had a full update
			// first; otherwise there is nothing to merge into.
			RemoteViews last = ReflectionHelpers.getField(widgets.get(id), "lastRemoteViews");
			last.mergeRemoteViews(views);
			updateAppWidget(id, last);
		}
	}
}
