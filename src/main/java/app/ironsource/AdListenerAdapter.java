/*
 * Empty ImpressionDataListener: every impression reported to onImpressionSuccess is dropped, so a
 * subclass overrides that one callback only when it needs the data.
 */
package app.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

/**
 * IronSource impression-data listener that ignores every impression; subclasses override what they
 * need.
 */
public class AdListenerAdapter implements ImpressionDataListener {
    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
    }
}
