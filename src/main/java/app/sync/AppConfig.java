/*
 * Holds an event app's server configuration and turns its JSON into public fields that screens
 * read directly: locales, theme colors, drawer menu entries, fixed module switches, meeting dates
 * and daily wall and chat curfew windows. The constructor opens an EncryptedPrefs store named
 * "config_" plus the id and calls load. load parses the JSON cached there under "configData"; when
 * nothing is cached, it applies only the resource default colors. parseConfig calls applyColors
 * before it builds any MenuItem2, because each drawer entry takes its drawer colors from the
 * fields applyColors sets. Lookups such as findMenuItem, getDefaultMenuItem and getCurfewNotice
 * only read state that parseConfig last wrote, and the preference helpers share the same store.
 */
package app.sync;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.DataCallback;
import app.text.StringUtils;
import app.core.ResultCallback;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.MenuItem2;
import pl.elnobex.mkonferencja.model.NotificationTag;
import okhttp3.Call;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.manager.PushMessagingService;
import app.util.AppHelpers;

public final class AppConfig extends ApiClient {
    public boolean activitiesBlocked;
    public int activityDateFrom;
    public int activityDateTo;
    public int agendaItemDateFrom;
    public int agendaItemDateTo;

    public boolean askForPublicProfile;
    public String banner;
    public JSONArray allowChatForGroups;
    public JSONArray allowMeetingsForGroups;
    public String bannerIos;
    public int bannerDisplay;
    public int bannerDisplayTime;
    public boolean canEditUserTags;
    /**
     * Chat curfew start as minutes after midnight UTC, from 0 to 1439; parseConfig sets 0 when
     * parsing fails, and getCurfewNotice treats 0 as no curfew.
     */
    public int chatCurfewStart;

    // --- Color settings ---
    public int colorPrimary;
    public int colorPrimaryDark;
    public int colorAccent;
    public int colorDrawerBg;
    public int colorDrawerLine;
    public int colorDrawerText;
    public int colorDrawerTextSelected;
    public int colorDrawerItemSelected;
    public int colorDrawerIcon;
    public int colorDrawerIconSelected;
    public int colorDrawerDivider;
    public int colorChatNameText;
    public int colorChatUserBg;
    public int colorChatUserText;
    public int colorChatUserTextDate;
    public int colorChatInterlocutorBg;
    public int colorChatInterlocutorText;
    public int colorChatInterlocutorTextDate;
    public int colorAvatarBg;
    /**
     * The three extra colors always come from app resources and never from the server JSON (see
     * applyColors).
     */
    public int colorExtra1;
    public int colorExtra2;
    public int colorExtra3;
    /**
     * Chat curfew end, in the same minutes-after-midnight-UTC form as chatCurfewStart.
     */
    public int chatCurfewEnd;

    // --- Global settings ---
    public String defaultLanguage;
    public String language;
    public String timezone;
    public String localeCode;
    public int qrCodeType;
    public boolean questionsModerated;
    /**
     * Before any parse this is 1; parseConfig sets it to a zero-based index into menuItems when
     * the JSON has a non-empty menu.
     */
    public int defaultMenuItem = 1;
    public int speakersOrder = 1;
    /**
     * Epoch milliseconds of midnight UTC on the meeting's first and last dates; a failed parse
     * leaves the earlier values unchanged.
     */
    public long meetingDateFromMillis;
    public long meetingDateToMillis;
    public int agendaType;
    public int meetingType;
    public int switcherPosition;
    public int maxActivitiesNb;
    public int maxProductsNb;
    public int productDateFrom;
    public int productDateTo;
    public double photoBoothWidth;
    public boolean forceAvatar;
    public boolean productFromGamification;
    public boolean productsBlocked;
    public String publicProfileText;
    public boolean requirePin;
    public boolean showUserSocial;
    public String tagMatchFailText;
    public String tagMatchSuccessText;
    /**
     * Appended to a caller's key to build the counter key used by incrementTimesCount.
     */
    public final String timesCountSuffix;
    public int wallCurfewEnd;
    /**
     * Wall curfew window in minutes after midnight UTC; a start of 0 switches the wall notice off.
     */
    public int wallCurfewStart;
    public boolean wallBlocked;
    public boolean wallModerated;
    public String mercureUrl;
    public String appAdBanner;
    public String appAdBannerLink;
    public int hotelMatchingDateFrom;
    public int hotelMatchingDateTo;
    public boolean hotelMatchingUseGroups;
    public int photoBoothLayout;
    public int photoBoothRatioX;
    public int photoBoothRatioY;
    public String photoBoothImage;
    public boolean userCanUploadPhoto;
    public boolean voteForAgendaQuestions;

    // --- Menu items ---
    public List<MenuItem2> menuItems;
    /**
     * Declared as Object but always given a List of MenuItem2 built in parseConfig; findMenuItem
     * casts it to Iterable, so anything assigned here must stay iterable.
     */
    public Object moduleItems;
    /**
     * Store shared by every getter and setter here; the static isChatEnabled and isWallEnabled
     * open a store with the same "config_" name themselves.
     */
    public final EncryptedPrefs preferences;

    public final String id;
    /**
     * Maps a language code to a Locale; parseConfig rebuilds it from default_language and the
     * languages array, and getLanguageCode and clearWallCaches read it.
     */
    public final HashMap locales;

    /**
     * The super call must run first, because load uses the inherited context through applyColors
     * and parseConfig.
     */
    public AppConfig(Context context, String id) {
        super(context);
        this.locales = new HashMap();
        this.appAdBanner = "";
        this.appAdBannerLink = "";
        this.tagMatchSuccessText = "";
        this.tagMatchFailText = "";
        this.moduleItems = CollectionsKt.emptyList();
        this.menuItems = CollectionsKt.emptyList();
        this.timesCountSuffix = "_times_count";

        this.id = id;
        // The store is created before load, which reads configData from it.
        this.preferences = new EncryptedPrefs("config_" + id, false);
        // Fills every field from the cached JSON at once, so a new instance is usable before any
        // network fetch.
        load();
    }

    /**
     * Maps a menu type number to its localized module name; parseConfig uses it as the default
     * title before a per-language title from the JSON replaces it.
     */
    public static String getMenuTitle(Context context, int type) {
        switch (type) {
            case 1: {
                String title = context.getString(R.string.modulename_agenda);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 2: {
                String title = context.getString(R.string.modulename_participants);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 3: {
                String title = context.getString(R.string.modulename_news);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 4: {
                String title = context.getString(R.string.modulename_places);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 5: {
                String title = context.getString(R.string.modulename_information);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 6: {
                String title = context.getString(R.string.modulename_speakers);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 7: {
                String title = context.getString(R.string.modulename_partners);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 8: {
                String title = context.getString(R.string.modulename_organization);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 9: {
                String title = context.getString(R.string.modulename_maps);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 10: {
                String title = context.getString(R.string.modulename_menu);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 11: {
                String title = context.getString(R.string.modulename_profilepublic);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 12: {
                String title = context.getString(R.string.modulename_wifi);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 13: {
                String title = context.getString(R.string.modulename_photos);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 14: {
                String title = context.getString(R.string.modulename_messages);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 15: {
                String title = context.getString(R.string.modulename_packinglist);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 16: {
                String title = context.getString(R.string.modulename_timetable);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 17: {
                String title = context.getString(R.string.modulename_about);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 18: {
                String title = context.getString(R.string.modulename_tables);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 19: {
                String title = context.getString(R.string.modulename_wall);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 20: {
                String title = context.getString(R.string.modulename_news_biz);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 21: {
                String title = context.getString(R.string.modulename_about_biz);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 22: {
                String title = context.getString(R.string.modulename_technology);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 23: {
                String title = context.getString(R.string.modulename_rewards);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 24: {
                String title = context.getString(R.string.year_month);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 25: {
                String title = context.getString(R.string.tag_match_header);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 26: {
                String title = context.getString(R.string.modulename_activities);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 27: {
                String title = context.getString(R.string.modulename_video);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 28: {
                String title = context.getString(R.string.modulename_livestream);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 29: {
                String title = context.getString(R.string.modulename_products);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 31: {
                String title = context.getString(R.string.modulename_webpage);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 32: {
                String title = context.getString(R.string.appFaq);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 33: {
                String title = context.getString(R.string.modulename_meetings);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 34: {
                String title = context.getString(R.string.modulename_caddie);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 35: {
                String title = context.getString(R.string.modulename_photobooth);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 36: {
                String title = context.getString(R.string.modulename_galleries);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            case 37: {
                String title = context.getString(R.string.nav_coupons);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            // Type 30 and any number without a case get "-" as the title.
            default:
                return "-";
        }
    }

    /**
     * Static so it can be called without an instance; an unset key "<configId>_chat_<chatId>"
     * reads as enabled.
     */
    public static boolean isChatEnabled(int chatId, String configId) {
        EncryptedPrefs preferences = new EncryptedPrefs(Intrinsics.stringPlus("config_", configId), false);
        return preferences.getBoolean2(configId + "_chat_" + chatId, true);
    }

    /**
     * Types that count as restricted; the matching test in parseConfig that sets a menu entry's
     * security flag also includes type 25, which is absent here.
     */
    public static boolean isRestrictedItem(MenuItem2 item) {
        int type = item.type;
        return type == 13 || type == 19 || type == 26 || type == 14 || type == 23 || type == 34 || type == 33 || type == 30 || type == 37;
    }

    /**
     * Reads "<configId>_wall" from the config store; an unset key reads as enabled.
     */
    public static boolean isWallEnabled(String configId) {
        EncryptedPrefs preferences = new EncryptedPrefs(Intrinsics.stringPlus("config_", configId), false);
        return preferences.getBoolean2(configId + "_wall", true);
    }

    /**
     * Accepts a color with or without a leading "#", so "FF0000" and "#FF0000" both give red; a
     * null or empty value, or text Color.parseColor rejects, falls back to the resource color.
     */
    public static int parseColor(Context context, JSONObject json, String key, int defaultColorRes) {
        String value = com.bumptech.glide.d_2.G(key, json);
        if (TextUtils.isEmpty(value)) {
            return context.getColor(defaultColorRes);
        }
        try {
            if (StringsKt.startsWith(value, "#", false)) {
                return Color.parseColor(value);
            }
            return Color.parseColor("#" + value);
        } catch (Exception ignored) {
            return context.getColor(defaultColorRes);
        }
    }

    /**
     * A null key gives 0 instead of reaching the store.
     */
    public final long getLongPref(String key) {
        return key != null ? this.preferences.getLong2(key) : 0;
    }

    /**
     * Type 1 selects the wall window and any other type selects chat; the result is the formatted
     * notice while the curfew applies, and null otherwise.
     */
    public final String getCurfewNotice(Context context, int type) {
        int start = type == 1 ? this.wallCurfewStart : this.chatCurfewStart;
        int end = type == 1 ? this.wallCurfewEnd : this.chatCurfewEnd;

        // A start of 0 marks an unset or unparsable curfew, so no notice is shown.
        if (start == 0) {
            return null;
        }

        // Current time as minutes since midnight UTC
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so 14:30 UTC gives 870.
        int nowMinutes = (calendar.get(11) * 60) + calendar.get(12);

        // Sorts the two bounds so the inclusive range test works for windows that cross midnight
        // and for those that do not.
        int lower = start > end ? end : start;
        int upper = start < end ? end : start;
        boolean inRange = nowMinutes >= lower && nowMinutes <= upper;

        // With start before end, the curfew is the span between the bounds; with start after end,
        // it runs across midnight and is the outside of the span. Example: start 1320 (22:00) and
        // end 360 (06:00) give lower 360 and upper 1320, so 23:00 (1380) is outside the span and
        // the notice is returned.
        if ((start < end && inRange) || (start > end && !inRange)) {
            return formatCurfewRange(context, type);
        }

        return null;
    }

    /**
     * True only for a non-null array with at least one element; a null array and an empty array
     * both give false.
     */
    public final boolean hasChatGroups() {
        JSONArray groups = this.allowChatForGroups;
        int count = 0;
        if (groups != null) {
            count = groups.length();
        }
        return groups != null && count > 0;
    }

    public final boolean hasMeetingGroups() {
        JSONArray groups = this.allowMeetingsForGroups;
        int count = 0;
        if (groups != null) {
            count = groups.length();
        }
        return groups != null && count > 0;
    }

    /**
     * False when neither menuItems nor moduleItems holds the type.
     */
    public final boolean isModuleEnabled(int type) {
        MenuItem2 item = findMenuItem(type);
        return item != null && item.enabled;
    }

    /**
     * Rebuilds every field from one config JSON object. It does not write the JSON back to
     * preferences; load reads whatever is already stored under configData.
     */
    public final void parseConfig(JSONObject json) {
        System.currentTimeMillis();
        this.defaultLanguage = com.bumptech.glide.d_2.G("default_language", json);
        this.language = com.bumptech.glide.d_2.G("language", json);
        this.timezone = com.bumptech.glide.d_2.G("timezone", json);
        this.localeCode = com.bumptech.glide.d_2.G("localeCode", json);
        JSONArray languages = json.optJSONArray("languages");
        // Cleared first so languages dropped from the new config do not remain; a code repeated in
        // the array just overwrites its entry.
        this.locales.clear();
        String defaultLang = this.defaultLanguage;
        if (defaultLang != null) {
            this.locales.put(defaultLang, new Locale(defaultLang));
        }
        if (languages != null) {
            int index = 0;
            int count = languages.length();
            if (count > 0) {
                while (true) {
                    int nextIndex = index + 1;
                    String code = languages.optString(index);
                    this.locales.put(code, new Locale(code));
                    if (nextIndex >= count) {
                        break;
                    }
                    index = nextIndex;
                }
            }
        }

        // context comes from the ApiClient superclass.
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Colors must be set before the menu loop below, which copies the drawer colors into every
        // MenuItem2.
        applyColors(context, json);

        // The user's chosen language comes from preferences, not from the JSON; null leaves the
        // app locale unchanged and also means no per-language titles, empty-data texts or intros
        // match below.
        String lang = getStringOrDefault("lang", null);
        if (lang != null) {
            AppHelpers.setAppLocale(context, new Locale(lang), Intrinsics.areEqual(this.localeCode, "en_US"));
        }

        // menuList collects drawer entries from the JSON; moduleList holds the fixed module
        // switches built just below, each disabled until the JSON turns it on.
        ArrayList menuList = new ArrayList();
        ArrayList moduleList = new ArrayList();
        MenuItem2 module101 = new MenuItem2(101);
        MenuItem2 module102 = new MenuItem2(102);
        MenuItem2 module103 = new MenuItem2(103);
        MenuItem2 module105 = new MenuItem2(105);
        MenuItem2 module106 = new MenuItem2(106);
        MenuItem2 module115 = new MenuItem2(115);
        MenuItem2 userContactInfo = new MenuItem2(1002);
        MenuItem2 editUserInfo = new MenuItem2(1001);
        MenuItem2 userSocial = new MenuItem2(1003);
        MenuItem2 module108 = new MenuItem2(108);
        MenuItem2 module109 = new MenuItem2(109);
        MenuItem2 module111 = new MenuItem2(111);
        MenuItem2 module113 = new MenuItem2(113);
        MenuItem2 module119 = new MenuItem2(119);
        MenuItem2 module118 = new MenuItem2(118);
        MenuItem2 module121 = new MenuItem2(121);
        MenuItem2 module122 = new MenuItem2(122);
        MenuItem2 module120 = new MenuItem2(120);
        MenuItem2 module124 = new MenuItem2(124);

        // Each number in "modules" that matches a case switches on the matching placeholder;
        // numbers without a case are ignored, and repeats have no further effect.
        JSONArray modules = json.optJSONArray("modules");
        if (modules != null && modules.length() > 0) {
            int moduleCount = modules.length();
            for (int i = 0; i < moduleCount; i++) {
                switch (modules.optInt(i)) {
                    case 101:
                        module101.enabled = true;
                        break;
                    case 102:
                        module102.enabled = true;
                        break;
                    case 103:
                        module103.enabled = true;
                        break;
                    case 105:
                        module105.enabled = true;
                        break;
                    case 106:
                        module106.enabled = true;
                        break;
                    case 108:
                        module108.enabled = true;
                        break;
                    case 109:
                        module109.enabled = true;
                        break;
                    case 111:
                        module111.enabled = true;
                        break;
                    case 113:
                        module113.enabled = true;
                        break;
                    case 115:
                        module115.enabled = true;
                        break;
                    case 118:
                        module118.enabled = true;
                        break;
                    case 119:
                        module119.enabled = true;
                        break;
                    case 120:
                        module120.enabled = true;
                        break;
                    case 121:
                        module121.enabled = true;
                        break;
                    case 122:
                        module122.enabled = true;
                        break;
                }
            }
        }

        // These three switches come from separate booleans rather than the modules array;
        // optBoolean gives false when the key is missing.
        userContactInfo.enabled = json.optBoolean("show_user_contact_info");
        editUserInfo.enabled = json.optBoolean("can_edit_user_info");
        userSocial.enabled = json.optBoolean("show_user_social");

        // The order of moduleList is the order findMenuItem searches when no drawer entry has the
        // type.
        moduleList.add(module101);
        moduleList.add(module102);
        moduleList.add(module103);
        moduleList.add(module105);
        moduleList.add(module106);
        moduleList.add(userContactInfo);
        moduleList.add(editUserInfo);
        moduleList.add(userSocial);
        moduleList.add(module115);
        moduleList.add(module108);
        moduleList.add(module109);
        moduleList.add(module111);
        moduleList.add(module113);
        moduleList.add(module119);
        moduleList.add(module118);
        moduleList.add(module120);
        moduleList.add(module121);
        moduleList.add(module122);
        moduleList.add(module124);

        // optJSONArray gives null when a key is missing or not an array; hasChatGroups and
        // hasMeetingGroups handle null.
        this.allowChatForGroups = json.optJSONArray("allowChatForGroups");
        this.allowMeetingsForGroups = json.optJSONArray("allowMeetingsForGroups");

        // Dates are read as midnight UTC, so "2024-05-10" becomes that day's 00:00 UTC in epoch
        // milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // getString throws when a key is missing, and both dates share one try, so a failure on
        // the first date also skips the second; the earlier field values stay in place.
        try {
            Date dateFrom = dateFormat.parse(json.getString("meeting_date_from"));
            if (dateFrom != null) this.meetingDateFromMillis = dateFrom.getTime();

            Date dateTo = dateFormat.parse(json.getString("meeting_date_to"));
            if (dateTo != null) this.meetingDateToMillis = dateTo.getTime();
        } catch (Exception ignored) {}

        this.meetingType = json.optInt("meeting_type");
        this.switcherPosition = json.optInt("switcher_position");
        this.banner = com.bumptech.glide.d_2.G("banner", json);
        this.bannerIos = com.bumptech.glide.d_2.G("bannerIos", json);
        this.bannerDisplay = json.optInt("banner_display");
        this.bannerDisplayTime = json.optInt("banner_display_time");
        this.activitiesBlocked = json.optBoolean("activities_blocked");
        this.productsBlocked = json.optBoolean("products_blocked");
        this.userCanUploadPhoto = json.optBoolean("user_can_upload_photo");
        this.forceAvatar = json.optBoolean("forceAvatar");
        this.publicProfileText = com.bumptech.glide.d_2.G("askForPublicProfileText", json);
        this.askForPublicProfile = json.optBoolean("askForPublicProfile");
        this.showUserSocial = json.optBoolean("show_user_social");
        this.requirePin = json.optBoolean("requirePin");
        this.voteForAgendaQuestions = json.optBoolean("voteForAgendaQuestions");
        this.questionsModerated = json.optBoolean("questionsModerated");
        this.qrCodeType = json.optInt("qrCodeType");
        com.bumptech.glide.d_2.G("zoomSDKKey", json);
        com.bumptech.glide.d_2.G("zoomSDKSecret", json);
        this.mercureUrl = com.bumptech.glide.d_2.G("mercureUrl", json);
        this.photoBoothImage = com.bumptech.glide.d_2.G("photoBoothImage", json);
        this.photoBoothLayout = json.optInt("photoBoothLayout");
        this.photoBoothWidth = json.optDouble("photoBoothWidth");
        this.photoBoothRatioX = json.optInt("photoBoothRatioX");
        this.photoBoothRatioY = json.optInt("photoBoothRatioY");
        this.wallModerated = json.optBoolean("wallModerated");
        this.wallBlocked = json.optBoolean("wallBlocked");
        this.maxProductsNb = json.optInt("max_products_nb");
        this.productFromGamification = json.optBoolean("productFromGamification");
        this.hotelMatchingDateFrom = json.optInt("hotelMatchingDateFrom");
        this.hotelMatchingDateTo = json.optInt("hotelMatchingDateTo");
        this.hotelMatchingUseGroups = json.optBoolean("hotelMatchingUseGroups");

        // The ad banner and tag-match texts start as "" in the constructor and are replaced by
        // these values on each parse.
        String adBanner = com.bumptech.glide.d_2.G("appAdBanner", json);
        Intrinsics.checkNotNullExpressionValue(adBanner, "optString(...)");
        this.appAdBanner = adBanner;

        String adBannerLink = com.bumptech.glide.d_2.G("appAdBannerLink", json);
        Intrinsics.checkNotNullExpressionValue(adBannerLink, "optString(...)");
        this.appAdBannerLink = adBannerLink;

        this.agendaItemDateFrom = json.optInt("agendaItemDateFrom");
        this.agendaItemDateTo = json.optInt("agendaItemDateTo");
        this.activityDateFrom = json.optInt("activityDateFrom");
        this.activityDateTo = json.optInt("activityDateTo");
        this.productDateFrom = json.optInt("productDateFrom");
        this.productDateTo = json.optInt("productDateTo");
        this.maxActivitiesNb = json.optInt("max_activities_nb");
        this.canEditUserTags = json.optBoolean("can_edit_user_tags");

        String successText = com.bumptech.glide.d_2.G("tagMatchSuccessText", json);
        Intrinsics.checkNotNullExpressionValue(successText, "optString(...)");
        this.tagMatchSuccessText = successText;

        String failText = com.bumptech.glide.d_2.G("tagMatchFailText", json);
        Intrinsics.checkNotNullExpressionValue(failText, "optString(...)");
        this.tagMatchFailText = failText;

        // An empty or missing menu takes the else branch, which installs a single About entry.
        JSONArray menu = json.optJSONArray("menu");

        if (menu != null && menu.length() != 0) {
            // agendaType and defaultMenuItem are updated only in this branch; with no menu they
            // keep their earlier values.
            this.agendaType = json.optInt("agenda_type", 0);
            // The JSON counts from 1 and defaults to 2, so a missing key gives index 1 and
            // "default_menu_item": 3 gives index 2.
            this.defaultMenuItem = json.optInt("default_menu_item", 2) - 1;

            new Handler(Looper.getMainLooper());
            context.getApplicationContext();

            MKApp.Companion.getClass();
            Intrinsics.checkNotNull(MKApp.instance);

            int menuCount = menu.length();
            for (int i = 0; i < menuCount; i++) {
                JSONObject entry = menu.optJSONObject(i);
                // A missing "ids" array gives an empty list rather than null.
                JSONArray idsArray = entry.optJSONArray("ids");
                ArrayList ids = new ArrayList();
                if (idsArray != null) {
                    int idCount = idsArray.length();
                    for (int j = 0; j < idCount; j++) {
                        ids.add(Integer.valueOf(idsArray.optInt(j)));
                    }
                }

                String icon = com.bumptech.glide.d_2.G("icon", entry);
                int type = entry.optInt("type");

                // Entries without an icon name get the static-page icon.
                if (TextUtils.isEmpty(icon)) {
                    icon = "ic_menu_static_page";
                }

                // Types 27 and 31 take the "data" key and all other types the "condition" key. The
                // security flag is true when "security" is 1 or the type is in the fixed list, so
                // a type-14 entry is flagged even with security 0.
                MenuItem2 item = new MenuItem2(type, icon, getMenuTitle(context, entry.optInt("type")), null, null, ids, com.bumptech.glide.d_2.G(type == 27 || type == 31 ? "data" : "condition", entry),
                                entry.optInt("position"), true, entry.optInt("viewtype"), com.bumptech.glide.d_2.G("order", entry), entry.optInt("security") == 1 || type == 14 || type == 19 || type == 23 || type == 26 || type == 33 || type == 25 || type == 13 || type == 34 || type == 30 || type == 37, this.colorDrawerBg, this.colorDrawerDivider,
                                this.colorDrawerIcon, this.colorDrawerIconSelected, this.colorDrawerItemSelected, this.colorDrawerLine, this.colorDrawerText, this.colorDrawerTextSelected);
                // A title, empty-data message or intro for the user's language replaces the
                // default; empty texts are skipped for message and intro, but an empty title still
                // replaces the default.
                JSONObject titles = entry.optJSONObject("titles");

                if (titles != null && titles.has(lang)) {
                    item.title = titles.optString(lang);
                }

                JSONObject noData = entry.optJSONObject("nodata");
                if (noData != null && noData.has(lang)) {
                    String noDataText = noData.optString(lang);
                    if (noDataText != null && noDataText.length() != 0) {
                        item.message = noDataText;
                    }
                }

                JSONObject intro = entry.optJSONObject("intro");
                if (intro != null && intro.has(lang)) {
                    String introText = intro.optString(lang);
                    if (introText != null && introText.length() != 0) {
                        item.photo = introText;
                    }
                }

                // Membership in the entry's userGroups is checked with UserApi.hasAnyGroup, which
                // is only reached when the user is logged in or the x test on userGroups fails;
                // entries that fail both checks are left out of the menu.
                JSONArray userGroups = entry.optJSONArray("userGroups");
                if (UserApi.isLoggedIn() || com.bumptech.glide.d_2.x(userGroups)) {
                    if (com.bumptech.glide.d_2.x(userGroups) || UserApi.hasAnyGroup(userGroups)) {
                        menuList.add(item);
                    }
                }
            }

            // If sorting throws, menuItems keeps its previous list and the entries built on this
            // pass are dropped.
            try {
                this.menuItems = CollectionsKt.sortedWith(menuList, new EntryComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.moduleItems = moduleList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The fallback About entry (type 17) is at position 6 with no ids and no security
            // flag; moduleItems becomes empty, so findMenuItem finds none of the fixed module
            // switches.
            menuList.add(new MenuItem2(17, "ic_menu_about_app", getMenuTitle(context, 17), null, null, new ArrayList(), "", 6, true, 0, "", false, this.colorDrawerBg, this.colorDrawerDivider, this.colorDrawerIcon, this.colorDrawerIconSelected, this.colorDrawerItemSelected, this.colorDrawerLine, this.colorDrawerText, this.colorDrawerTextSelected));
            this.menuItems = menuList;
            this.moduleItems = new ArrayList();
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Curfew times in the JSON are clock times in the config's own timezone; the conversion
        // below turns them into UTC minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone(this.timezone));

        try {
            // Parsing "HH:mm" in the config timezone yields a time on 1 January 1970. Its epoch
            // milliseconds divided by 60000 are therefore the minutes since midnight UTC for that
            // local clock time, once wrapped into the range 0 to 1439. Example: "22:00" in a zone at
            // UTC+1 is 21:00 UTC, which is 1260. A
            // parse failure stores 0, which getCurfewNotice treats as no curfew.
            Date wallStart = timeFormat.parse(com.bumptech.glide.d_2.G("wall_curfew_start", json));
            this.wallCurfewStart = (((int) (wallStart != null ? wallStart.getTime() : 0L) / 1000 / 60) % 1440 + 1440) % 1440;
        } catch (ParseException ignored) {
            this.wallCurfewStart = 0;
        }

        try {
            Date wallEnd = timeFormat.parse(com.bumptech.glide.d_2.G("wall_curfew_end", json));
            this.wallCurfewEnd = (((int) (wallEnd != null ? wallEnd.getTime() : 0L) / 1000 / 60) % 1440 + 1440) % 1440;
        } catch (ParseException ignored) {
            this.wallCurfewEnd = 0;
        }

        try {
            Date chatStart = timeFormat.parse(com.bumptech.glide.d_2.G("chat_curfew_start", json));
            this.chatCurfewStart = (((int) (chatStart != null ? chatStart.getTime() : 0L) / 1000 / 60) % 1440 + 1440) % 1440;
        } catch (ParseException ignored) {
            this.chatCurfewStart = 0;
        }

        try {
            Date chatEnd = timeFormat.parse(com.bumptech.glide.d_2.G("chat_curfew_end", json));
            this.chatCurfewEnd = (((int) (chatEnd != null ? chatEnd.getTime() : 0L) / 1000 / 60) % 1440 + 1440) % 1440;
        } catch (ParseException ignored) {
            this.chatCurfewEnd = 0;
        }

        // A missing key keeps the default order 1.
        this.speakersOrder = json.optInt("speakers_order", 1);

        System.currentTimeMillis();
    }

    /**
     * A null obj makes this read the cached configData instead; when that is missing or invalid
     * JSON, an empty object is used, so every color takes its resource default.
     */
    public final void applyColors(Context ctx, JSONObject obj) {
        JSONObject config = obj;
        if (config == null) {
            String configData = this.preferences.getString2("configData", "");
            if (AppHelpers.isNotEmpty(configData)) {
                if (configData != null) {
                    try {
                        config = new JSONObject(configData);
                    } catch (JSONException ignored) {
                    }
                } else {
                    config = null;
                }
            }
        }
        if (config == null) {
            config = new JSONObject();
        }

        // Each server color overrides its resource default only when present and parsable; see
        // parseColor.
        this.colorPrimary = parseColor(ctx, config, "color_primary", R.color.modern_primary);
        this.colorPrimaryDark = parseColor(ctx, config, "color_primary_dark", R.color.modern_primary_dark);
        this.colorAccent = parseColor(ctx, config, "color_accent", R.color.md_theme_primary);
        this.colorDrawerBg = parseColor(ctx, config, "color_drawer_bg", R.color.material_drawer_background);
        this.colorDrawerLine = parseColor(ctx, config, "color_drawer_line", R.color.material_drawer_line);
        this.colorDrawerText = parseColor(ctx, config, "color_drawer_text", R.color.material_drawer_primary_text);
        this.colorDrawerTextSelected = parseColor(ctx, config, "color_drawer_text_selected", R.color.material_drawer_primary_text_selected);
        this.colorDrawerItemSelected = parseColor(ctx, config, "color_drawer_item_selected", R.color.material_drawer_background_selected);
        this.colorDrawerIcon = parseColor(ctx, config, "color_drawer_icon", R.color.material_drawer_icon);
        this.colorDrawerIconSelected = parseColor(ctx, config, "color_drawer_icon_selected", R.color.material_drawer_icon_selected);
        this.colorDrawerDivider = parseColor(ctx, config, "color_drawer_divider", R.color.material_drawer_divider);
        this.colorChatNameText = parseColor(ctx, config, "color_chat_name_text", R.color.modern_primary_dark);
        this.colorChatUserBg = parseColor(ctx, config, "color_chat_user_bg", R.color.chat_default_user_bg);
        this.colorChatUserText = parseColor(ctx, config, "color_chat_user_text", R.color.chat_default_user_text);
        this.colorChatUserTextDate = parseColor(ctx, config, "color_chat_user_text_date", R.color.chat_default_user_text_date);
        this.colorChatInterlocutorBg = parseColor(ctx, config, "color_chat_interlocutor_bg", R.color.chat_default_interlocutor_bg);
        this.colorChatInterlocutorText = parseColor(ctx, config, "color_chat_interlocutor_text", R.color.chat_default_interlocutor_text);
        this.colorChatInterlocutorTextDate = parseColor(ctx, config, "color_chat_interlocutor_text_date", R.color.chat_default_interlocutor_text_date);
        this.colorAvatarBg = parseColor(ctx, config, "color_avatar_bg", R.color.avatar_background);
        // These three colors are always taken from resources, whatever the JSON holds.
        this.colorExtra1 = ctx.getColor(R.color.chat_available_indicator);
        this.colorExtra2 = ctx.getColor(R.color.chat_online_indicator);
        this.colorExtra3 = ctx.getColor(R.color.chat_missed_indicator);
    }

    /**
     * Called from the constructor. Invalid cached JSON is only logged, which leaves the fields at
     * their initial values, and on that path the colors stay 0 because applyColors is not called.
     */
    public final void load() {
        System.currentTimeMillis();
        String configData = this.preferences.getString2("configData", "");
        if (AppHelpers.isNotEmpty(configData)) {
            if (configData != null) {
                try {
                    parseConfig(new JSONObject(configData));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without cached data, only the colors are set; menuItems and moduleItems remain the
            // empty lists from the constructor.
            Context ctx = this.context;
            Intrinsics.checkNotNullExpressionValue(ctx, "context");
            applyColors(ctx, null);
        }
        System.currentTimeMillis();
    }

    /**
     * Writes to the same store getFlag reads, where unset keys read as false.
     */
    public final void setFlag(String key, boolean value) {
        this.preferences.putBoolean2(key, value);
    }

    /**
     * A null key is ignored without writing.
     */
    public final void putString(String key, String value) {
        if (key != null) {
            this.preferences.putString2(key, value);
        }
    }

    /**
     * The value comes before the key here, the reverse of putString; a null key is ignored.
     */
    public final void putLong(long value, String key) {
        if (key != null) {
            this.preferences.putLong2(value, key);
        }
    }

    /**
     * Increments the stored counter before comparing, so it returns true while the new count is at
     * most limit. Example: with limit 3, calls one to three return true and the fourth returns
     * false; the counter keeps rising after that.
     */
    public final boolean incrementTimesCount(int limit, String key) {
        String suffix = this.timesCountSuffix;
        String countKey = key + suffix;
        int count = this.preferences.getInt2(0, countKey) + 1;
        this.preferences.putInt2(count, key + suffix);
        if (limit >= count) {
            return true;
        }
        return false;
    }

    /**
     * Despite its name, this only passes topic names to PushHelper.subscribeTopicBoth and clears
     * nothing. "<id>_wall" is always passed; per-language topics follow only when more than one
     * locale is configured.
     */
    public final void clearWallCaches() {
        PushMessagingService.Companion.getClass();
        PushHelper.subscribeTopicBoth(this.id + "_wall");
        if (this.locales.size() > 1) {
            Collection localeValues = this.locales.values();
            Iterator it = localeValues.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                Locale locale = (Locale) next;
                String language = locale.getLanguage();
                MKApp.Companion.getClass();
                MKApp app = MKApp.instance;
                Intrinsics.checkNotNull(app);
                // The session's current language is skipped; every other configured language gets
                // a general topic, a wall topic and one topic per push setting from that
                // language's AgendaDatabase.
                if (!TextUtils.equals(language, (String) app.getSession().language)) {
                    PushMessagingService.Companion.getClass();
                    PushHelper.subscribeTopicBoth(this.id + "__" + locale.getLanguage());
                    PushHelper.subscribeTopicBoth(this.id + "_wall_" + locale.getLanguage());
                    // A separate database is opened for each language and closed once its push
                    // settings have been read.
                    AgendaDatabase db = new AgendaDatabase(this.context, this.id, language);
                    Iterator settingsIterator = db.getPushSettings().iterator();
                    Intrinsics.checkNotNullExpressionValue(settingsIterator, "iterator(...)");
                    while (settingsIterator.hasNext()) {
                        String key = ((NotificationTag) settingsIterator.next()).name;
                        PushMessagingService.Companion.getClass();
                        PushHelper.subscribeTopicBoth(this.id + "_" + key + "_" + locale.getLanguage());
                    }
                    db.close();
                }
            }
        }
    }

    /**
     * Drawer entries are searched first, so a drawer entry wins over a module switch of the same
     * type. Module switches are only searched when menuItems is not null.
     */
    public final MenuItem2 findMenuItem(int type) {
        List list = this.menuItems;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MenuItem2 item = (MenuItem2) it.next();
                if (item.type == type) {
                    return item;
                }
            }
            Object modules = this.moduleItems;
            Iterator moduleIterator = ((Iterable) modules).iterator();
            while (moduleIterator.hasNext()) {
                MenuItem2 module = (MenuItem2) moduleIterator.next();
                if (module.type == type) {
                    return module;
                }
            }
        }
        return null;
    }

    /**
     * Unset keys read as false.
     */
    public final boolean getFlag(String key) {
        return this.preferences.getBoolean2(key, false);
    }

    /**
     * Returns the enqueued Call so the caller can cancel it; the reply goes to a DataCallback
     * built with this instance, 19 and the caller's callback.
     */
    public final Call fetchConfig(ResultCallback callback) {
        MKApp.Companion.getClass();
        // The URL is the server base URL plus "/config/android.json" and the query string from
        // buildLangUuidQuery.
        Call request = getRequest((String) StringUtils.getServerConfig(MKApp.instance).baseUrl + "/config/android.json" + buildLangUuidQuery());
        request.enqueue(new DataCallback(this, 19, callback));
        return request;
    }

    /**
     * Starts from the entry at defaultMenuItem; getOrNull gives null when the index is out of
     * range, and then null is returned.
     */
    public final MenuItem2 getDefaultMenuItem(boolean loggedIn) {
        List items = this.menuItems;
        MenuItem2 result = items != null ? (MenuItem2) CollectionsKt.getOrNull(items, this.defaultMenuItem) : null;
        if (result != null) {
            int type = result.type;
            boolean selectable = result.requiresLogin;
            // A replacement is needed for a guest whose entry needs login, for a logged-in user
            // without a public profile when askForPublicProfile is set, and for a logged-in user
            // whose entry is type 11.
            if (!loggedIn && selectable || loggedIn && this.askForPublicProfile && !UserApi.isPublicProfile() || loggedIn && type == 11) {
                List allItems = this.menuItems;
                if (allItems != null) {
                    // There is no break, so the last entry that matches wins. If nothing matches,
                    // the original entry remains; the two steps below may still replace it.
                    for (Object next : allItems) {
                        MenuItem2 item = (MenuItem2) next;
                        if (loggedIn
                                ? item.type != 11 && !this.askForPublicProfile
                                : !item.requiresLogin && item.type != 11 && this.askForPublicProfile && !UserApi.isPublicProfile() && !isRestrictedItem(item)) {
                            result = item;
                        }
                    }
                }
            }
            // A logged-in user whose starting entry is type 11 is moved to the next entry.
            // Example: defaultMenuItem 2 on a three-item list has no next entry, so the previous
            // entry at index 1 is used instead.
            if (type == 11 && loggedIn) {
                int defaultIndex = this.defaultMenuItem;
                int nextIndex = defaultIndex + 1;
                List currentItems = this.menuItems;
                if (nextIndex < (currentItems != null ? currentItems.size() : 0)) {
                    List list = this.menuItems;
                    if (list != null) {
                        result = (MenuItem2) CollectionsKt.getOrNull(list, nextIndex);
                    } else {
                        result = null;
                    }
                } else {
                    int previousIndex = this.defaultMenuItem - 1;
                    List list = this.menuItems;
                    if (list != null) {
                        result = (MenuItem2) CollectionsKt.getOrNull(list, previousIndex);
                    } else {
                        result = null;
                    }
                }
            }
            // For a guest whose original entry needs login, the first entry that needs no login is
            // returned, or null when every entry needs it; the choice made above is discarded.
            if (selectable && !loggedIn) {
                List allItems = this.menuItems;
                if (allItems != null) {
                    for (Object next : allItems) {
                        if (!((MenuItem2) next).requiresLogin) {
                            return (MenuItem2) next;
                        }
                    }
                    return null;
                }
                return null;
            }
        }
        return result;
    }

    /**
     * Type 1 formats the wall window and any other type the chat window. The stored UTC minutes
     * become epoch times on 1 January 1970 and are formatted in the device timezone. Example: 1260
     * (21:00 UTC) shows as 22:00 on a device at UTC+1.
     */
    public final String formatCurfewRange(Context context, int type) {
        int start;
        int end;
        if (type == 1) {
            start = this.wallCurfewStart;
            end = this.wallCurfewEnd;
        } else {
            start = this.chatCurfewStart;
            end = this.chatCurfewEnd;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String startText = timeFormat.format(new Date(((long) start) * 60 * 1000));
        String endText = timeFormat.format(new Date(((long) end) * 60 * 1000));
        // The module name and the two times fill the out_of_app_format string in that order.
        return context.getString(R.string.out_of_app_format, type == 1 ? context.getString(R.string.modulename_wall) : context.getString(R.string.modulename_messages), startText, endText);
    }

    /**
     * Returns the locale's language when it is among the configured locales, else defaultLanguage;
     * a device in "de" with only "en" and "pl" configured gets defaultLanguage.
     */
    public final String getLanguageCode(Locale locale) {
        String language = locale.getLanguage();
        if (!this.locales.containsKey(language)) {
            return this.defaultLanguage;
        }
        Locale mapped = (Locale) this.locales.get(language);
        return mapped != null ? mapped.getLanguage() : this.defaultLanguage;
    }

    /**
     * Unset keys read as "".
     */
    public final String getStringPref(String key) {
        return this.preferences.getString2(key, "");
    }

    /**
     * A null key gives null, not defaultValue; parseConfig relies on getStringOrDefault("lang",
     * null) giving null when no language has been chosen.
     */
    public final String getStringOrDefault(String key, String defaultValue) {
        String value;
        if (key != null) {
            value = this.preferences.getString2(key, defaultValue);
        } else {
            value = null;
        }
        return value;
    }
}
