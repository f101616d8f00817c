/*
 * Opens a speaker's contact or profile target when a button is tapped, with the mode given at
 * construction choosing one action in onClick. The social handle modes turn the stored value into
 * a URL and pass it to DialogUtils.openUrl. Mode 4 opens the speaker photo in the gallery screen,
 * mode 7 starts an email and any other mode dials the phone number. The listener only reads the
 * speaker record and the activity; it changes neither.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config.EventConfig;
import app.model.AgendaItemRoom;
import app.model.PhotoItem;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;
import pl.elnobex.mkonferencja.model.Item;

public final class SpeakerActionClickListener implements View.OnClickListener {
    // Selects which speaker action this listener performs.
    public final int mode;
    public final SpeakerActivity activity;
    public final AgendaItemRoom speaker;

    public SpeakerActionClickListener(SpeakerActivity speakerActivity, AgendaItemRoom agendaItemRoom, int i) {
        this.mode = i;
        this.activity = speakerActivity;
        this.speaker = agendaItemRoom;
    }

    /**
     * Takes the same values as the other constructor in swapped order; both leave the listener in
     * the same state, so callers may use either.
     */
    public SpeakerActionClickListener(AgendaItemRoom agendaItemRoom, SpeakerActivity speakerActivity, int i) {
        this.mode = i;
        this.speaker = agendaItemRoom;
        this.activity = speakerActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both fields are read once here, and every branch acts on this activity and this speaker
        // record.
        SpeakerActivity speakerActivity = this.activity;
        AgendaItemRoom agendaItemRoom = this.speaker;
        switch (this.mode) {
            case 0:
                SpeakerActivityCompanion companion = SpeakerActivity.Companion;
                String str = agendaItemRoom.socialLinkedIn;
                u9.h.d(str, "socialLinkedIn");
                String str2;
                // Each social branch tries up to three forms in order. A value that passes the W
                // check with "http" is used as given, then one that passes it with the service
                // name, and otherwise the handle is appended to the profile base URL.
                if (D9.h.W(str, "http", false)) {
                    str2 = agendaItemRoom.socialLinkedIn;
                    u9.h.b(str2);
                } else {
                    String str3 = agendaItemRoom.socialLinkedIn;
                    u9.h.d(str3, "socialLinkedIn");
                    if (D9.h.W(str3, "linkedin", false)) {
                        String str4 = agendaItemRoom.socialLinkedIn;
                        u9.h.b(str4);
                        str2 = str4;
                    } else {
                        str2 = "https://www.linkedin.com/in/" + agendaItemRoom.socialLinkedIn;
                    }
                }
                DialogUtils.openUrl(speakerActivity, str2);
                return;
            case 1:
                SpeakerActivityCompanion companion2 = SpeakerActivity.Companion;
                String str5 = agendaItemRoom.socialYouTube;
                u9.h.d(str5, "socialYouTube");
                String str6;
                if (D9.h.W(str5, "http", false)) {
                    str6 = agendaItemRoom.socialYouTube;
                    u9.h.b(str6);
                } else {
                    String str7 = agendaItemRoom.socialYouTube;
                    u9.h.d(str7, "socialYouTube");
                    if (D9.h.W(str7, "youtube", false)) {
                        String str8 = agendaItemRoom.socialYouTube;
                        u9.h.b(str8);
                        str6 = str8;
                    } else {
                        str6 = "https://www.youtube.com/" + agendaItemRoom.socialYouTube;
                    }
                }
                DialogUtils.openUrl(speakerActivity, str6);
                return;
            case 2:
                SpeakerActivityCompanion companion3 = SpeakerActivity.Companion;
                String str9 = agendaItemRoom.socialInstagram;
                u9.h.d(str9, "socialInstagram");
                String str10;
                if (D9.h.W(str9, "http", false)) {
                    str10 = agendaItemRoom.socialInstagram;
                    u9.h.b(str10);
                } else {
                    String str11 = agendaItemRoom.socialInstagram;
                    u9.h.d(str11, "socialInstagram");
                    if (D9.h.W(str11, "instagram", false)) {
                        String str12 = agendaItemRoom.socialInstagram;
                        u9.h.b(str12);
                        str10 = str12;
                    } else {
                        str10 = "https://www.instagram.com/" + agendaItemRoom.socialInstagram;
                    }
                }
                DialogUtils.openUrl(speakerActivity, str10);
                return;
            case 3:
                SpeakerActivityCompanion companion4 = SpeakerActivity.Companion;
                String str13 = agendaItemRoom.link;
                u9.h.d(str13, "socialLink");
                String str14;
                // The generic link has only one check, and unlike the social cases its fallback
                // prefix is plain http rather than https.
                if (D9.h.W(str13, "http", false)) {
                    str14 = agendaItemRoom.link;
                    u9.h.b(str14);
                } else {
                    str14 = "http://" + agendaItemRoom.link;
                }
                DialogUtils.openUrl(speakerActivity, str14);
                return;
            case 4:
                SpeakerActivityCompanion companion5 = SpeakerActivity.Companion;
                // The gallery screen receives the speaker photo inside a new PhotoItem under the
                // extra key photo; only that item's photo field is set.
                Intent intent = new Intent(speakerActivity, GalleryDetailActivity.class);
                SpeakerActivityCompanion companion10 = SpeakerActivity.Companion;
                Item create = new PhotoItem();
                create.photo = agendaItemRoom.photo;
                intent.putExtra("photo", create);
                speakerActivity.startActivity(intent, null);
                // This runs right after startActivity, so the no_translation and slide_down
                // animations apply to this transition.
                speakerActivity.overridePendingTransition(R.anim.no_translation, R.anim.slide_down);
                return;
            case 5:
                SpeakerActivityCompanion companion6 = SpeakerActivity.Companion;
                String str16 = agendaItemRoom.socialFacebook;
                u9.h.d(str16, "socialFacebook");
                String str17;
                // Facebook accepts two more forms as given: after the http and facebook checks,
                // values that pass the check with fb.me or fb.com are also used unchanged.
                if (D9.h.W(str16, "http", false)) {
                    str17 = agendaItemRoom.socialFacebook;
                    u9.h.b(str17);
                } else {
                    String str18 = agendaItemRoom.socialFacebook;
                    u9.h.d(str18, "socialFacebook");
                    if (D9.h.W(str18, "facebook", false)) {
                        String str19 = agendaItemRoom.socialFacebook;
                        u9.h.b(str19);
                        str17 = str19;
                    } else {
                        String str20 = agendaItemRoom.socialFacebook;
                        u9.h.d(str20, "socialFacebook");
                        if (D9.h.W(str20, "fb.me", false)) {
                            String str21 = agendaItemRoom.socialFacebook;
                            u9.h.b(str21);
                            str17 = str21;
                        } else {
                            String str22 = agendaItemRoom.socialFacebook;
                            u9.h.d(str22, "socialFacebook");
                            if (D9.h.W(str22, "fb.com", false)) {
                                String str23 = agendaItemRoom.socialFacebook;
                                u9.h.b(str23);
                                str17 = str23;
                            } else {
                                str17 = "https://www.facebook.com/" + agendaItemRoom.socialFacebook;
                            }
                        }
                    }
                }
                DialogUtils.openUrl(speakerActivity, str17);
                return;
            case 6:
                SpeakerActivityCompanion companion7 = SpeakerActivity.Companion;
                String str24 = agendaItemRoom.socialTwitter;
                u9.h.d(str24, "socialTwitter");
                String str25;
                if (D9.h.W(str24, "http", false)) {
                    str25 = agendaItemRoom.socialTwitter;
                    u9.h.b(str25);
                } else {
                    String str26 = agendaItemRoom.socialTwitter;
                    u9.h.d(str26, "socialTwitter");
                    if (D9.h.W(str26, "twitter", false)) {
                        String str27 = agendaItemRoom.socialTwitter;
                        u9.h.b(str27);
                        str25 = str27;
                    } else {
                        str25 = "https://twitter.com/" + agendaItemRoom.socialTwitter;
                    }
                }
                DialogUtils.openUrl(speakerActivity, str25);
                return;
            case 7:
                SpeakerActivityCompanion companion8 = SpeakerActivity.Companion;
                // The email draft gets the speaker's socialEmail as the address, together with the
                // value read as name from the shared EventConfig instance.
                com.bumptech.glide.e_2 event = EventConfig.getInstance();
                String str28 = agendaItemRoom.socialEmail;
                u9.h.d(str28, "socialEmail");
                String str29 = (String) event.c;
                u9.h.d(str29, "name");
                DialogUtils.sendEmail(speakerActivity, str28, str29);
                return;
            default:
                SpeakerActivityCompanion companion9 = SpeakerActivity.Companion;
                // Any mode not listed above lands here, so an unexpected mode value dials the
                // phone instead of failing.
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // The number goes into a tel: URI exactly as stored, for example 123456789 becomes
                // tel:123456789; nothing is stripped or checked first.
                intent2.setData(Uri.parse("tel:" + agendaItemRoom.socialPhone));
                try {
                    speakerActivity.startActivity(intent2);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
