/*
 * Handles a click on one of a contact's entries for a ContactFragment, and the type code given at
 * construction picks the action. Type 0 opens the contact's link with a VIEW intent. Type 1 passes
 * the email address to DialogUtils.sendEmail, and any other value passes the phone number to
 * DialogUtils.callPhone. Every action runs through the owning fragment.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util2.DialogUtils;
import app.model.AddressRecord;

public final class ContactClickListener implements View.OnClickListener {
    public final AddressRecord contact;
    public final int type;
    public final ContactFragment fragment;

    public ContactClickListener(ContactFragment contactFragment, AddressRecord addressRecord, int type) {
        this.type = type;
        this.fragment = contactFragment;
        this.contact = addressRecord;
    }

    /**
     * Shorter constructor that fixes the type to 0, so a click always opens the link.
     */
    public ContactClickListener(AddressRecord addressRecord, ContactFragment contactFragment) {
        this.type = 0;
        this.contact = addressRecord;
        this.fragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        switch(this.type) {
            case 0: {
                ContactFragment owner = this.fragment;
                AddressRecord addressRecord = this.contact;
                Intent intent = new Intent("android.intent.action.VIEW");
                String link = addressRecord.link;
                u9.h.d(link, "link");
                if(!D9.h.W(link, "http://", false) && !D9.h.W(link, "https://", false)) {
                    link = "http://" + link;
                }
                intent.setData(Uri.parse(link));
                // startActivity can throw, for instance when no installed app handles the URI. Any
                // such exception is swallowed, and the click then does nothing.
                try {
                    owner.startActivity(intent);
                }
                catch(Exception ignored) {
                }
                return;
            }
            case 1: {
                String email = this.contact.email;
                u9.h.d(email, "email");
                DialogUtils.sendEmail(this.fragment, email, "");
                return;
            }
            default: {
                String phone = this.contact.phone;
                u9.h.d(phone, "phone");
                DialogUtils.callPhone(this.fragment, phone);
            }
        }
    }
}
