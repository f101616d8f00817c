/*
 * Turns a click on a row of the business-card list into an action on the card shown in that row.
 * The adapter's source is cast to a card screen, and that screen's fragment holds the card list.
 * The holder's b() value indexes that list, so the holder, adapter and fragment must all refer to
 * the same list. Each case does nothing when b() returns -1. Each action passes the fragment on to
 * start a screen, dialog or share chooser, and any throwable leaves onClick unchanged.
 */
package app.adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import callbacks.PositionListener;
import app.util2.DialogUtils;
import app.model.BusinessCard;
import app.screens.BusinessCardFragment;
import fragments.CardScreen;
import g9.m_2;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ProfileActivity;

// Action 0 opens the profile, 1 dials, 2 writes an e-mail, 3 asks before removing, any other shares a vCard.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once per instance and selects the case in onClick. Any value other than 0 to 3,
     * including negative values, falls through to the vCard export.
     */
    public final int action;
    /**
     * b() is read at click time rather than at construction, so the index reflects what the holder
     * shows at the moment of the click.
     */
    public final PersonHolder holder;
    /**
     * Its source field must hold a CardScreen whose fragment is a BusinessCardFragment, or the
     * casts in onClick throw ClassCastException.
     */
    public final ConferenceAdapter host;

    public ActionClickListener(PersonHolder holder, ConferenceAdapter host, int action) {
        this.action = action;
        this.holder = holder;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The whole switch is wrapped so that checked exceptions can leave onClick without a
        // throws clause, for example an IOException from FileWriter.
        try {
            switch (this.action) {
                case 0: {
                    PersonHolder personHolder = this.holder;
                    // A b() result of -1 is treated as no row, so the click is ignored.
                    if (personHolder.b() != -1) {
                        CardScreen cardScreen = (CardScreen) this.host.source;
                        int index = personHolder.b();
                        BusinessCardFragment businessCardFragment = (BusinessCardFragment) cardScreen.fragment;
                        ArrayList arrayList = businessCardFragment.cards;
                        // A null card list leaves businessCard null, and that skips the rest of
                        // this case.
                        BusinessCard businessCard = arrayList != null ? (BusinessCard) m_2.Z(index, arrayList) : null;
                        if (businessCard != null) {
                            // The card's participant becomes its owner before it is passed to the
                            // profile screen.
                            businessCard.ownerId = businessCard.participantId;
                        }
                        if (businessCard != null) {
                            // Options are built from makeSceneTransition with the row's photo
                            // view, cast to ActivityOptions and turned into a Bundle for
                            // startActivity.
                            Bundle bundle = ((ActivityOptions) transitions.TransitionHelper.makeSceneTransition(businessCardFragment.requireActivity(), view.findViewById(R.id.photo)).options).toBundle();
                            // getActivity is null while the fragment is not attached. In that case
                            // no Intent is built and nothing starts.
                            if (businessCardFragment.getActivity() != null) {
                                Activity context = businessCardFragment.getActivity();
                                Intent intent = new Intent(context, ProfileActivity.class);
                                // The card travels as the "object" extra, next to an isCard flag
                                // set to true.
                                intent.putExtra("object", businessCard);
                                intent.putExtra("isCard", true);
                                businessCardFragment.startActivity(intent, bundle);
                                Activity activity = businessCardFragment.getActivity();
                                if (activity != null) {
                                    // This follows startActivity directly, so the slide from the
                                    // right replaces the default animation for that launch.
                                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    PersonHolder personHolder = this.holder;
                    if (personHolder.b() != -1) {
                        CardScreen screen = (CardScreen) this.host.source;
                        int position = personHolder.b();
                        BusinessCardFragment fragment = (BusinessCardFragment) screen.fragment;
                        ArrayList cards = fragment.cards;
                        BusinessCard card = cards != null ? (BusinessCard) m_2.Z(position, cards) : null;
                        // A missing card or phone number becomes an empty string, so dialPhone
                        // never receives null from here.
                        String phoneNumber = card != null ? card.contactPhone : null;

                        if (phoneNumber == null) {
                            phoneNumber = "";
                        }

                        DialogUtils.dialPhone(fragment, phoneNumber);
                    }
                    break;
                }
                case 2: {
                    PersonHolder holder = this.holder;
                    if (holder.b() != -1) {
                        CardScreen adapterHost = (CardScreen) this.host.source;
                        int position = holder.b();
                        BusinessCardFragment fragment = (BusinessCardFragment) adapterHost.fragment;
                        ArrayList cards = fragment.cards;
                        BusinessCard card = cards != null ? (BusinessCard) m_2.Z(position, cards) : null;
                        String emailAddress = card != null ? card.contactEmail : null;
                        // As with the phone number, a missing address becomes an empty string. The
                        // subject is always empty.
                        if (emailAddress == null) {
                            emailAddress = "";
                        }

                        String subject = "";
                        DialogUtils.sendEmail(fragment, emailAddress, subject);
                    }
                    break;
                }
                case 3: {
                    PersonHolder viewHolder = this.holder;
                    if (viewHolder.b() != -1) {
                        CardScreen cardScreen = (CardScreen) this.host.source;
                        int index = viewHolder.b();
                        BusinessCardFragment businessCardFragment = (BusinessCardFragment) cardScreen.fragment;
                        // The index is copied now into the PositionListener together with code 4
                        // and the fragment. The dialog's answer therefore refers to the row that
                        // was clicked, not to whatever b() returns later.
                        DialogUtils.showConfirmDialog(businessCardFragment, null, businessCardFragment.getString(R.string.business_card_remove_question), businessCardFragment.getString(R.string.action_cancel), businessCardFragment.getString(R.string.action_remove), null, new PositionListener(index, 4, businessCardFragment), null, 465);
                    }
                    break;
                }
                default: {
                    PersonHolder viewHolder = this.holder;
                    if (viewHolder.b() != -1) {
                        CardScreen cardScreen = (CardScreen) this.host.source;
                        int index = viewHolder.b();
                        BusinessCardFragment businessCardFragment = (BusinessCardFragment) cardScreen.fragment;
                        BusinessCard businessCard = (BusinessCard) businessCardFragment.cards.get(index);
                        // The file name joins first and last name with an underscore: first name X
                        // and last name Y give X_Y.vcf.
                        File file = com.bumptech.glide.c_2.v(businessCardFragment.getActivity(), businessCard.firstName + "_" + businessCard.lastName + ".vcf");
                        // try-with-resources closes the writer before the file is shared below, so
                        // the chooser gets a complete file.
                        try (FileWriter fileWriter = new FileWriter(file)) {
                        // vCard 3.0 lines end in CRLF. N holds last name then first name separated
                        // by a semicolon, and FN holds the display form with a space.
                        fileWriter.write("BEGIN:VCARD\r\n");
                        fileWriter.write("VERSION:3.0\r\n");
                        fileWriter.write("N:" + businessCard.lastName + ";" + businessCard.firstName + "\r\n");
                        fileWriter.write("FN:" + businessCard.firstName + " " + businessCard.lastName + "\r\n");
                        // Organisation, title, phone and e-mail are written only when
                        // AppHelpers.isEmpty reports them non-empty, so an absent field produces
                        // no line at all.
                        if (!AppHelpers.isEmpty(businessCard.company)) {
                            fileWriter.write("ORG:" + businessCard.company + "\r\n");
                        }
                        if (!AppHelpers.isEmpty(businessCard.title)) {
                            fileWriter.write("TITLE:" + businessCard.title + "\r\n");
                        }
                        if (!AppHelpers.isEmpty(businessCard.contactPhone)) {
                            fileWriter.write("TEL;TYPE=WORK,VOICE:" + businessCard.contactPhone + "\r\n");
                        }
                        if (!AppHelpers.isEmpty(businessCard.contactEmail)) {
                            fileWriter.write("EMAIL;TYPE=PREF,INTERNET:" + businessCard.contactEmail + "\r\n");
                        }
                        fileWriter.write("END:VCARD\r\n");
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        // The file is shared as a content URI from FileProvider rather than as a
                        // path. The authority must match a provider declared for the app, or
                        // getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(businessCardFragment.requireActivity(), "pl.mkonferencja.dni_betonu_app.fileprovider", file);
                        intent.setType("message/rfc822");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // The chooser's title comes from the business_card_export string.
                        businessCardFragment.startActivity(Intent.createChooser(intent, businessCardFragment.getString(R.string.business_card_export)));
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets the caught throwable out unchanged while the compiler sees a
            // RuntimeException, so this throw ends the method.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions, such as a failed vCard write, on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
