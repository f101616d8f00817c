package app.dialog;

import androidx.fragment.app.Fragment;

import app.util2.DialogUtils;

/** What the agenda's ad banner does when tapped: it opens the banner's link. */
public final class AgendaDialogs {
    private AgendaDialogs() {
    }

    public static void show(Fragment fragment, String link) {
        DialogUtils.openUrl(fragment, link);
    }
}
