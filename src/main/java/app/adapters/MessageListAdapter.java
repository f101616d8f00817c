/*
 * Shows chat messages, each in one of two layouts chosen by whether the current user wrote it.
 * getItemViewType returns 1 for the user's own messages and 0 for others, and onCreateViewHolder
 * maps these to item_message_user and item_message_interlocutor. Both layouts are held in an
 * ItemHolder2 with the current style and the shared action handler. onBindViewHolder first resets
 * every view a recycled holder may carry from an earlier message. It then loads the attached photo
 * through Glide and the sender's avatar from the creator's local venue record, and colours the
 * bubble, text and avatar stroke for own or other messages. Colours come from getStyle on each
 * use.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.recycler.AdapterPart;
import app.adapter.BaseViewHolder;
import app.core.UserApi;
import app.dispatch2.ActionHandler;
import app.keys.KeyBuilder;
import app.chat.ChatMessage;
import pl.elnobex.mkonferencja.model.CurrentUser;
import app.model.Venue;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.sync.DateFormats;
import app.sync.ImageLoader;
import kotlin.text.StringsKt;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class MessageListAdapter extends AdapterPart<BaseViewHolder> {
    /**
     * Created empty; getItemViewType and onBindViewHolder cast each entry to ChatMessage.
     */
    public final ArrayList items;
    public final CurrentUser user;
    /**
     * Set once from UserApi.isAdmin() at construction, so a later role change is not seen by this
     * adapter.
     */
    public final boolean useDarkTheme;
    /**
     * Starts false and is read at bind time, so rows already on screen change only when bound
     * again.
     */
    public boolean expanded;
    public final BaseActivity owner;
    public final ActionHandler listener;

    public MessageListAdapter(BaseActivity owner, CurrentUser user, ActionHandler listener) {
        super();
        this.owner = owner;
        this.user = user;
        this.listener = listener;
        this.items = new ArrayList<>();
        boolean isAdmin = UserApi.isAdmin();

        this.useDarkTheme = isAdmin;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with user id 42, a message with createdBy 42 gives 1 (own layout) and one with
        // createdBy 7 gives 0.
        return ((ChatMessage) this.items.get(position)).createdBy == this.user.id ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemHolder2 holder2 = (ItemHolder2) holder;
        ChatMessage message = (ChatMessage) this.items.get(position);
        TextView messageText = holder2.descriptionView;
        TextView messageDate = holder2.titleView;
        TextView venueName = holder2.dateView;
        ShapeableImageView senderLogo = holder2.avatarImage;
        ImageView senderImage = holder2.deleteIcon;
        View messageLayout = holder2.container;
        View messageInfoLayout = holder2.thumbnailFrame;
        View actionButton = holder2.deleteButton;
        MessageListAdapter adapter = holder2.owner;
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message.message);

        String dateText = DateFormats.formatEpochOptionalZone(
            adapter.getStyle().timezone, message.createdAt, DateFormats.dayMonthTime, false);
        String dateTextPadded = dateText + " ";
        messageDate.setText(dateTextPadded);

        // The date view may be missing from a layout, so each use is guarded. It is hidden and
        // emptied here, and only the other-sender branch shows it again.
        if (venueName != null) {
            venueName.setVisibility(View.INVISIBLE);
        }
        // Cleared and hidden first so a recycled row never keeps the previous message's photo. The
        // Glide load that follows shows the placeholder until the image arrives.
        senderImage.setImageDrawable(null);
        senderImage.setVisibility(View.GONE);

        if (venueName != null) {
            venueName.setTextColor(adapter.getStyle().colorChatInterlocutorText);
        }
        if (venueName != null) {
            venueName.setText(null);
        }

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(senderImage.getContext());
        String messagePhotoUrl = message.photo;
        ((com.bumptech.glide.RequestBuilder) requestManager.as(Drawable.class)
            .load(messagePhotoUrl)
            .placeholder(R.drawable.ic_photo_20dp))
            .into(senderImage);

        // Visibility depends only on whether the message has a non-empty photo value.
        if (AppHelpers.isNotEmpty(message.photo)) {
            senderImage.setVisibility(View.VISIBLE);
        } else {
            senderImage.setVisibility(View.GONE);
        }

        // The sender's profile is looked up by creator id. When none exists the url is null and
        // the account-circle drawable is used instead.
        Venue senderProfile = AgendaDatabase.getVenue(adapter.owner, message.createdBy);
        String senderImageUrl = senderProfile != null ? senderProfile.photo : null;
        ImageLoader.loadSizedImage(senderLogo, senderImageUrl, R.drawable.ic_account_circle_24, 0, 60);

        // For own messages, the bubble background and avatar stroke use the user colour, and links
        // and date share the user date colour. The info block is hidden when a photo is attached
        // and shown otherwise.
        if (message.createdBy == adapter.user.id) {
            messageLayout.getBackground().setColorFilter(new PorterDuffColorFilter(
                adapter.getStyle().colorChatUserBg, PorterDuff.Mode.SRC_ATOP));
            senderLogo.setStrokeColor(new ColorStateList(
                new int[][]{new int[]{0}}, new int[]{adapter.getStyle().colorChatUserBg}));
            messageText.setTextColor(adapter.getStyle().colorChatUserText);
            messageText.setLinkTextColor(adapter.getStyle().colorChatUserTextDate);
            messageDate.setTextColor(adapter.getStyle().colorChatUserTextDate);
            if (venueName != null) {
                venueName.setText(null);
            }
            String photo = message.photo;
            if (photo != null && photo.length() != 0) {
                if (messageInfoLayout != null) {
                    messageInfoLayout.setVisibility(View.GONE);
                }
            } else {
                if (messageInfoLayout != null) {
                    messageInfoLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            messageLayout.getBackground().setColorFilter(new PorterDuffColorFilter(
                adapter.getStyle().colorChatInterlocutorBg, PorterDuff.Mode.SRC_ATOP));
            senderLogo.setStrokeColor(new ColorStateList(
                new int[][]{new int[]{0}}, new int[]{adapter.getStyle().colorChatInterlocutorBg}));
            messageText.setTextColor(adapter.getStyle().colorChatInterlocutorText);
            messageText.setLinkTextColor(adapter.getStyle().colorChatInterlocutorText);
            messageDate.setTextColor(adapter.getStyle().colorChatInterlocutorTextDate);
            // Name and company are shown only when a profile was found; with no profile the date
            // view stays hidden and empty.
            if (senderProfile != null) {
                if (venueName != null) {
                    venueName.setVisibility(View.VISIBLE);
                }
                if (venueName != null) {
                    String name = senderProfile.getName();
                    if (name == null) name = "";
                    String address = senderProfile.company;
                    if (address == null) address = "";
                    // Example: name "Ann" and company "Acme" give "Ann\nAcme" of length 8, so both
                    // spans cover positions 4 to 8 and the company line shows at three-quarter
                    // size.
                    String infoText = StringsKt.trim(name + "\n" + address).toString();
                    SpannableString formattedInfo = new SpannableString(infoText);
                    // The span start assumes trimming removed nothing from the company's end. With
                    // an empty name and company " Acme ", the text is "Acme" and the start is 4 −
                    // 6 = −2, so setSpan throws and the text is shown without spans.
                    try {
                        formattedInfo.setSpan(
                            new RelativeSizeSpan(0.75f),
                            formattedInfo.length() - address.length(),
                            formattedInfo.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        formattedInfo.setSpan(
                            new ForegroundColorSpan(adapter.getStyle().colorChatInterlocutorText),
                            formattedInfo.length() - address.length(),
                            formattedInfo.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    venueName.setText(formattedInfo);
                }
            }
        }

        // Shown only when useDarkTheme and expanded are both true; otherwise it is hidden so a
        // recycled row does not keep it.
        if (adapter.useDarkTheme && adapter.expanded) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 is another sender's message; any other value uses the user's layout.
        if (viewType == 0) {
            View interlocutorView = KeyBuilder.inflate(parent, R.layout.item_message_interlocutor, parent, false);
            AppConfig config = this.getStyle();
            return new ItemHolder2(this,
                config,
                interlocutorView,
                listener);
        } else {
            View userView = KeyBuilder.inflate(parent, R.layout.item_message_user, parent, false);
            AppConfig config = this.getStyle();
            return new ItemHolder2(this,
                config,
                userView,
                listener);
        }
    }

    /**
     * Returns the app-wide config from MKApp.instance. When that is null, each call builds a new
     * AppConfig for the owner, so the several calls in one bind may each get a separate object.
     */
    public AppConfig getStyle() {
        MKApp req = MKApp.instance;
        AppConfig config = req.getConfig();
        return config != null ? config : new AppConfig(this.owner, null);
    }
}
