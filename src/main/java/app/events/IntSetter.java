/*
 * Carries an int value and a mode selector that serve two roles. As a listener call, invoke passes
 * the value to a PlayerListener as its position (mode 0) or speed (mode 1), or for any other mode
 * stores it on a MetricsCollector. As a POI paragraph property fetcher, fetch treats the same
 * value as a tab-stop index. The meaning of value therefore depends entirely on which role and
 * mode the caller uses.
 */
package app.events;

import java.util.function.Consumer;

import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.util.Units;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;

import app.analytics.EventInfo;
import app.analytics.MetricsCollector;
import app.media.PlayerListener;
import app.media.Range;
import app.paragraph.ParagraphContext;
import app.util.ListenerCall;

public final class IntSetter implements ListenerCall, ParagraphPropertyFetcher.ParaPropFetcher {
    public final int mode;
    public final int value;

    // Always runs in mode 2 (metrics collector update)
    public IntSetter(EventInfo info, int value, Range oldRange, Range newRange) {
        this.mode = 2;
        this.value = value;
    }

    public IntSetter(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void invoke(Object o) {
        switch (this.mode) {
            case 0:
                ((PlayerListener) o).setPosition(this.value);
                return;
            case 1:
                ((PlayerListener) o).setSpeed(this.value);
                return;
            default:
                MetricsCollector collector = (MetricsCollector) o;
                // Dereferences the collector so that a null argument fails here with
                // NullPointerException before any field is written.
                collector.getClass();
                // Value 1 also switches the collector on; other values change mode but leave
                // enabled as it was, so this path never sets it back to false.
                if (this.value == 1) {
                    collector.enabled = true;
                }
                collector.mode = this.value;
                return;
        }
    }

    @Override
    public void fetch(CTTextParagraphProperties paragraphTextProperties, Consumer pa) {
        // The tab stop at index value, in points (XSLFTextParagraph.getTabStop's fetcher).
        if (paragraphTextProperties.isSetTabLst() && this.value < paragraphTextProperties.getTabLst().sizeOfTabArray()) {
            // Only in-range indexes reach this call: with three tab stops, values 0 to 2 pass the
            // check, while 3 or more skip it and the consumer is never called.
            pa.accept(Units.toPoints(POIXMLUnits.parseLength(paragraphTextProperties.getTabLst().getTabArray(this.value).xgetPos())));
        }
    }
}
