/*
 * Lists ContactRecord entries in item_offer rows held by ActionViewHolder, and keeps the callbacks
 * that ActionClickListener2 reads when a row control is tapped. Each bind picks one of two forms
 * by record type. Type 1 is a full card with avatar, name, additional description, email and phone
 * buttons and description, and any other type shows only the description. After that, the group
 * line depends on hasFooter, which each ActionViewHolder writes on creation, and the floating
 * button depends on the contact's user id.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.recycler.AdapterPart;
import app.adapter.BaseViewHolder;
import app.core.UserApi;
import app.dispatch2.ActionHandler;
import app.keys.KeyBuilder;
import app.model.ContactRecord;
import app.screens.ContactsCallback;
import app.sync.ImageLoader;
import app.util.CursorUtil;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.R;

public final class PageAdapter extends AdapterPart<BaseViewHolder> {
    /**
     * Not final, and click listeners read it at tap time, so later taps resolve against whatever
     * list is current. Every entry is cast to ContactRecord.
     */
    public ArrayList pages;
    public final ContactsCallback onItemClick;
    public final ContactsCallback onActionClick;
    /**
     * Receives the contact's userId when the floating button is tapped.
     */
    public final ActionHandler imageLoader;
    public final int accentColor;
    /**
     * Compared with contact.userId in onBindViewHolder; a contact whose userId equals it gets no
     * floating button.
     */
    public final int maxSize;
    /**
     * Written by every ActionViewHolder constructor rather than by this class, and read on each
     * bind.
     */
    public boolean hasFooter;

    public PageAdapter(int maxSize, int accentColor, ArrayList pages, ContactsCallback listener2,
                               ContactsCallback listener, ActionHandler imageLoader) {
        super();
        this.maxSize = maxSize;
        this.accentColor = accentColor;
        this.pages = pages;
        this.onItemClick = listener2;
        this.onActionClick = listener;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        ArrayList pages = this.pages;
        if (pages != null) {
            return pages.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        ImageView avatarView = actionViewHolder.avatarView;
        Object record = StringUtils.getAt(this.pages, position, "get(...)");
        ContactRecord contact = (ContactRecord) record;
        PageAdapter adapter = actionViewHolder.adapter;
        TextView titleView = actionViewHolder.titleView;
        TextView subtitleView = actionViewHolder.subtitleView;
        TextView timeView = actionViewHolder.timeView;
        MaterialButton acceptButton = actionViewHolder.acceptButton;
        // Both buttons and the description are made visible first because the holder may come from
        // a row where they were hidden. Each case below then hides what it doesn't use.
        acceptButton.setVisibility(View.VISIBLE);
        MaterialButton declineButton = actionViewHolder.declineButton;
        declineButton.setVisibility(View.VISIBLE);
        TextView descriptionView = actionViewHolder.descriptionView;
        descriptionView.setVisibility(View.VISIBLE);
        // Type 1 draws the full card; every other type value falls to the description-only form.
        if (contact.type == 1) {
            // Recycled holders may have these hidden by the other item type.
            avatarView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            // An empty or null description hides the view; otherwise the text goes through d_2.C
            // first.
            if (TextUtils.isEmpty(contact.descriptionText)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setText(com.bumptech.glide.d_2.C(contact.descriptionText));
            }
            titleView.setText(contact.name);
            subtitleView.setText(contact.additionalDescription);
            // When d_2.w returns true for the email the button is hidden, and otherwise it shows
            // the email. The phone button follows the same rule.
            if (!com.bumptech.glide.d_2.w(contact.email)) {
                acceptButton.setText(contact.email);
            } else {
                acceptButton.setVisibility(View.GONE);
            }
            if (!com.bumptech.glide.d_2.w(contact.phone)) {
                declineButton.setText(contact.phone);
            } else {
                declineButton.setVisibility(View.GONE);
            }
            com.bumptech.glide.d_2.L(descriptionView, CursorUtil.dpToPx(8));
            ImageLoader.loadImageWithDefaults(avatarView, contact.photo, 28);
        } else {
            // Description-only rows hide the avatar, both text lines above it and both buttons.
            avatarView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            acceptButton.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
            com.bumptech.glide.d_2.L(descriptionView, CursorUtil.dpToPx(0));
            descriptionView.setText(com.bumptech.glide.d_2.C(contact.descriptionText));
        }
        // Group names appear only when the flag is set and the contact has group ids. Otherwise
        // the line is hidden, so a recycled row drops old names.
        if (adapter.hasFooter && !TextUtils.isEmpty(contact.groupIds)) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(UserApi.getGroupNames(contact.groupIds));
        } else {
            timeView.setVisibility(View.GONE);
        }
        // Example: with maxSize 57, userId 12 shows the button, while userId 0 or 57 hides it.
        actionViewHolder.fab.setVisibility(contact.userId != 0 && contact.userId != adapter.maxSize ? View.VISIBLE : View.GONE);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout and holder.
        View agendaScreen = KeyBuilder.inflate(parent, R.layout.item_offer, parent, false);
        return new ActionViewHolder(this, agendaScreen);
    }
}
