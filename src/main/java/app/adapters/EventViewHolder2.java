/*
 * Renders one feed entry card: text, photo, author avatar and name, like and comment counts, date,
 * tags and moderation buttons. The constructor looks up every child view, attaches numbered
 * ItemClickListener2 and SessionClickListener instances that forward to the caller's
 * ItemActionListener, and applies fixed button tints. bind then fills the card from a FileInfo,
 * calling applyState first for the moderation buttons and background. On each call it reads the
 * app configuration from MKApp to decide which optional buttons appear. Checked exceptions from
 * tag parsing are rethrown unchanged through sneakyThrow.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.core.UserApi;
import pl.elnobex.mkonferencja.model.CurrentUser;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.model.Venue;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.sync.ImageLoader;
import theme.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class EventViewHolder2 extends RecyclerView.ViewHolder {
    public final MaterialCardView cardView;
    public final TextView descriptionView;
    public final TextView scoreView;
    public final TextView idView;
    public final TextView dateView;
    public final TextView authorView;
    public final ImageView photoView;
    public final ImageView logoView;
    public final AppCompatImageButton linkButton;
    public final AppCompatImageButton photoButton;
    public final AppCompatImageButton editButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton likeButton;
    public final MaterialButton approveButton;
    public final MaterialButton rejectButton;
    public final LinearLayout tagsLayout;
    public final TextView tagsView;

    public EventViewHolder2(MultiTypeAdapter adapter, MaterialCardView root, ItemActionListener onItemClickListener) {
        super(root);
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.cardView = root;
        View findViewById = root.findViewById(R.id.entry_event_description);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.descriptionView = (TextView) findViewById;
        View findViewById2 = root.findViewById(R.id.entry_event_score);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.scoreView = (TextView) findViewById2;
        View findViewById3 = root.findViewById(R.id.entry_event_id);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.idView = (TextView) findViewById3;
        View findViewById4 = root.findViewById(R.id.entry_event_date);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.dateView = (TextView) findViewById4;
        View findViewById5 = root.findViewById(R.id.entry_event_author);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.authorView = (TextView) findViewById5;
        View findViewById6 = root.findViewById(R.id.entry_event_image);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.photoView = (ImageView) findViewById6;
        View findViewById7 = root.findViewById(R.id.entry_event_logo_image);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.logoView = (ImageView) findViewById7;
        View findViewById8 = root.findViewById(R.id.entry_event_link);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.linkButton = (AppCompatImageButton) findViewById8;
        View findViewById9 = root.findViewById(R.id.entry_event_download);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.photoButton = (AppCompatImageButton) findViewById9;
        View findViewById10 = root.findViewById(R.id.entry_event_share);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.editButton = (AppCompatImageButton) findViewById10;
        View findViewById11 = root.findViewById(R.id.btn_select_toggle);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.favoriteButton = (MaterialButton) findViewById11;
        View findViewById12 = root.findViewById(R.id.entry_event_save);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        // The save button is kept only as a local variable; it receives listener code 6 below and
        // cannot be reached afterwards.
        MaterialButton materialButton = (MaterialButton) findViewById12;
        View findViewById13 = root.findViewById(R.id.entry_event_like);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.likeButton = (MaterialButton) findViewById13;
        View findViewById14 = root.findViewById(R.id.entry_event_approve);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        this.approveButton = (MaterialButton) findViewById14;
        View findViewById15 = root.findViewById(R.id.entry_event_reject);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        this.rejectButton = (MaterialButton) findViewById15;
        View findViewById16 = root.findViewById(R.id.entry_event_tags_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(...)");
        this.tagsLayout = (LinearLayout) findViewById16;
        // Held in a local so the auto-link mask can be applied at the end of the constructor.
        TextView textView = this.descriptionView;
        View findViewById17 = root.findViewById(R.id.entry_event_tags);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(...)");
        this.tagsView = (TextView) findViewById17;
        // Each control gets its own ItemClickListener2 with this holder, the caller's listener and
        // a distinct code from 0 to 8. The card itself uses code 1.
        this.favoriteButton.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 0));
        this.linkButton.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 2));
        this.photoButton.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 3));
        this.editButton.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 4));
        this.likeButton.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 5));
        materialButton.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 6));
        this.tagsLayout.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 7));
        this.logoView.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 8));
        root.setOnClickListener(new ItemClickListener2(this, onItemClickListener, 1));
        // Approve and reject also receive the adapter, with codes 0 and 1.
        this.approveButton.setOnClickListener(new SessionClickListener(onItemClickListener, adapter, this, 0));
        this.rejectButton.setOnClickListener(new SessionClickListener(onItemClickListener, adapter, this, 1));
        // setAlphaComponent keeps the theme primary color but sets alpha to 153 of 255, about 60
        // percent opacity, for the edit and photo buttons. The link button below uses 255, fully
        // opaque.
        this.editButton.setBackgroundTintList(new ColorStateList(new int[][]{{0}}, new int[]{ColorUtils.setAlphaComponent(ThemeColors.getPrimary(), 153)}));
        // A color filter of -1 is 0xFFFFFFFF, opaque white, drawn over the icon.
        this.editButton.setColorFilter(-1);
        this.photoButton.setBackgroundTintList(new ColorStateList(new int[][]{{0}}, new int[]{ColorUtils.setAlphaComponent(ThemeColors.getPrimary(), 153)}));
        this.photoButton.setColorFilter(-1);
        this.linkButton.setBackgroundTintList(new ColorStateList(new int[][]{{0}}, new int[]{ColorUtils.setAlphaComponent(ThemeColors.getPrimary(), 255)}));
        this.linkButton.setColorFilter(-1);
        MKApp instance = MKApp.instance;
        Intrinsics.checkNotNull(instance);
        AppConfig config = instance.getConfig();
        // The starting visibility depends only on module 108. bind recomputes it and also requires
        // a photo.
        if (config != null && config.isModuleEnabled(108)) {
            this.editButton.setVisibility(0);
        } else {
            this.editButton.setVisibility(8);
        }
        // Mask 7 combines the Linkify flags for web URLs, email addresses and phone numbers (1, 2
        // and 4), so those parts of the description become tappable links.
        textView.setAutoLinkMask(7);
    }

    /**
     * Every view is set from data on each call, so a recycled holder keeps nothing from its
     * earlier entry. data must be non-null, because applyState reads it first.
     */
    public final void bind(FileInfo data, SimpleDateFormat simpleDateFormat, CurrentUser user) {
        try {
            Intrinsics.checkNotNullParameter(simpleDateFormat, "simpleDateFormat");
            Intrinsics.checkNotNullParameter(user, "user");
            // Sets the moderation buttons and card background before any content is filled in.
            applyState(data);
            if (data.hasTags) {
                String tagsJson = data.tagsJson;
                // Empty text and the literal empty array "[]" both hide the tag row, the same as
                // an entry without tags.
                if (!TextUtils.isEmpty(tagsJson) && !TextUtils.equals("[]", tagsJson)) {
                    this.tagsLayout.setVisibility(0);
                    StringBuilder sb = new StringBuilder();
                    ArrayList arrayList = new ArrayList();
                    // The array holds numeric ids, and each id is looked up in the local database.
                    // Ids with no match are dropped, so fewer names than array elements may
                    // appear. A non-numeric element becomes 0 through optInt.
                    JSONArray tagIds = new JSONArray(tagsJson);
                    int length = tagIds.length();
                    for (int i = 0; i < length; i++) {
                        Venue findVenue = AgendaDatabase.findVenue(this.cardView.getContext(), tagIds.optInt(i));
                        if (findVenue != null) {
                            arrayList.add(findVenue);
                        }
                    }
                    // Lists at most six tag names; when there are more, a hint is appended
                    int size = arrayList.size();
                    int index = 0;
                    boolean moreTags = false;
                    while (index < size) {
                        Object item = arrayList.get(index);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        sb.append(((Venue) item).getName());
                        sb.append(", ");
                        if (index > 4) {
                            // Example: with 8 resolved tags the loop appends indexes 0 to 5 and
                            // stops at 5, and 6 < 8 sets moreTags. With exactly 6 tags the check
                            // is 6 < 6, which is false, so no hint is added.
                            moreTags = index + 1 < size;
                            break;
                        }
                        index++;
                    }
                    // Drops the trailing comma and space. If no id resolved, the builder is empty,
                    // the text is cleared and the tag row stays visible.
                    if (sb.length() > 2) {
                        String substring = sb.substring(0, sb.length() - 2);
                        // Flag 0 is the legacy HTML mode; when there are more tags, an ellipsis
                        // and the text_others string in bold follow the names.
                        this.tagsView.setText(Html.fromHtml(substring + (moreTags ? "... <b>" + this.cardView.getContext().getString(R.string.text_others) + "</b>" : ""), 0));
                    } else {
                        this.tagsView.setText("");
                    }
                } else {
                    this.tagsLayout.setVisibility(8);
                }
            } else {
                this.tagsLayout.setVisibility(8);
            }
            if (!TextUtils.isEmpty(data.text)) {
                String text = data.text;
                Intrinsics.checkNotNullExpressionValue(text, "text");
                // Trims characters up to and including the space from both ends
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Any char code of 32 or below counts as blank, including tabs, newlines and
                    // other control characters. start moves forward until it finds a non-blank
                    // character, and only then does end move back.
                    boolean isSpace = Intrinsics.compare((int) text.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                // For text made only of spaces or control characters, start ends past end and an
                // empty string is shown, with the view still visible.
                this.descriptionView.setText(text.subSequence(start, end + 1).toString());
                this.descriptionView.setVisibility(0);
            } else {
                this.descriptionView.setVisibility(8);
            }
            // Overrides the hide above: when there is neither text nor photo, the description is
            // shown empty.
            if (TextUtils.isEmpty(data.text) && TextUtils.isEmpty(data.photo)) {
                this.descriptionView.setText("");
                this.descriptionView.setVisibility(0);
            }
            // %d formats with the default locale, so the digits follow the device settings. The
            // same applies to the comment count below.
            String format = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(data.likesCount)}, 1));
            this.scoreView.setText(format);
            String format2 = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(data.commentsCount)}, 1));
            this.idView.setText(format2);
            // A liked entry tints the like icon with the config accent color, or with primary_500
            // when no config is loaded. Other entries use primary_200.
            if (data.liked) {
                MKApp instance = MKApp.instance;
                Intrinsics.checkNotNull(instance);
                AppConfig config = instance.getConfig();
                int color;
                if (config != null) {
                    color = config.colorAccent;
                } else {
                    MKApp app = MKApp.instance;
                    Intrinsics.checkNotNull(app);
                    color = app.getColor(R.color.primary_500);
                }
                this.likeButton.setIconTint(ColorStateList.valueOf(color));
            } else {
                this.likeButton.setIconTint(ColorStateList.valueOf(this.cardView.getContext().getColor(R.color.primary_200)));
            }
            // createdAt holds seconds and Date needs milliseconds. Multiplying by 1000L keeps the
            // product in long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms without
            // overflow.
            String format3 = simpleDateFormat.format(new Date(data.createdAt * 1000L));
            this.dateView.setText(format3);
            MKApp instance2 = MKApp.instance;
            Intrinsics.checkNotNull(instance2);
            AppConfig config2 = instance2.getConfig();
            // Here a missing config counts as module 109 enabled. The edit-button check below
            // differs: it hides the button when config is null.
            if (!TextUtils.isEmpty(data.link) && (config2 == null || config2.isModuleEnabled(109))) {
                this.linkButton.setVisibility(0);
            } else {
                this.linkButton.setVisibility(8);
            }
            Venue venue2 = data.venue;
            // Without a venue, null is passed along with the default avatar resource, and the
            // author name is cleared below, so a recycled card keeps no old author.
            ImageLoader.loadSizedImage(this.logoView, venue2 != null ? venue2.photo : null, R.drawable.defaultavatar, 0, 52);
            if (venue2 != null) {
                this.authorView.setText(venue2.getName());
            } else {
                this.authorView.setText((CharSequence) null);
            }
            if (TextUtils.isEmpty(data.photo)) {
                // Clearing the drawable stops a recycled card from holding its previous photo
                // while the view is gone.
                this.photoView.setImageDrawable(null);
                this.photoView.setVisibility(8);
                this.photoButton.setVisibility(8);
            } else {
                this.photoView.setVisibility(0);
                this.photoButton.setVisibility(0);
                ImageLoader.loadSizedImage(this.photoView, data.photo, R.drawable.defaultlogin, 1024, 44);
            }
            // The entry's creator and any admin get the heart_minus icon; everyone else gets
            // heart_plus.
            if (data.createdBy == user.id || UserApi.isAdmin()) {
                this.favoriteButton.setIconResource(R.drawable.heart_minus);
            } else {
                this.favoriteButton.setIconResource(R.drawable.heart_plus);
            }
            MKApp instance3 = MKApp.instance;
            Intrinsics.checkNotNull(instance3);
            AppConfig config3 = instance3.getConfig();
            // Edit needs a loaded config, module 108 and a photo; if any one is missing, the
            // button is hidden.
            if (config3 == null || !config3.isModuleEnabled(108) || TextUtils.isEmpty(data.photo)) {
                this.editButton.setVisibility(8);
            } else {
                this.editButton.setVisibility(0);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw statement never runs; it only tells
            // the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Visibility 0 shows a view and 8 removes it from layout. Example: an admin sees approve and
     * reject on status 0 and only reject on status 2. Any other status, or any non-admin, shows
     * neither button.
     */
    public final void applyState(FileInfo data) {
        boolean showReject;
        int i = 8;
        if ((UserApi.isAdmin() && data.entryStatus == 0) || (UserApi.isAdmin() && data.entryStatus == 2)) {
            showReject = true;
        } else {
            showReject = false;
        }
        this.rejectButton.setVisibility(showReject ? 0 : 8);
        if (UserApi.isAdmin() && data.entryStatus == 0) {
            i = 0;
        }
        this.approveButton.setVisibility(i);
        // Status 2 cards get the primary_50 background and every other status gets white, for
        // every user. It is set on every bind, so recycled cards reset.
        this.cardView.setCardBackgroundColor(data.entryStatus != 2 ? this.cardView.getContext().getColor(R.color.white) : this.cardView.getContext().getColor(R.color.primary_50));
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable leaves with
        // its own type and stack trace.
        throw (T) thrown;
    }
}
