package app.screens;

import android.view.View;

import app.model.EventData;
import app.util2.DialogUtils;

/**
 * The action buttons of a partner's page (EventDetailFragment), by kind: 1 dials the phone number;
 * the others open the link their button stands for (0 datetime, 2 and 3 link, 4 areaMaps, 5 tags,
 * 6 gmaps, 7 website, 8 twitter). A button without its value is hidden, so it is never tapped.
 */
public final class PartnerActionListener implements View.OnClickListener {
    public final EventDetailFragment fragment;
    public final int kind;

    public PartnerActionListener(EventDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EventData event = this.fragment.event;
        if (event == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                DialogUtils.openLink(this.fragment, event.datetime);
                return;
            case 1:
                DialogUtils.dialPhone(this.fragment, event.phone);
                return;
            case 2:
            case 3:
                DialogUtils.openLink(this.fragment, event.link);
                return;
            case 4:
                DialogUtils.openLink(this.fragment, event.areaMaps);
                return;
            case 5:
                DialogUtils.openLink(this.fragment, event.tags);
                return;
            case 6:
                DialogUtils.openLink(this.fragment, event.gmaps);
                return;
            case 7:
                DialogUtils.openLink(this.fragment, event.website);
                return;
            default:
                DialogUtils.openLink(this.fragment, event.twitter);
                return;
        }
    }
}
