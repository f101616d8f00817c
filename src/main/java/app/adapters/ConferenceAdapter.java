/*
 * Drives six lists with one class, and the constructor used fixes the mode: contacts, chat
 * entries, information cards, agenda rooms with headers, streams or survey questions. Every
 * RecyclerView callback here switches on viewType, so a mode's row count, row type, layout and
 * binding come from the same case. The two generic fields change role by mode. In the question
 * mode, source holds the list and items holds the HandlerHolder given to each row; in the other
 * modes, items holds the rows and source holds the screen or handler. The constructors for the
 * contact and agenda modes leave items unset, so those lists rely on it being assigned afterwards.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.Item;
import pl.elnobex.mkonferencja.model.QuestionsItem;
import pl.elnobex.mkonferencja.model.Stream;
import app.base.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.dispatch2.ActionHandler;
import net.garrobex.engine.CallbackDispatcher;
import app.handlers.HandlerHolder;
import app.util.AppHelpers;
import app.keys.KeyBuilder;
import app.model.AgendaItemRoom;
import app.model.BusinessCard;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.model.Venue;
import app.recycler.AdapterPart;
import app.recycler.PartHolder;
import app.screens.ContactScreen;
import app.sync.DateFormats;
import app.sync.ImageLoader;
import app.tasks.IndexedRunnable;
import app.text.TextChecks;
import theme.ThemeColors;
import app.ui.ViewClickListener;
import app.ui2.MultiClickListener;
import lists.ListUtils;

public final class ConferenceAdapter extends AdapterPart<PartHolder> {

    // Selects which kind of list this adapter shows.
    public final int viewType;
    /**
     * In mode 5 this is the question list. In the other modes it is the screen or handler passed
     * in, and of those only mode 4 reads it here, as the like button's click handler.
     */
    public final Object source;
    /**
     * In mode 5 this is the HandlerHolder given to each question row. In the other modes it is the
     * row list, read with the element type that mode expects.
     */
    public Object items;

    /**
     * Question mode 5 puts the list into source and the HandlerHolder into items, the reverse of
     * the other modes.
     */
    public ConferenceAdapter(List list, HandlerHolder handlerHolder) {
        this.viewType = 5;
        this.source = list;
        this.items = handlerHolder;
    }

    /**
     * Chat mode 1 starts with its own empty list, so getItemCount can call size() without a null
     * check.
     */
    public ConferenceAdapter(ActionHandler actionHandler) {
        this.viewType = 1;
        this.source = actionHandler;
        this.items = new ArrayList();
    }

    /**
     * Information card mode 2 keeps the caller's list object itself rather than a copy.
     */
    public ConferenceAdapter(ArrayList arrayList, ActionHandler actionHandler) {
        this.viewType = 2;
        this.items = arrayList;
        this.source = actionHandler;
    }

    /**
     * In agenda mode 3, refreshState is called on the app instance only when the current session
     * has a non-null slug.
     */
    public ConferenceAdapter(CallbackDispatcher callbackDispatcher) {
        this.viewType = 3;
        this.source = callbackDispatcher;
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        if (mkApp.getSession().slug != null) {
            MKApp instance = MKApp.instance;
            Intrinsics.checkNotNull(instance);
            instance.refreshState();
        }
        new SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault());
    }

    /**
     * Contact mode 0 leaves items unset, so a list of BusinessCard entries must be assigned to it
     * before rows can be bound.
     */
    public ConferenceAdapter(ContactScreen contactScreen) {
        this.viewType = 0;
        this.source = contactScreen;
    }

    // The byte parameter only tells this overload apart from the one above.
    public ConferenceAdapter(ActionHandler actionHandler, byte unused) {
        // Stream mode 4 starts with an empty list as mode 1 does, but its rows are bound from
        // Stream entries.
        this.viewType = 4;
        this.source = actionHandler;
        this.items = new ArrayList();
    }

    /**
     * Modes 1 and 4 call size() directly because their constructors create the list. Modes 0, 2
     * and 3 go through ListUtils.sizeOf. Mode 5 counts the question list in source and gives 0
     * when it is null.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ListUtils.sizeOf((ArrayList) this.items);
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ListUtils.sizeOf((ArrayList) this.items);
            case 3:
                return ListUtils.sizeOf((List) this.items);
            case 4:
                return ((ArrayList) this.items).size();
            default: {
                List list = (List) this.source;
                if (list != null) {
                    Intrinsics.checkNotNull(list);
                    return list.size();
                }
                return 0;
            }
        }
    }

    /**
     * Only modes 2 and 3 pick their own types. Mode 2 returns -2 for every row. Mode 3 returns 1
     * for a header room and 0 for any other room, and also 0 for a position with no entry.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 2:
                return -2;
            case 3: {
                List list = (List) this.items;
                AgendaItemRoom agendaItemRoom = list != null ? (AgendaItemRoom) CollectionsKt.getOrNull(list, i) : null;
                if (agendaItemRoom != null && agendaItemRoom.isHeader) {
                    return 1;
                }
                return 0;
            }
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(PartHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                PersonHolder personHolder = (PersonHolder) holder;
                // Each row is read as a BusinessCard and then used through its Venue type for the
                // company, name, contact and photo fields.
                Venue person = (BusinessCard) ((ArrayList) this.items).get(position);
                MaterialButton primaryButton = personHolder.callButton;
                // Both buttons are made visible first because a recycled holder may still have
                // them hidden from an earlier row; each is hidden again below when its value is
                // missing.
                primaryButton.setVisibility(0);
                MaterialButton secondaryButton = personHolder.emailButton;
                secondaryButton.setVisibility(0);
                personHolder.roleText.setText(person.company);
                personHolder.nameText.setText(person.getName());
                if (TextChecks.isNotEmpty(person.contactPhone)) {
                    primaryButton.setText(person.contactPhone);
                } else {
                    primaryButton.setVisibility(8);
                }
                // The email button keeps the address only when the d_2.w check on it is false;
                // otherwise it is hidden.
                if (!com.bumptech.glide.d_2.w(person.contactEmail)) {
                    secondaryButton.setText(person.contactEmail);
                } else {
                    secondaryButton.setVisibility(8);
                }
                ImageLoader.loadSizedImage(personHolder.photo, person.photo, 0, 0, 28);
                return;
            }
            case 1: {
                BasicViewHolder basicViewHolder = (BasicViewHolder) holder;
                // getOrNull turns a position past the end of the list into null, and each field
                // below then falls back to null instead of throwing.
                ChatMessageInfo info = (ChatMessageInfo) CollectionsKt.getOrNull((ArrayList) this.items, position);
                ImageView iconView = basicViewHolder.iconView;
                TextView titleView = basicViewHolder.titleView;
                // The chat holder's views were found without checks in onCreateViewHolder, so each
                // may be null and is tested before use.
                if (titleView != null) {
                    titleView.setText(info != null ? info.name : null);
                }
                TextView countView = basicViewHolder.countView;
                if (countView != null) {
                    // The range text is built by string concatenation, so a missing entry or date
                    // shows as the word null on that side of ' - '.
                    countView.setText((info != null ? info.startDate : null) + " - " + (info != null ? info.endDate : null));
                }
                TextView subtitleView = basicViewHolder.subtitleView;
                if (subtitleView != null) {
                    subtitleView.setText(info != null ? info.city : null);
                }
                if (iconView != null) {
                    // Clearing first means the previous entry's picture is not left in place when
                    // a recycled row is bound.
                    iconView.setImageDrawable(null);
                }
                if (iconView != null) {
                    ImageLoader.loadSizedImage(iconView, info != null ? info.photo : null, R.mipmap.ic_launcher_round, 0, 60);
                }
                return;
            }
            case 2: {
                CardViewHolder2 cardHolder = (CardViewHolder2) holder;
                Item item = (Item) ((ArrayList) this.items).get(position);
                View imageFrame = cardHolder.card;
                // The Item is stored as the tag of the click view, so whatever handles clicks on
                // that view can read which Item was pressed.
                cardHolder.clickView.setTag(item);
                TextView titleView = cardHolder.titleText;
                titleView.setText(item.title);
                ImageView imageView = cardHolder.imageView;
                imageView.setImageDrawable(null);
                String imageUrl = item.photo;
                // The image frame shows only when the photo URL is non-empty, while loadImage runs
                // in both cases with the placeholder resource passed along.
                if (imageUrl != null && imageUrl.length() != 0) {
                    imageFrame.setVisibility(0);
                } else {
                    imageFrame.setVisibility(8);
                }
                ImageLoader.loadImage(imageView, item.photo, R.drawable.image_placeholder);
                // The title is hidden when its text is empty and shown again otherwise, because
                // holders are reused.
                if (TextUtils.isEmpty(item.title)) {
                    titleView.setVisibility(8);
                } else {
                    titleView.setVisibility(0);
                }
                return;
            }
            case 3: {
                ImageItemHolder agendaHolder = (ImageItemHolder) holder;
                List list = (List) this.items;
                // A null entry, meaning no list or a position out of range, leaves the row
                // untouched. Non-header rooms fill description, name and photo, while header rooms
                // set only their colors and name.
                AgendaItemRoom room = list != null ? (AgendaItemRoom) CollectionsKt.getOrNull(list, position) : null;
                TextView headerTitle = agendaHolder.titleView;
                if (room != null && !room.isHeader) {
                    TextView descriptionView = agendaHolder.timeView;
                    if (descriptionView != null) {
                        // An empty string is set whenever the d_2.w check holds, so old text from
                        // a recycled row is replaced in both cases.
                        descriptionView.setText(!com.bumptech.glide.d_2.w(room.description) ? room.description : "");
                    }
                    TextView nameView = agendaHolder.roomView;
                    if (nameView != null) {
                        nameView.setText(!com.bumptech.glide.d_2.w(room.name) ? room.name : "");
                    }
                    ShapeableImageView imageView = agendaHolder.imageView;
                    if (imageView != null) {
                        ImageLoader.loadSizedImage(imageView, room.photo, R.drawable.ic_avatar_default, 0, 60);
                    }
                } else if (room != null) {
                    View headerView = agendaHolder.rootView;
                    if (headerView != null) {
                        // Header colors come from the room itself, so each header can carry its
                        // own background and text color.
                        headerView.setBackgroundColor(room.backgroundColor);
                    }
                    if (headerTitle != null) {
                        headerTitle.setTextColor(room.textColor);
                    }
                    if (headerTitle != null) {
                        headerTitle.setText(room.name);
                    }
                }
                return;
            }
            case 4: {
                DetailHolder detailHolder = (DetailHolder) holder;
                Stream stream = (Stream) CollectionsKt.getOrNull((ArrayList) this.items, position);
                View metaView = detailHolder.metaView;
                MaterialButton shareButton = detailHolder.shareButton;
                TextView infoView = detailHolder.infoView;
                ImageView icon = detailHolder.icon;
                View root = detailHolder.root;
                TextView noteView = detailHolder.noteView;
                TextView subtitleView = detailHolder.subtitleView;
                MaterialButton likeButton = detailHolder.likeButton;
                TextView titleView = detailHolder.titleView;
                if (titleView != null) {
                    titleView.setText(stream != null ? stream.streamName : null);
                }
                String description;
                String trimmed;
                // The description is trimmed of surrounding whitespace before it goes through
                // TextChecks.toDisplayText.
                if (stream != null && (description = stream.streamDescription) != null) {
                    trimmed = StringsKt.trim(description).toString();
                } else {
                    trimmed = null;
                }
                subtitleView.setText(TextChecks.toDisplayText(null, trimmed));
                // The subtitle is reset to visible with at most two lines, then hidden again below
                // if the text it ends up with is empty; the reset is needed because holders are
                // reused.
                subtitleView.setVisibility(0);
                subtitleView.setMaxLines(2);
                Context context = root.getContext();
                // Share label, share icon and note are set only when the root has a context;
                // without one, the note keeps whatever text it had before.
                if (context != null) {
                    shareButton.setText(context.getString(R.string.action_share));
                    shareButton.setIcon(context.getDrawable(R.drawable.ic_share));
                    if (TextChecks.isNotEmpty(stream != null ? stream.status : null)) {
                        // The status is inserted into the stream_note format string.
                        noteView.setText(context.getString(R.string.stream_note, stream != null ? stream.status : null));
                    } else {
                        noteView.setText(null);
                    }
                }
                CharSequence subtitleText = subtitleView.getText();
                if (subtitleText == null || subtitleText.length() == 0) {
                    subtitleView.setVisibility(8);
                }
                // The note is shown only when it holds text after the step above.
                CharSequence noteText = noteView.getText();
                if (noteText != null && noteText.length() != 0) {
                    noteView.setVisibility(0);
                } else {
                    noteView.setVisibility(8);
                }
                Integer status;
                if (stream != null) {
                    status = stream.streamType;
                } else {
                    status = null;
                }
                // Stream types 0 and 2 show the like label and hide metaView. Type 1 shows the
                // liked label and metaView. A null type or any other value leaves both as the
                // recycled row had them.
                if ((status == null || status.intValue() != 0) && (status == null || status.intValue() != 2)) {
                    if (status != null && status.intValue() == 1) {
                        Context buttonContext = root.getContext();
                        likeButton.setText(buttonContext != null ? buttonContext.getString(R.string.action_liked) : null);
                        metaView.setVisibility(0);
                    }
                } else {
                    Context buttonContext = root.getContext();
                    likeButton.setText(buttonContext != null ? buttonContext.getString(R.string.action_like) : null);
                    metaView.setVisibility(8);
                }
                // With a photo, the icon is shown and loaded; without one, it is hidden and
                // cleared so no earlier image remains.
                if (TextChecks.isNotEmpty(stream != null ? stream.photo : null)) {
                    icon.setVisibility(0);
                    ImageLoader.loadSizedImage(detailHolder.icon, stream != null ? stream.photo : null, R.drawable.ic_add_photo, 0, 60);
                } else {
                    icon.setVisibility(8);
                    icon.setImageDrawable(null);
                }
                // Start and end are formatted with the time-only format. A start gives the first
                // time, and a non-zero end appends ' - ' and the end time. With no start, the text
                // therefore begins with ' - '; an end of 0 adds nothing.
                if ((stream != null ? stream.streamStart : null) != null) {
                    infoView.setText(DateFormats.formatEpochOptionalZone(null, stream.streamStart.intValue(), DateFormats.timeOnly, false));
                } else {
                    infoView.setText(null);
                }
                if ((stream != null ? stream.streamEnd : null) != null) {
                    Integer endTime = stream.streamEnd;
                    if (endTime == null || endTime.intValue() != 0) {
                        infoView.append(" - ");
                        infoView.append(DateFormats.formatEpochOptionalZone(null, stream.streamEnd.intValue(), DateFormats.timeOnly, false));
                    }
                }
                // Greys out the button once the stream's end time has passed.
                buttonState: {
                    if ((stream != null ? stream.streamEnd : null) != null) {
                        Integer endTime = stream.streamEnd;
                        // The end is in seconds, hence the multiplication by 1000L: an end of 1000
                        // becomes 1,000,000 ms, and the button is disabled once currentTimeMillis
                        // reaches that. The long factor keeps the product from overflowing int. An
                        // end of 0 counts as no end and keeps the button enabled.
                        if ((endTime == null || endTime.intValue() != 0)
                                && stream.streamEnd.intValue() * 1000L <= System.currentTimeMillis()) {
                            likeButton.setEnabled(false);
                            likeButton.setAlpha(0.5F);
                            int color = likeButton.getContext().getColor(R.color.inactive_grey);
                            likeButton.setIconTint(ColorStateList.valueOf(color));
                            likeButton.setStrokeColor(ColorStateList.valueOf(color));
                            likeButton.setTextColor(color);
                            break buttonState;
                        }
                    }
                    // This branch runs when there is no end time or the end is still ahead. It
                    // undoes every styling change from the disabled branch so a recycled holder
                    // does not stay grey.
                    likeButton.setEnabled(true);
                    likeButton.setAlpha(1.0F);
                    likeButton.setIconTint(ColorStateList.valueOf(ThemeColors.getAccentColor()));
                    likeButton.setStrokeColor(ColorStateList.valueOf(ThemeColors.getAccentColor()));
                    likeButton.setTextColor(ThemeColors.getAccentColor());
                }
                // The IndexedRunnable is posted to the subtitle's message queue, so it runs after
                // this bind has finished rather than during it.
                subtitleView.post(new IndexedRunnable(22, detailHolder));
                return;
            }
            default: {
                SurveyQuestionHolder questionHolder = (SurveyQuestionHolder) holder;
                List list = (List) this.source;
                Intrinsics.checkNotNull(list);
                QuestionsItem questionsItem = (QuestionsItem) list.get(position);
                // Questions are numbered from 1: position 0 holding question 'Q' shows as '1. Q'.
                questionHolder.titleView.setText(position + 1 + ". " + questionsItem.question);
                return;
            }
        }
    }

    @Override
    public final PartHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // PersonHolder receives this adapter along with the view, as the card and agenda
                // holders do.
                View personView = KeyBuilder.inflate(viewGroup, R.layout.item_person, viewGroup, false);
                Intrinsics.checkNotNull(personView);
                return new PersonHolder(this, personView);
            case 1:
                View chatView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(chatView, "inflate(...)");
                final BasicViewHolder basicViewHolder = new BasicViewHolder(chatView);
                basicViewHolder.rootView = chatView;
                // Plain findViewById lookups with no null checks fill this holder, which is why
                // the bind code tests each view.
                basicViewHolder.titleView = (TextView) chatView.findViewById(R.id.chat_title);
                basicViewHolder.countView = (TextView) chatView.findViewById(R.id.chat_count);
                basicViewHolder.subtitleView = (TextView) chatView.findViewById(R.id.chat_message);
                basicViewHolder.iconView = (ImageView) chatView.findViewById(R.id.ivChatAdminProfilePhoto);
                // Clicks anywhere on the row go through ViewClickListener, which is given this
                // adapter and the holder.
                chatView.setOnClickListener(new ViewClickListener(this, 10, basicViewHolder));
                return basicViewHolder;
            case 2:
                View informationView = KeyBuilder.inflate(viewGroup, R.layout.item_information, viewGroup, false);
                Intrinsics.checkNotNull(informationView);
                return new CardViewHolder2(this, informationView);
            case 3:
                // The view type from getItemViewType picks the layout: 0 inflates
                // item_agenda_part, and any other value inflates item_agenda_room.
                return i == 0 ? new ImageItemHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_agenda_part, viewGroup, false)) : new ImageItemHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_agenda_room, viewGroup, false));
            case 4:
                View streamView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stream, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(streamView, "inflate(...)");
                ActionHandler actionHandler = (ActionHandler) this.source;
                // A null source throws here, so a missing click handler fails at row creation.
                Intrinsics.checkNotNullParameter(actionHandler, "onClick");
                DetailHolder detailHolder = new DetailHolder(streamView);
                detailHolder.root = streamView;
                detailHolder.titleView = (TextView) streamView.findViewById(R.id.stream_title);
                View subtitleView = streamView.findViewById(R.id.stream_subtitle);
                Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
                detailHolder.subtitleView = (TextView) subtitleView;
                View infoView = streamView.findViewById(R.id.stream_info);
                Intrinsics.checkNotNullExpressionValue(infoView, "findViewById(...)");
                detailHolder.infoView = (TextView) infoView;
                View metaView = streamView.findViewById(R.id.tvStreamSocali);
                Intrinsics.checkNotNullExpressionValue(metaView, "findViewById(...)");
                detailHolder.metaView = (TextView) metaView;
                View noteView = streamView.findViewById(R.id.stream_note);
                Intrinsics.checkNotNullExpressionValue(noteView, "findViewById(...)");
                detailHolder.noteView = (TextView) noteView;
                View iconView = streamView.findViewById(R.id.ivChatAdminProfilePhoto);
                Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
                detailHolder.icon = (ImageView) iconView;
                View likeView = streamView.findViewById(R.id.stream_like);
                Intrinsics.checkNotNullExpressionValue(likeView, "findViewById(...)");
                detailHolder.likeButton = (MaterialButton) likeView;
                View shareView = streamView.findViewById(R.id.stream_share);
                Intrinsics.checkNotNullExpressionValue(shareView, "findViewById(...)");
                MaterialButton materialButton = (MaterialButton) shareView;
                detailHolder.shareButton = materialButton;
                // The like button gets the holder, the handler and this adapter through
                // MultiClickListener, and the share button goes through ClickDispatcher with the
                // holder.
                detailHolder.likeButton.setOnClickListener(new MultiClickListener(detailHolder, actionHandler, this, 5));
                materialButton.setOnClickListener(new ClickDispatcher(14, detailHolder));
                // Accent colors are applied once here and again on every bind, where the
                // ended-stream branch may replace them with grey.
                detailHolder.likeButton.setIconTint(ColorStateList.valueOf(ThemeColors.getAccentColor()));
                detailHolder.likeButton.setStrokeColor(ColorStateList.valueOf(ThemeColors.getAccentColor()));
                detailHolder.likeButton.setTextColor(ThemeColors.getAccentColor());
                detailHolder.infoView.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.getAccentColor()));
                return detailHolder;
            default:
                View questionView = KeyBuilder.inflate(viewGroup, R.layout.rowquestionsurvey, viewGroup, false);
                Intrinsics.checkNotNull(questionView);
                // Each question row receives the HandlerHolder kept in items, which its click
                // handler uses to open the chart screen for that question.
                HandlerHolder handlerHolder = (HandlerHolder) this.items;
                return new SurveyQuestionHolder(questionView, handlerHolder);
        }
    }
}
