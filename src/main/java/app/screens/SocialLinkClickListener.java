/*
 * Opens one of the stored links of the conference value when a view is clicked. Each instance is
 * fixed to one kind at construction, and onClick picks the matching field. Every kind except 2
 * goes through DialogUtils.openLink, while kind 2 opens in a browser tinted with the session's
 * primary colour.
 */
package app.screens;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.base.BaseFragment;
import app.util2.DialogUtils;
import app.sync.AppConfig;

/** Opens one of the conference's social links; {@code kind} selects which one. */
public final class SocialLinkClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select a specific link; any other value, including negatives, falls to the
     * default branch.
     */
    public final int kind;
    public final ConferenceDetailFragment fragment;
    public final com.bumptech.glide.e_2 conference;

    public SocialLinkClickListener(ConferenceDetailFragment conferenceDetailFragment, com.bumptech.glide.e_2 conference, int i) {
        this.kind = i;
        this.fragment = conferenceDetailFragment;
        this.conference = conference;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                String str = (String) conference.m;
                // A null field throws NullPointerException here, before openLink is called; the
                // other link cases do the same.
                Intrinsics.checkNotNullExpressionValue(str, "socialInstagram");
                DialogUtils.openLink(fragment, str);
                break;
            case 1:
                String str2 = (String) conference.l;
                Intrinsics.checkNotNullExpressionValue(str2, "socialYouTube");
                DialogUtils.openLink(fragment, str2);
                break;
            case 2:
                BaseFragment baseFragment = fragment;
                AppConfig session = baseFragment.getSession();
                // This case has no null check. The tint is the session's primary colour, or a
                // fixed colour when there is no session.
                DialogUtils.openInBrowser(session != null ? session.colorPrimary : -16777216, baseFragment, (String) conference.e);
                break;
            case 3:
                String str3 = (String) conference.g;
                Intrinsics.checkNotNullExpressionValue(str3, "socialFacebook");
                DialogUtils.openLink(fragment, str3);
                break;
            case 4:
                String str4 = (String) conference.i;
                Intrinsics.checkNotNullExpressionValue(str4, "socialTwitter");
                DialogUtils.openLink(fragment, str4);
                break;
            // Handles 5 and every value not listed above.
            default:
                String str5 = (String) conference.j;
                Intrinsics.checkNotNullExpressionValue(str5, "socialLinkedIn");
                DialogUtils.openLink(fragment, str5);
                break;
        }
    }
}
