/*
 * Opens one of a participant's contact or social links, with mode selecting which of ten buttons
 * was pressed. Most social modes build a URL from the stored value. If the value passes the D9.h.W
 * check against "http", or for some services also against the service's own name, it is used as
 * stored. Otherwise StringUtils.concat combines a fixed base address with the value. Mode 1
 * composes an email and mode 2 dials the phone number instead of opening a URL.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Venue;
import app.text.StringUtils;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.ProfileActivity;

public final class ProfileSocialClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final Venue contact;
    public final int mode;

    /**
     * The two-argument form always builds the email action, mode 1.
     */
    public ProfileSocialClickListener(ProfileActivity profileActivity, Venue venue) {
        this.mode = 1;
        this.activity = profileActivity;
        this.contact = venue;
    }

    /**
     * The three-argument form takes any mode; values 9 and above, or negative ones, reach the
     * default branch.
     */
    public ProfileSocialClickListener(Venue venue, ProfileActivity profileActivity, int i) {
        this.mode = i;
        this.contact = venue;
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Venue contact = this.contact;
                ProfileActivity profileActivity = this.activity;
                int i = ProfileActivity.DEFAULT_FLAG;
                String socialTwitter = contact.socialTwitter;
                u9.h.d(socialTwitter, "socialTwitter");
                // Two checks, against "http" and against the service name; failing both treats the
                // value as a handle to combine with the base profile address. The false argument
                // is passed unchanged to each check.
                String url = (D9.h.W(socialTwitter, "http", false) || D9.h.W(contact.socialTwitter, "twitter", false)) ? contact.socialTwitter : StringUtils.concat("https://twitter.com/", contact.socialTwitter);
                u9.h.b(url);
                DialogUtils.openUrl(profileActivity, url);
                return;
            case 1:
                Venue contact2 = this.contact;
                ProfileActivity profileActivity2 = this.activity;
                int i2 = ProfileActivity.DEFAULT_FLAG;
                String socialEmail = contact2.contactEmail;
                u9.h.d(socialEmail, "socialEmail");
                // The address comes from contactEmail, not from a social field, despite the local
                // name.
                DialogUtils.sendEmail(profileActivity2, socialEmail, "");
                return;
            case 2:
                Venue contact3 = this.contact;
                ProfileActivity profileActivity3 = this.activity;
                int i3 = ProfileActivity.DEFAULT_FLAG;
                Intent intent = new Intent("android.intent.action.VIEW");

                intent.setData(Uri.parse("tel:" + contact3.contactPhone));
                // Any exception from starting the dial intent is swallowed, so when nothing can
                // handle it the click just does nothing.
                try {
                    profileActivity3.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                Venue contact4 = this.contact;
                ProfileActivity profileActivity4 = this.activity;
                int i4 = ProfileActivity.DEFAULT_FLAG;
                String socialLinkedIn = contact4.socialLinkedin;
                u9.h.d(socialLinkedIn, "socialLinkedIn");
                // Same two-check rule as the earlier social mode, using this service's name and
                // its /in/ base path.
                String url2 = (D9.h.W(socialLinkedIn, "http", false) || D9.h.W(contact4.socialLinkedin, "linkedin", false)) ? contact4.socialLinkedin : StringUtils.concat("https://www.linkedin.com/in/", contact4.socialLinkedin);
                u9.h.b(url2);
                DialogUtils.openUrl(profileActivity4, url2);
                return;
            case 4:
                Venue contact5 = this.contact;
                ProfileActivity profileActivity5 = this.activity;
                int i5 = ProfileActivity.DEFAULT_FLAG;
                String socialYoutube = contact5.socialYouTube;
                u9.h.d(socialYoutube, "socialYoutube");
                // Same rule again, with this service's name and its root address as the base.
                String url3 = (D9.h.W(socialYoutube, "http", false) || D9.h.W(contact5.socialYouTube, "youtube", false)) ? contact5.socialYouTube : StringUtils.concat("https://www.youtube.com/", contact5.socialYouTube);
                u9.h.b(url3);
                DialogUtils.openUrl(profileActivity5, url3);
                return;
            case 5:
                Venue contact6 = this.contact;
                ProfileActivity profileActivity6 = this.activity;
                int i6 = ProfileActivity.DEFAULT_FLAG;
                String socialInstagram = contact6.socialInstagram;
                u9.h.d(socialInstagram, "socialInstagram");
                // Same rule again, with this service's name and its root address as the base.
                String url4 = (D9.h.W(socialInstagram, "http", false) || D9.h.W(contact6.socialInstagram, "instagram", false)) ? contact6.socialInstagram : StringUtils.concat("https://www.instagram.com/", contact6.socialInstagram);
                u9.h.b(url4);
                DialogUtils.openUrl(profileActivity6, url4);
                return;
            case 6:
                Venue contact7 = this.contact;
                ProfileActivity profileActivity7 = this.activity;
                int i7 = ProfileActivity.DEFAULT_FLAG;
                String socialLink = contact7.link;
                u9.h.d(socialLink, "socialLink");
                String url5 = D9.h.W(socialLink, "http", false) ? contact7.link : StringUtils.concat("http://", contact7.link);
                u9.h.b(url5);
                DialogUtils.openUrl(profileActivity7, url5);
                return;
            case 7:
                Venue contact8 = this.contact;
                ProfileActivity profileActivity8 = this.activity;
                int i8 = ProfileActivity.DEFAULT_FLAG;
                String socialXing = contact8.socialXing;
                u9.h.d(socialXing, "socialXing");
                // Only the "http" check applies here, then the fallback to the service's /profile/
                // base.
                String url6 = D9.h.W(socialXing, "http", false) ? contact8.socialXing : StringUtils.concat("https://www.xing.com/profile/", contact8.socialXing);
                u9.h.b(url6);
                DialogUtils.openUrl(profileActivity8, url6);
                return;
            case 8:
                Venue contact9 = this.contact;
                ProfileActivity profileActivity9 = this.activity;
                int i9 = ProfileActivity.DEFAULT_FLAG;
                String socialEndomondo = contact9.socialEndomondo;
                u9.h.d(socialEndomondo, "socialEndomondo");
                // Like the previous case: a single "http" check, then the service's /profile/
                // base.
                String url7 = D9.h.W(socialEndomondo, "http", false) ? contact9.socialEndomondo : StringUtils.concat("https://www.endomondo.com/profile/", contact9.socialEndomondo);
                u9.h.b(url7);
                DialogUtils.openUrl(profileActivity9, url7);
                return;
            default:
                Venue contact10 = this.contact;
                ProfileActivity profileActivity10 = this.activity;
                int i10 = ProfileActivity.DEFAULT_FLAG;
                String socialFacebook = contact10.socialFacebook;
                u9.h.d(socialFacebook, "socialFacebook");
                // The default branch accepts four variants before falling back: "http", the
                // service name and two short-domain forms.
                String url8 = (D9.h.W(socialFacebook, "http", false) || D9.h.W(contact10.socialFacebook, "facebook", false) || D9.h.W(contact10.socialFacebook, "fb.me", false) || D9.h.W(contact10.socialFacebook, "fb.com", false)) ? contact10.socialFacebook : StringUtils.concat("https://www.facebook.com/", contact10.socialFacebook);
                u9.h.b(url8);
                DialogUtils.openUrl(profileActivity10, url8);
                return;
        }
    }
}
