/*
 * Re-registers the push token across the stored conferences. First, for every conference in the
 * database, it clears tokens for that conference's group and slug over the locales in its
 * AppConfig. It then saves the new token under GCM_TOKEN in the common preferences. Only when a
 * user profile exists does it walk each group's conferences, filtered by the event list settings.
 * For each one whose config holds configData and a language, it registers the token. invoke runs
 * the copy made by p straight away.
 */
package app.sync;

import app.core.UserApi;
import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.PushMessagingService;
import kotlinx.coroutines.CoroutineScope;

public final class TopicSubscribeJob extends i_2 implements Function2<Object, Object, Object> {
    public final PushMessagingService service;
    public final String token;

    public TopicSubscribeJob(PushMessagingService service, String token, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        TopicSubscribeJob job = (TopicSubscribeJob) p((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        return new TopicSubscribeJob(service, this.token, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MKApp app = MKApp.instance;
        // Clearing covers every stored conference, whatever its group or date.
        ArrayList list = app.getGroupRepository().getConferences();
        PushMessagingService pushMessagingService = service;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChatMessageInfo chatMessageInfo = (ChatMessageInfo) list.get(i);
            AppConfig appConfig = new AppConfig(pushMessagingService, chatMessageInfo.slug);
            String groupGuid = chatMessageInfo.groupGuid;
            String slug = chatMessageInfo.slug;
            Set keySet = appConfig.locales.keySet();
            PushHelper.clearTokens(groupGuid, slug, keySet);
        }
        MKApp app2 = MKApp.instance;
        ArrayList groups = app2.getGroupRepository().getGroups();
        String gcmToken = this.token;
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs("common", false);
        // The token is saved before the profile check, so it is kept even when nothing gets
        // registered.
        encryptedPrefs.putString2("GCM_TOKEN", gcmToken);
        MKApp app3 = MKApp.instance;
        if (UserApi.getProfile() != null) {
            int groupCount = groups.size();
            for (int i1 = 0; i1 < groupCount; i1++) {
                ConferenceGroup conferenceGroup = (ConferenceGroup) groups.get(i1);
                String guid = conferenceGroup.guid;
                // The value built here serves both as the key for getConferencesForGroup and as
                // the group argument to registerToken.
                String guidWithoutDash = D9.p.R(guid, "-", "");
                MKApp app4 = MKApp.instance;
                // When past events are hidden in the settings, their conferences are left out here
                // and are not registered again.
                ArrayList conferences = app4.getGroupRepository().getConferencesForGroup(guidWithoutDash);
                int conferenceCount = conferences.size();
                for (int i2 = 0; i2 < conferenceCount; i2++) {
                    ChatMessageInfo conferenceInfo = (ChatMessageInfo) conferences.get(i2);
                    AppConfig appConfig2 = new AppConfig(pushMessagingService, conferenceInfo.slug);
                    // Conferences whose config has no configData entry, or no lang value, are
                    // skipped.
                    if (appConfig2.preferences.getKeys().contains("configData")) {
                        String lang = appConfig2.getStringOrDefault("lang", null);
                        if (lang != null) {
                            String conferenceSlug = conferenceInfo.slug;
                            PushHelper.registerToken(pushMessagingService, gcmToken, guidWithoutDash, conferenceSlug, lang, true);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
