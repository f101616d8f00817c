/*
 * Runs in one of two modes chosen by the constructor; l, c and n each branch on mode: 0 lists
 * articles with vote info and an avatar, any other value lists meeting time slots. The untyped
 * fields carry different objects per mode, so each branch casts them: in mode 0 items is the
 * article list, votesById maps article ids to Vote and timeFormat may hold the app config, while
 * the slot branch reads rows from api and uses timeFormat as an HH:mm formatter. n creates the
 * holder type for the mode, c counts rows, and l binds one position, resetting recycled views
 * before applying the row's state.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import app.core.UserApi;
import app.dispatch.SwitchTask;
import app.meeting.adapter.MeetingHolder;
import app.meeting.storage.MeetingStatus2;
import app.model.Article;
import app.model.ScheduleItem;
import app.model.Vote;
import app.sync.AppConfig;
import app.sync.DateFormats;
import app.sync.ImageLoader;
import lists.ListUtils;
import net.garrobex.engine.CallbackDispatcher;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class ScheduleAdapter extends C2.W_2 {
    /**
     * 0 for the first constructor and 1 for the second; the switches treat any non-zero value like
     * 1.
     */
    public final int mode;
    public final kotlin.Function presenter;
    /**
     * Holds the slot rows for the non-zero mode, which l and c cast to a List of ScheduleItem.
     */
    public Object api;
    /**
     * Map from Integer article id to Vote, read in mode 0; it starts empty.
     */
    public Object votesById;
    /**
     * An AppConfig in mode 0, set only when the session has a non-null slug, and an HH:mm
     * SimpleDateFormat in the slot mode.
     */
    public Object timeFormat;
    /**
     * In mode 0 it gates the group-name line; in the slot mode it picks the accent style for
     * selected slots instead of the greyed one.
     */
    public boolean showTime;
    public Object items;
    public Object onTimeSelect;

    public ScheduleAdapter(CallbackDispatcher presenter) {
        super();
        this.mode = 0;
        this.presenter = presenter;
        MKApp instance = MKApp.instance;
        this.api = new UserApi(instance);
        this.votesById = new HashMap();
        MKApp instance1 = MKApp.instance;
        // Without a session slug timeFormat stays null, and the bind falls back to the app config
        // or the primary color resource.
        if ((String) instance1.getSession().slug != null) {
            MKApp instance2 = MKApp.instance;
            this.timeFormat = instance2.getConfig();
        }
    }

    public ScheduleAdapter(boolean showTime, g9.e_2 presenter, SwitchTask items, t9.a_2 onTimeSelect) {
        super();
        this.mode = 1;
        this.showTime = showTime;
        this.presenter = presenter;
        this.items = items;
        this.onTimeSelect = onTimeSelect;
        // Formats with the device's default locale and time zone.
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }
    /**
     * Binds one position; the two cases are independent, and each ends with return so neither runs
     * into the other.
     */
    @Override public void l(C2.u0_2 holder, int position) {
        switch (this.mode) {
            case 0:
                TileViewHolder tileViewHolder = (TileViewHolder) holder;
                ArrayList itemsList = (ArrayList) this.items;
                // item may be null here, and every later use of it checks for that.
                Article item = itemsList != null ? (Article) g9.m_2.Z(position, itemsList) : null;
                View root = tileViewHolder.root;
                TextView nameView = tileViewHolder.nameView;
                ImageView avatarView = tileViewHolder.avatarView;
                ScheduleAdapter owner = tileViewHolder.owner;

                TextView infoView = tileViewHolder.infoView;
                // Made visible first because the flags check below may have hidden it on an
                // earlier bind.
                if (infoView != null) {
                    infoView.setVisibility(View.VISIBLE);
                }
                HashMap votesMap = (HashMap) owner.votesById;
                AppConfig config = (AppConfig) owner.timeFormat;

                // Looked up by the article id boxed as Integer; without an item the lookup uses a
                // null key.
                Vote vote = votesMap != null ? (Vote) votesMap.get(item != null ? Integer.valueOf(item.id) : null) : null;

                if (root != null) {
                    // Cleared before the vote check so a recycled tile loses any earlier tint.
                    root.setBackgroundColor(0);
                }

                // Only votes of kind 1 are compared with the stored myVotes JSON array of article
                // ids, and a match tints the tile. Example: myVotes "[4,9]" with item id 9 tints
                // the root; a missing or empty preference skips the loop.
                if (vote != null && vote.kind == 1) {
                    try {
                        String json = config != null ? config.getStringPref("myVotes") : null;
                        JSONArray votes = !TextUtils.isEmpty(json) ? new JSONArray(json) : null;

                        int index = item != null ? item.id : -1;

                        if (votes != null) {
                            for (int i = 0; i < votes.length(); i++) {
                                if (votes.optInt(i) == index) {
                                    if (root != null) {
                                        int themeColor;
                                        // Tint source in order: the owner's config, then the app's
                                        // current config, then the primary color resource.
                                        if (config != null) {
                                            themeColor = config.colorPrimary;
                                        } else {
                                            MKApp mainInstance = MKApp.instance;
                                            AppConfig mainConfig = mainInstance.getConfig();
                                            if (mainConfig != null) {
                                                themeColor = mainConfig.colorPrimary;
                                            } else {
                                                MKApp instance = MKApp.instance;
                                                themeColor = instance.getColor(R.color.primary);
                                            }
                                        }
                                        root.setBackgroundColor(I0.a_2.d(themeColor, 25));
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed preference prints its stack trace and the tile keeps the
                        // background cleared above.
                        e.printStackTrace();
                    }
                }

                String cleanName = vote != null ? vote.name : null;
                // With a named vote the info line reads "<time>, <name>"; otherwise it shows the
                // time alone.
                if (vote != null && cleanName.length() > 0) {
                    if (infoView != null) {
                        String timeZone = config != null ? config.timezone : null;
                        long timestamp = item != null ? item.publishedAt : 0;
                        // publishedAt is formatted with the config's time zone, or with a null
                        // zone when there is no config, using the short date-time pattern.
                        String formattedTime = DateFormats.formatEpochOptionalZone(timeZone, (int) timestamp, DateFormats.dateTimeShort, false);

                        StringBuilder sb = new StringBuilder();
                        sb.append(formattedTime);
                        sb.append(", ").append(vote.name);
                        infoView.setText(sb.toString());
                    }
                } else if (infoView != null) {
                    String timeZone = config != null ? config.timezone : null;
                    long timestamp = item != null ? item.publishedAt : 0;
                    String formattedTime = DateFormats.formatEpochOptionalZone(timeZone, (int) timestamp, DateFormats.dateTimeShort, false);
                    infoView.setText(formattedTime);
                }

                // Runs after the text is set, so a vote with flags 0 hides the line whatever it
                // holds.
                if (vote != null && vote.flags == 0 && infoView != null) {
                    infoView.setVisibility(View.GONE);
                }

                TextView statusView = tileViewHolder.statusView;
                if (statusView != null) {
                    statusView.setText(item != null ? item.title : null);
                }

                String avatarUrl = item != null ? item.photo : null;
                // Without a photo the person icon is centered at its own size; with one the image
                // is cropped to fill the view.
                if (TextUtils.isEmpty(avatarUrl)) {
                    if (avatarView != null) {
                        avatarView.setScaleType(ImageView.ScaleType.CENTER);
                    }
                    if (avatarView != null) {
                        avatarView.setImageResource(R.drawable.ic_conference_person_48);
                    }
                } else if (avatarView != null) {
                    avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                // Group names appear only when showTime is set and the vote has non-empty
                // groupIds; otherwise the line is hidden.
                if (owner.showTime && vote != null && !TextUtils.isEmpty(vote.groupIds)) {
                    if (nameView != null) {
                        nameView.setVisibility(View.VISIBLE);
                    }
                    if (nameView != null) {
                        nameView.setText(UserApi.getGroupNames(vote.groupIds));
                    }
                } else if (nameView != null) {
                    nameView.setVisibility(View.GONE);
                }


                if (avatarView != null) {
                    String url = item != null ? item.photo : null;
                    // The person icon is the placeholder only when there is no photo URL.
                    int placeholder = TextUtils.isEmpty(item != null ? item.photo : null)
                            ? R.drawable.ic_conference_person_48
                            : -1;
                    ImageLoader.loadImage(avatarView, url, placeholder);
                }
                return;

            default:
                MeetingHolder meetingHolder = (MeetingHolder) holder;
                List scheduleItems = (List) this.api;
                ScheduleItem schedule = (ScheduleItem) scheduleItems.get(position);

                View itemView = meetingHolder.itemView;

                // Resetowanie stanu
                itemView.setBackground(MKApp.instance.getDrawable(R.drawable.meeting_time_bottom_out));
                itemView.setAlpha(1.0f);

                TextView tvTime = meetingHolder.timeView;
                TextView tvEndTime = meetingHolder.placeView;
                // The owner's timeFormat must be the SimpleDateFormat from the slot constructor
                // for the cast below.
                ScheduleAdapter adapter = meetingHolder.owner;

                SimpleDateFormat formatter = (SimpleDateFormat) adapter.timeFormat;

                // schedule.time is in epoch seconds; for example 3600 becomes 3,600,000 ms, and
                // the end label uses 4,500,000 ms.
                long startTimeMillis = schedule.time * 1000L;
                String timeString = formatter.format(Long.valueOf(startTimeMillis));
                tvTime.setText(timeString);

                long endTimeMillis = startTimeMillis + (15 * 60 * 1000); // 15 minut
                String endTimeString = formatter.format(Long.valueOf(endTimeMillis));
                tvEndTime.setText(endTimeString);
                tvEndTime.setAlpha(1.0f);

                View statusIndicator = meetingHolder.statusView;
                // The indicator and strike-through are cleared on every bind; strike-through is
                // not set again anywhere in this method.
                statusIndicator.setVisibility(View.GONE);

                tvTime.setPaintFlags(tvTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tvEndTime.setPaintFlags(tvEndTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                // Compared in seconds with schedule.time, so a slot starting this very second
                // still counts as upcoming, and earlier slots take the else branch.
                long currentTime = System.currentTimeMillis() / 1000;
                if (schedule.available && schedule.time >= currentTime) {
                    // Only ordinals 1, 5 and 6 get a color; any other status that is not unknown
                    // shows the indicator without setting its background.
                    if (schedule.status != MeetingStatus2.STATUS_UNKNOWN) {
                        statusIndicator.setVisibility(View.VISIBLE);
                        switch (schedule.status.ordinal()) {
                            case 1:
                                statusIndicator.setBackgroundColor(itemView.getContext().getColor(R.color.statusConfirmed));
                                break;
                            case 5:
                                statusIndicator.setBackgroundColor(itemView.getContext().getColor(R.color.statusRejected));
                                break;
                            case 6:
                                statusIndicator.setBackgroundColor(itemView.getContext().getColor(R.color.statusUnknown));
                                break;
                        }
                    }

                    // A selected upcoming slot is greyed to 0.4 alpha when showTime is false; when
                    // it is true, the slot is filled with the accent color, or the iconColor3
                    // resource without a config, and gets white text.
                    if (schedule.selected) {
                        if (!adapter.showTime) {
                            itemView.setAlpha(0.4f);
                            itemView.setBackgroundColor(MKApp.instance.getColor(R.color.lunchGrey));
                            tvTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));
                            tvEndTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));
                        } else {
                            MKApp instance = MKApp.instance;
                            AppConfig appConfig = instance.getConfig();
                            int primaryColor = appConfig != null ? appConfig.colorAccent : MKApp.instance.getColor(R.color.iconColor3);
                            itemView.setBackgroundColor(primaryColor);
                            tvTime.setTextColor(Color.WHITE);
                            tvEndTime.setTextColor(Color.WHITE);
                        }
                    } else {
                        tvTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));
                        tvEndTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));
                    }
                } else {
                    // Past or unavailable slots with a status keep full alpha and show the
                    // indicator; without one they get the grey drawable and faded text at 0.4
                    // alpha.
                    if (schedule.status != MeetingStatus2.STATUS_UNKNOWN) {
                        tvTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));
                        tvEndTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));

                        statusIndicator.setVisibility(View.VISIBLE);
                        switch (schedule.status.ordinal()) {
                            case 1:
                                statusIndicator.setBackgroundColor(itemView.getContext().getColor(R.color.statusConfirmed));
                                break;
                            case 5:
                                statusIndicator.setBackgroundColor(itemView.getContext().getColor(R.color.statusRejected));
                                break;
                            case 6:
                                statusIndicator.setBackgroundColor(itemView.getContext().getColor(R.color.statusUnknown));
                                break;
                        }
                    } else {
                        itemView.setBackground(MKApp.instance.getDrawable(R.drawable.meeting_time_grey));
                        tvTime.setTextColor(MKApp.instance.getColor(R.color.timeGoneTextColor));
                        tvEndTime.setTextColor(MKApp.instance.getColor(R.color.timeGoneTextColorEnd));
                        itemView.setAlpha(0.4f);
                    }
                }

                // Applied after the availability styling so highlighted overrides it, and disabled
                // below overrides both, ending at 0.3 alpha.
                if (schedule.highlighted) {
                    itemView.setBackground(MKApp.instance.getDrawable(R.drawable.meeting_time_bottom));
                    itemView.setAlpha(1.0f);
                    tvTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));
                    tvEndTime.setTextColor(MKApp.instance.getColor(R.color.secondaryText));
                }

                if (schedule.disabled) {
                    itemView.setBackground(MKApp.instance.getDrawable(R.drawable.meeting_time_bottom_out));
                    tvTime.setTextColor(MKApp.instance.getColor(R.color.timeGoneTextColor));
                    tvEndTime.setTextColor(MKApp.instance.getColor(R.color.timeGoneTextColorEnd));
                    itemView.setAlpha(0.3f);
                }

                return;
        }
    }
    /**
     * Row count: the article list size in mode 0, zero when that list is null, otherwise the size
     * of api through ListUtils.sizeOf.
     */
    @Override public int c() {
        switch (this.mode) {
            case 0:
                int size;
                ArrayList items = (ArrayList) this.items;
                if (items != null) {
                    size = items.size();
                } else {
                    size = 0;
                }
                return size;
            default:
                return ListUtils.sizeOf((List) this.api);
        }
    }
    /**
     * The holder type follows mode, matching the casts in l: TileViewHolder over cell_user in mode
     * 0, MeetingHolder over meeting_time_item otherwise.
     */
    @Override public C2.u0_2 n(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_user, parent, false);
                return new TileViewHolder(this, view);
            default:
                View view2 = app.keys.KeyBuilder.inflate(parent, R.layout.meeting_time_item, parent, false);
                return new MeetingHolder(this, view2);
        }
    }
}
