/*
 * Dispatches many unrelated one-argument callbacks through a single Function1, choosing the
 * behaviour by caseId and acting on the object held in target. The invoke argument's expected type
 * depends on the case. Among the cases are finishing or cancelling coroutine and HTTP machinery,
 * percent-encoding URL bytes, one-time vibration, and putting survey ids into an intent. Others
 * open detail screens or push fragments onto the back stack, export contacts as spreadsheet or
 * vCard and share them, gate group chats behind an agreement dialog, and start streams. No state
 * is shared apart from the two final fields. Each branch casts target to its own type, so caseId
 * and target must be chosen together or invoke fails with a ClassCastException.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.base.BaseFragment;

import callbacks.ErrorCallback;
import callbacks.Marker;

import app.chat.ChatMessage;

import kotlin.collections.CollectionsKt;

import app.core.UserApi;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import database.DatabaseConnection;

import app.util2.DialogUtils;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import app.screens.ActivitiesFragment;
import app.screens.AgendaFragment;
import app.screens.AgendaFragmentCompanion;
import app.screens.AgendaListFragment;
import app.screens.BusinessCardFragment;
import app.screens.ChatFragment;
import app.screens.ContactsListFragment;
import app.screens.AgendaGroupsFragment;
import app.screens.GalleryFragment;
import app.screens.GroupsFragment;
import app.screens.ItemListFragment;
import app.screens.RecyclerListFragment;
import app.screens.RecyclerListFragment2;
import app.screens.StreamFragment;

import kotlin.jvm.functions.Function1;

import handlers.HandlerHolder;

import listeners.ClickListener;
import helpers.UrlEncoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Locale;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Unit;

import org.slf4j.Logger;

import model.AgendaFilter;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.model.BusinessCard;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.model.Hotel;
import pl.elnobex.mkonferencja.model.MenuItem2;
import pl.elnobex.mkonferencja.model.Survey;
import app.model.Venue;
import pl.elnobex.mkonferencja.model.WeatherDay;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.ChatActivity;
import pl.elnobex.mkonferencja.activities.GalleryAlbumActivity;
import pl.elnobex.mkonferencja.activities.HotelDetailsActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.QRActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;
import pl.elnobex.mkonferencja.activities.VideoActivity;
import pl.elnobex.mkonferencja.activities.VideoWebActivity;
import pl.elnobex.mkonferencja.activities.WeatherDayActivity;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;
import pl.elnobex.mkonferencja.model.Item;
import pl.elnobex.mkonferencja.model.Stream;

import progress.ProgressPoster;

import app.ui2.AlarmCancelCoroutine;
import app.ui2.AlarmScheduler;
import app.ui2.MainCompanion;
import app.ui2.RequestCallback;
import app.ui2.SpeakerCompanion;

import androidx.sqlite.SQLiteConnection;

import okhttp3.sse.EventSource;

import app.screens.TimeZoneProvider;

import kotlin.io.CloseableKt;

import app.text.StringUtils;

import app.sync.AgendaDatabase;
import app.sync.ApiClient;
import app.sync.AppConfig;
import app.sync.DateFormats;

import app.dispatch.SwitchTask;

import kotlin.text.StringsKt;

import app.vibration.VibrationFragment;

import app.util.AppHelpers;

// One-argument callback whose behaviour is selected by caseId.
public final class ActionHandler implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case, and any other value falls
     * to the default branch, which requires target to be an AbstractCollection.
     */
    public final int caseId;
    /**
     * Object the selected branch works on, such as a fragment, activity, job or builder. It is
     * cast to the type that branch expects each time invoke runs.
     */
    public final Object target;

    /**
     * Stores the pair without checking it. A mismatch between caseId and the type of target only
     * shows up as a ClassCastException when invoke first runs.
     */
    public ActionHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Binds the error-reporting branch, case 7, with the callback as target. The marker argument
     * is not kept.
     */
    public ActionHandler(ErrorCallback callback, Marker marker) {
        this(7, callback);
    }

    /**
     * Binds the open-chat branch, case 21, with the fragment as target. The api argument is not
     * kept.
     */
    public ActionHandler(UserApi api, ContactsListFragment fragment) {
        this(21, fragment);
    }

    /**
     * Returns Unit from every numbered case except 14, which builds a descriptor string, and
     * default, which renders a collection element. Callers that read the result therefore only get
     * useful data from those two.
     */
    @Override
    public final Object invoke(Object value) {
        int id = caseId;
        Object owner = target;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            // Installs the given database connection on the session, replacing any earlier one. A
            // null argument makes checkNotNullParameter throw before the session is touched.
            case 0: {
                Session session = (Session) owner;
                DatabaseConnection dbValue = (DatabaseConnection) (DatabaseConnection) value;
                Intrinsics.checkNotNullParameter(dbValue, "db");
                session.database = dbValue;
                return unit;
            }
            // Uses the connection only as a non-null trigger. The task's invoke takes no
            // arguments, so the connection itself is never passed to it.
            case 1: {
                SwitchTask task = (SwitchTask) owner;
                Intrinsics.checkNotNullParameter((SQLiteConnection) value, "it");
                task.invoke();
                return unit;
            }
            // Completion handler tying a request job to its engine job. A null throwable means the
            // engine finished normally, so the request job is completed. A non-null one means the
            // engine failed, so the request is cancelled with a CancellationException that keeps
            // the failure as its cause. Both outcomes are logged only at trace level.
            case 2: {
                CompletableJob canceller = (CompletableJob) owner;
                Throwable throwable = (Throwable) (Throwable) value;
                Logger logger = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine");
                if (throwable != null) {
                    logger.trace("Cancelling request because engine Job failed with error: " + throwable);
                    canceller.cancel(ExceptionsKt.CancellationException("Engine failed", throwable));
                } else {
                    logger.trace("Cancelling request because engine Job completed");
                    canceller.complete();
                }
                return unit;
            }
            // Releases the handle whenever the watched job ends, whether it ended with a cause or
            // without one.
            case 3: {
                DisposableHandle handle = (DisposableHandle) owner;
                Throwable throwable = (Throwable) (Throwable) value;
                handle.dispose();
                return unit;
            }
            // Cancels the target job without a cause of its own whenever this handler fires. The
            // incoming throwable is not forwarded to it.
            case 4: {
                Job job = (Job) owner;
                Throwable throwable = (Throwable) (Throwable) value;
                job.cancel(null);
                return unit;
            }
            // Stops the server-sent event stream when the watched work ends, ignoring why it
            // ended.
            case 5: {
                EventSource eventSrc = (EventSource) owner;
                Throwable throwable = (Throwable) (Throwable) value;
                eventSrc.cancel();
                return unit;
            }
            // Appends one byte of a percent-encoded string to the builder, so calling it for each
            // byte in order builds the whole encoding. For the bytes 97, 32 and 98, if 97 and 98
            // are in the unreserved set, the builder gains "a", then "%20", then "b", giving
            // "a%20b".
            case 6: {
                StringBuilder sb = (StringBuilder) owner;
                byte b = ((Byte) (Byte) value).byteValue();
                // Space is checked first and always becomes "%20", never "+", even though it is
                // tested before the character sets.
                if (b == 32) {
                    sb.append("%20");
                } else if (UrlEncoder.unreservedChars.contains(b) || UrlEncoder.delimiterChars.contains(b)) {
                    // Bytes in either the unreserved or the delimiter set are copied as their own
                    // character. Every other byte goes through UrlEncoder.encodeByte.
                    sb.append((char) b);
                } else {
                    sb.append(UrlEncoder.encodeByte(b));
                }
                return unit;
            }
            // Reports through the callback by calling onError with null, whatever throwable
            // arrives.
            case 7: {
                ErrorCallback callback = (ErrorCallback) owner;
                Throwable cause = (Throwable) (Throwable) value;
                callback.onError(null);
                return unit;
            }
            // Reacts only to the first message the fragment receives. Once the vibrated flag is
            // set, later messages skip the vibration, the listener and showMessage alike.
            case 8: {
                VibrationFragment fragment = (VibrationFragment) owner;
                String message = (String) value;
                Intrinsics.checkNotNullParameter(message, "it");
                if (!fragment.vibrated) {
                    Vibrator vibrator;
                    // API 31 and later reach the vibrator through VibratorManager, while older
                    // versions ask for the vibrator service directly. A detached fragment (null
                    // activity) yields no vibrator on either path.
                    if (Build.VERSION.SDK_INT >= 31) {
                        Context activity = fragment.getActivity();
                        Object systemService = activity != null ? activity.getSystemService("vibrator_manager") : null;
                        VibratorManager vibratorManager = (VibratorManager) (systemService instanceof VibratorManager ? systemService : null);
                        vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                    } else {
                        Context activity = fragment.getActivity();
                        Object systemService = activity != null ? activity.getSystemService("vibrator") : null;
                        vibrator = (Vibrator) (systemService instanceof Vibrator ? systemService : null);
                    }
                    if (vibrator != null) {
                        // Vibrates once for 100 ms. The amplitude -1 is
                        // VibrationEffect.DEFAULT_AMPLITUDE, so the device's default strength is
                        // used.
                        vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
                    }
                    // The flag is set even when no vibrator was found, and before the listener
                    // runs. A message that arrives while the listener or showMessage is running is
                    // therefore ignored too.
                    fragment.vibrated = true;
                    fragment.listener.onMessage(message);
                    fragment.showMessage(message);
                }
                return unit;
            }
            // Progress values may arrive on any thread. Posting a ProgressPoster to the holder's
            // Handler moves the update onto that handler's thread.
            case 9: {
                HandlerHolder holder = (HandlerHolder) owner;
                double progress = ((Double) (Double) value).doubleValue();
                ((Handler) holder.handler).post(new ProgressPoster(holder, progress));
                return unit;
            }
            // The surveys list is read through the ObjectRef when the intent is built, not when
            // this handler is created, so a later reassignment of the ref is picked up. For
            // surveys with ids 3 and 7, the intent gets "ids" = [3, 7]; an empty list gives an
            // empty int array.
            case 10: {
                ObjectRef surveysRef = (ObjectRef) owner;
                Intent intent = (Intent) (Intent) value;
                Iterable list = (Iterable) surveysRef.element;
                // Pre-sizes the list to the collection's size, or to 10 when the iterable does not
                // report a size.
                ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object surveyObj : list) {
                    Survey survey = (Survey) surveyObj;
                    ids.add(Integer.valueOf(survey.id));
                }
                int[] idsArray = new int[ids.size()];
                int i = 0;
                // Unboxes into a primitive array because putExtra with int[] is what stores an int
                // array extra.
                for (Object idObj : ids) {
                    idsArray[i++] = ((Number) idObj).intValue();
                }
                intent.putExtra("ids", idsArray);
                return unit;
            }
            // Receives the code needed for a forced password change. It first shows the localized
            // explanation and then starts the change request, with a RequestCallback bound to the
            // same activity and api instance to handle the reply.
            case 11: {
                MainActivity activity = (MainActivity) owner;
                String code = (String) value;
                MainCompanion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(code, "it");
                String message = activity.getString(R.string.change_password_info);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                activity.showMessage(message);
                UserApi api = new UserApi(activity);
                api.forcePasswordChange(code, new RequestCallback(activity, api));
                return unit;
            }
            // Hands the scanned code back to the activity that started the scanner. The -1 passed
            // to setResult is Activity.RESULT_OK, and finish() closes the scanner so the result is
            // delivered.
            case 12: {
                QRActivity activity = (QRActivity) owner;
                String code = (String) value;
                int i = QRActivity.defaultMode;
                Intrinsics.checkNotNullParameter(code, "it");
                Intent intent = new Intent();
                intent.putExtra("code", code);
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
            }
            // Opens the detail screen for the tapped agenda item, passing it as the
            // "tag_agenda_item" extra. It then plays the open_enter and open_exit transition in
            // place of the default one.
            case 13: {
                SpeakerActivity activity = (SpeakerActivity) owner;
                AgendaItem agendaItem = (AgendaItem) value;
                SpeakerActivity.Companion companion = SpeakerActivity.Companion;
                Intent intent = new Intent(activity, AgendaDetailActivity.class);
                SpeakerActivity.Companion companion2 = SpeakerActivity.Companion;
                intent.putExtra("tag_agenda_item", agendaItem);
                activity.startActivity(intent, null);
                activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                return unit;
            }
            // Builds a "name: serialName" line for element index of the descriptor. For example,
            // if element 0 is named "id" and its descriptor's serial name is "kotlin.Int", the
            // result is "id: kotlin.Int".
            case 14: {
                SerialDescriptor descriptor = (SerialDescriptor) owner;
                int index = ((Integer) (Integer) value).intValue();
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            // Applies the reminder lead time chosen for activities. The value is saved under
            // "activitiesTimeNotification" when a config is available, and it is always copied to
            // the fragment's notificationMinutes.
            case 15: {
                ActivitiesFragment fragment = (ActivitiesFragment) owner;
                int minutes = ((Integer) (Integer) value).intValue();
                AppConfig config = fragment.getSession();
                if (config != null) {
                    config.preferences.putInt(minutes, "activitiesTimeNotification");
                }
                fragment.notificationMinutes = minutes;
                // Any positive value turns reminders on; 0 or a negative value turns them off.
                // Both paths show a confirmation, swap the bell icon and then change the alarms.
                if (minutes > 0) {
                    String message = fragment.getString(R.string.menu_notification_enabled);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.show(fragment, message, null, null, 14);
                    MenuItem menuItem = fragment.sortMenuItem;
                    if (menuItem != null) {
                        menuItem.setIcon(fragment.requireActivity().getDrawable(R.drawable.ic_action_bell_alert));
                    }
                    ActivityDetailActivity.Companion.getClass();
                    // Turning reminders on schedules alarms for the host activity.
                    AlarmScheduler.schedule(fragment.getActivity());
                } else {
                    String message = fragment.getString(R.string.menu_notification_disabled);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.show(fragment, message, null, null, 14);
                    MenuItem menuItem = fragment.sortMenuItem;
                    if (menuItem != null) {
                        menuItem.setIcon(fragment.requireActivity().getDrawable(R.drawable.ic_action_bell));
                    }
                    ActivityDetailActivity.Companion.getClass();
                    // Turning reminders off builds an AlarmCancelCoroutine for the host activity
                    // and passes it with GlobalScope to the following call.
                    AlarmCancelCoroutine job = new AlarmCancelCoroutine(fragment.getActivity(), null);
                    G9.B_2.w(GlobalScope.INSTANCE, null, job, 3);
                }
                return unit;
            }
            // Does nothing when the item is null or the fragment has no activity. Otherwise it
            // opens the agenda detail screen with the same extra key and transition as case 13.
            case 16: {
                androidx.fragment.app.Fragment fragment = (ItemListFragment) owner;
                AgendaItem agendaItem = (AgendaItem) value;
                if (agendaItem != null && fragment.getActivity() != null) {
                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    Intrinsics.checkNotNull(host);
                    Intent intent = new Intent(host, AgendaDetailActivity.class);
                    intent.putExtra("tag_agenda_item", agendaItem);
                    fragment.startActivity(intent, null);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                    }
                }
                return unit;
            }
            // Only a non-null Boolean.TRUE counts. Null and false leave both the fragment and the
            // shared flag alone.
            case 17: {
                BaseFragment fragment = (AgendaFragment) owner;
                Boolean isSent = (Boolean) value;
                if (Intrinsics.areEqual(isSent, Boolean.TRUE)) {
                    // Refreshes the agenda and then resets the shared live flag to false, so the
                    // flag is cleared only after a refresh has happened.
                    fragment.refreshJob();
                    TimeZoneProvider.INSTANCE.getClass();
                    TimeZoneProvider.liveData().set(Boolean.FALSE);
                }
                return unit;
            }
            // Shows the agenda filtered by the chosen group on top of the groups screen. The
            // transaction uses add, not replace, so the groups fragment stays underneath. The
            // "agenda" back-stack entry makes Back remove only the new agenda.
            case 18: {
                AgendaGroupsFragment fragment = (AgendaGroupsFragment) owner;
                AgendaFilter filter = (AgendaFilter) value;
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.setCustomAnimations(R.anim.open_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit);
                    // The new agenda copies the fragment's order, pendingMessage and photoId, so
                    // it keeps the same ordering and context as the screen that opened it.
                    AgendaFragment agenda = AgendaFragment.create(false, fragment.order, filter, fragment.pendingMessage, fragment.photoId);
                    transaction.add(fragment.containerId, agenda, null);
                    // isAddToBackStackAllowed is false only after disallowAddToBackStack was
                    // called on this transaction. Failing here gives the same
                    // IllegalStateException addToBackStack would raise.
                    if (!transaction.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.addToBackStack("agenda");
                    transaction.commit();
                }
                return unit;
            }
            // Exports the fragment's cards and opens a share chooser. Mode 0 writes an .xls
            // spreadsheet and mode 1 writes a .vcf file. Any other mode does nothing and still
            // returns Unit.
            case 19: {
                BusinessCardFragment fragment = (BusinessCardFragment) owner;
                int mode = ((Integer) (Integer) value).intValue();
                switch (mode) {
                    case 0: {
                        Workbook wb = new HSSFWorkbook();
                        Sheet sheet = wb.createSheet("Sheet1");
                        // Row 0 holds the six localized column titles. Data rows begin at 1 and
                        // use the same column order: first name, last name, company, position,
                        // phone, email.
                        Row headerRow = sheet.createRow(0);
                        headerRow.createCell(0).setCellValue(fragment.getString(R.string.com_firstname));
                        headerRow.createCell(1).setCellValue(fragment.getString(R.string.com_lastname));
                        headerRow.createCell(2).setCellValue(fragment.getString(R.string.com_company));
                        headerRow.createCell(3).setCellValue(fragment.getString(R.string.com_position));
                        headerRow.createCell(4).setCellValue(fragment.getString(R.string.com_phone));
                        headerRow.createCell(5).setCellValue(fragment.getString(R.string.com_email));

                        ArrayList contactCards = fragment.cards;
                        if (contactCards != null) {
                            // Each card gets the next row, so two cards fill rows 1 and 2. A null
                            // cards list produces a header-only sheet.
                            int i = 1;
                            for (Object cardObj : contactCards) {
                                Venue contact = (BusinessCard) cardObj;
                                Row row = sheet.createRow(i++);
                                row.createCell(0).setCellValue(contact.firstName);
                                row.createCell(1).setCellValue(contact.lastName);
                                // Company, title, phone and email that AppHelpers.isEmpty treats
                                // as empty leave their cells absent, not blank. First and last
                                // name are always written.
                                if (!AppHelpers.isEmpty(contact.company)) {
                                    row.createCell(2).setCellValue(contact.company);
                                }
                                if (!AppHelpers.isEmpty(contact.title)) {
                                    row.createCell(3).setCellValue(contact.title);
                                }
                                if (!AppHelpers.isEmpty(contact.contactPhone)) {
                                    row.createCell(4).setCellValue(contact.contactPhone);
                                }
                                if (!AppHelpers.isEmpty(contact.contactEmail)) {
                                    row.createCell(5).setCellValue(contact.contactEmail);
                                }
                            }
                        }

                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        String s = fragment.getString(R.string.contacts);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        // Locale.ROOT keeps the lowercasing the same whatever the device language.
                        // For example, a label "My Contacts" becomes "my contacts", and replace
                        // turns the spaces into underscores, giving "my_contacts.xls".
                        Locale locale = Locale.ROOT;
                        String s2 = s.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(s2, "toLowerCase(...)");
                        // The cleaned file name and the activity go to com.bumptech.glide.c_2.v,
                        // which returns the File that is then written.
                        File file = com.bumptech.glide.c_2.v(activity, StringsKt.replace(s2, " ", "_", false) + ".xls");

                        // The workbook is written and closed inside the stream's scope. If writing
                        // fails with an IOException, the trace is printed and the branch returns
                        // without starting the share chooser.
                        try (FileOutputStream fileOut = new FileOutputStream(file)) {
                            try {
                                wb.write(fileOut);
                                wb.close();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(fileOut, th);
                                    throw th2;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            return unit;
                        }

                        // Shares the file as ACTION_SEND with a content URI from FileProvider, so
                        // other apps can read it. The MIME type message/rfc822 is passed with the
                        // chooser intent, and the chooser title is the localized send action.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        Uri uri = FileProvider.getUriForFile(fragment.requireActivity(), "pl.mkonferencja.dni_betonu_app.fileprovider", file);
                        shareIntent.setType("message/rfc822");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.action_send)));
                        break;
                    }
                    // Writes one vCard 3.0 block per card, each line ending in CRLF. With first
                    // name "F" and last name "L", the block holds "N:L;F" (family name first) and
                    // "FN:F L".
                    case 1: {
                        try {
                            File file = com.bumptech.glide.c_2.v(fragment.getActivity(), "contacts.vcf");
                            // The writer's scope closes before the share intent is built, so the
                            // receiving app gets a fully flushed file.
                            try (Writer writer = new FileWriter(file)) {

                            ArrayList vcardCards = fragment.cards;
                            if (vcardCards != null) {
                                for (Object cardObj : vcardCards) {
                                    Venue card = (BusinessCard) cardObj;
                                    writer.write("BEGIN:VCARD\r\n");
                                    writer.write("VERSION:3.0\r\n");
                                    writer.write(StringUtils.concat("N:", card.lastName, ";", card.firstName, "\r\n"));
                                    writer.write(StringUtils.concat("FN:", card.firstName, " ", card.lastName, "\r\n"));
                                    // Optional properties appear only when AppHelpers.isEmpty
                                    // rejects them as non-empty. A card with just names produces
                                    // BEGIN, VERSION, N, FN and END lines.
                                    if (!AppHelpers.isEmpty(card.company)) {
                                        writer.write("ORG:" + card.company + "\r\n");
                                    }
                                    if (!AppHelpers.isEmpty(card.title)) {
                                        writer.write("TITLE:" + card.title + "\r\n");
                                    }
                                    if (!AppHelpers.isEmpty(card.contactPhone)) {
                                        writer.write("TEL;TYPE=WORK,VOICE:" + card.contactPhone + "\r\n");
                                    }
                                    if (!AppHelpers.isEmpty(card.contactEmail)) {
                                        writer.write("EMAIL;TYPE=PREF,INTERNET:" + card.contactEmail + "\r\n");
                                    }
                                    writer.write("END:VCARD\r\n");
                                }
                            }

                            }
                            Intent shareIntent = new Intent();
                            shareIntent.setAction("android.intent.action.SEND");
                            Uri uri = FileProvider.getUriForFile(fragment.requireActivity(), "pl.mkonferencja.dni_betonu_app.fileprovider", file);
                            shareIntent.setType("message/rfc822");
                            shareIntent.putExtra("android.intent.extra.STREAM", uri);
                            fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.action_send)));
                        } catch (IOException e) {
                            // Unlike the spreadsheet mode, an IOException here is rethrown
                            // unchecked to the caller, and no chooser opens.
                            throw sneakyThrow(e);
                        }
                        break;
                    }
                }
                return unit;
            }
            // Asks for confirmation before deleting a chat message. The deletion is left to
            // ClickListener with action 10, which receives the same message.
            case 20: {
                androidx.fragment.app.Fragment fragment = (ChatFragment) owner;
                ChatMessage chatMessage = (ChatMessage) value;
                Intrinsics.checkNotNullParameter(chatMessage, "chatMessage");
                DialogUtils.showAlert(fragment, null, fragment.getString(R.string.delete_message), fragment.getString(R.string.info), fragment.getString(R.string.view_ok), null, new ClickListener(fragment, 10, chatMessage), null, 465);
                return unit;
            }
            // Users who are not logged in get the host BaseActivity's login-required dialog; if
            // the host is some other activity, nothing happens.
            case 21: {
                androidx.fragment.app.Fragment fragment = (ContactsListFragment) owner;
                int contactId = ((Integer) (Integer) value).intValue();
                if (!UserApi.isLoggedIn()) {
                    Object activityObj = fragment.getActivity();
                    BaseActivity base = activityObj instanceof BaseActivity ? (BaseActivity) activityObj : null;
                    if (base != null) {
                        base.showLoginRequiredDialog();
                    }
                } else {
                    // The contact id must exist locally, because checkNotNull throws when the
                    // lookup returns null. The tracking event is sent before the fragment is
                    // checked for an activity.
                    Venue contact = AgendaDatabase.findContact(fragment.getContext(), contactId);
                    Intrinsics.checkNotNull(contact);

                    MKApp.Companion.getClass();
                    MKApp app = MKApp.instance;
                    Intrinsics.checkNotNull(app);
                    app.getTracker().track(14, 3, 2, contact.recordId);

                    if (fragment.getActivity() != null) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        Intrinsics.checkNotNull(host);
                        // Opens a chat with the contact, passing its record id as "receiverId" and
                        // its display name as "name".
                        Intent intent = new Intent(host, ChatActivity.class);
                        intent.putExtra("receiverId", contact.recordId);
                        intent.putExtra("name", contact.getName());
                        fragment.startActivity(intent, null);
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                        }
                    }
                }
                return unit;
            }
            // Groups with agreement text that has not been accepted open a dialog and return, and
            // ClickListener action 11 decides later. All others, including groups whose slug is
            // already set true under "agreements", are selected straight away.
            case 22: {
                GroupsFragment fragment = (GroupsFragment) owner;
                ChatMessageInfo chatData = (ChatMessageInfo) value;
                if (AppHelpers.isNotEmpty(chatData != null ? chatData.agreementText : null)) {
                    ApiClient api = MKApp.instance.getGroupRepository();
                    String agreementKey = chatData != null ? chatData.slug : null;
                    // Acceptance is stored as a boolean per slug in the "agreements" preferences.
                    // A missing key reads as false, so the dialog appears until something writes
                    // true.
                    boolean alreadyAccepted = api.context.getSharedPreferences("agreements", 0).getBoolean(agreementKey, false);
                    if (!alreadyAccepted) {
                        // Chooses the confirm label. Information-only groups ("true") use their
                        // accept label or yes_agree; all other groups use their accept label or
                        // view_ok.
                        String positiveButton = Intrinsics.areEqual(chatData != null ? chatData.agreementInformationOnly : null, "true")
                                ? (chatData.agreementAcceptButton != null ? chatData.agreementAcceptButton : fragment.getString(R.string.yes_agree))
                                : (chatData != null ? (chatData.agreementAcceptButton != null ? chatData.agreementAcceptButton : fragment.getString(R.string.view_ok)) : fragment.getString(R.string.view_ok));
                        // Despite its name, this value is the second button's label. It is null
                        // for information-only groups, which leaves a single button. Otherwise it
                        // is the group's cancel label, or the info string when that label is
                        // missing.
                        String agreementText = Intrinsics.areEqual(chatData != null ? chatData.agreementInformationOnly : null, "true")
                                ? null
                                : (chatData != null ? (chatData.agreementCancelButton != null ? chatData.agreementCancelButton : fragment.getString(R.string.info)) : fragment.getString(R.string.info));
                        DialogUtils.showAlert(fragment, null, chatData != null ? chatData.agreementText : null, agreementText, positiveButton, null, new ClickListener(fragment, 11, chatData), null, 465);
                        return unit;
                    }
                }
                // A null group, or one that needs no agreement, skips the dialog. Only a non-null
                // group is passed to onGroupSelected.
                if (chatData != null) {
                    fragment.onGroupSelected(chatData);
                }
                return unit;
            }
            // Opens the tapped album. The fragment's searchQuery goes in as "order", together with
            // the item's id and title, and a detached fragment opens nothing.
            case 23: {
                GalleryFragment fragment = (GalleryFragment) owner;
                Item item = (Item) value;
                Intrinsics.checkNotNullParameter(item, "it");
                if (fragment.getActivity() != null) {
                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    Intrinsics.checkNotNull(host);
                    Intent intent = new Intent(host, GalleryAlbumActivity.class);
                    intent.putExtra("order", fragment.searchQuery);
                    intent.putExtra("albumId", item.id);
                    intent.putExtra("title", item.title);
                    fragment.startActivity(intent, null);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                    }
                }
                return unit;
            }
            // Records the hotel view before checking that the fragment is attached, so the event
            // is tracked even when the screen cannot open.
            case 24: {
                androidx.fragment.app.Fragment fragment = (RecyclerListFragment2) owner;
                Hotel hotel = (Hotel) value;
                Intrinsics.checkNotNullParameter(hotel, "it");

                MKApp.Companion.getClass();
                MKApp app = MKApp.instance;
                Intrinsics.checkNotNull(app);
                app.getTracker().track(9, 3, 2, hotel.id);

                if (fragment != null && fragment.getActivity() != null) {
                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    Intrinsics.checkNotNull(host);
                    Intent intent = new Intent(host, HotelDetailsActivity.class);
                    intent.putExtra("tag_hotel", hotel);
                    fragment.startActivity(intent, null);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                    }
                }
                return unit;
            }
            // Closes the drawer at once, then posts the menu choice to mainHandler 400 ms later.
            // Nothing is posted when there are no activity callbacks or the item is null.
            case 25: {
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) owner;
                MenuItem2 menuItem = (MenuItem2) value;
                DrawerLayout drawerLayout = fragment.drawerLayout;
                if (drawerLayout != null) {
                    View view = fragment.emptyView;
                    Intrinsics.checkNotNull(view);
                    drawerLayout.closeDrawer(view);
                }
                if (fragment.activityCallbacks != null && menuItem != null) {
                    fragment.mainHandler.postDelayed(new com.google.android.material.datepicker.d_2(fragment, 2, menuItem), 400L);
                }
                return unit;
            }
            // Opens a page fragment for the tapped entry. The id comes from the JSON "id" field,
            // and optInt gives 0 when the field is missing or the object is null. Every step
            // checks that a transaction exists, so a detached fragment does nothing.
            case 26: {
                RecyclerListFragment fragment = (RecyclerListFragment) owner;
                JSONObject detail = (JSONObject) value;
                int detailId = detail != null ? detail.optInt("id") : 0;

                androidx.fragment.app.FragmentActivity activityCtx = fragment.getActivity();
                FragmentManager fm = activityCtx != null ? activityCtx.getSupportFragmentManager() : null;
                FragmentTransaction transaction = fm != null ? fm.beginTransaction() : null;
                if (transaction != null) {
                    transaction.setCustomAnimations(R.anim.open_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit);
                }
                if (transaction != null) {
                    // The container id and the new fragment's first argument both come from
                    // fragment.pageSize. The back-stack name "page" lets Back return to this list.
                    transaction.add(fragment.pageSize, AgendaFragmentCompanion.create(fragment.pageSize, fragment.title, fragment.pageIndex, fragment.selectedCount, detailId, true), null);
                }
                if (transaction != null) {
                    if (!transaction.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.addToBackStack("page");
                }
                if (transaction != null) {
                    transaction.commit();
                }
                return unit;
            }
            // Both start fields are epoch seconds, compared with System.currentTimeMillis() /
            // 1000. startPlayingAt wins whenever it is positive. For example, if it is 600 seconds
            // in the future, the localized "available at" message with the formatted time is shown
            // and the stream does not open.
            case 27: {
                androidx.fragment.app.Fragment fragment = (StreamFragment) owner;
                Stream stream = (Stream) value;
                int startPlayingAt = (stream != null && stream.streamStartPlayingAt != null) ? stream.streamStartPlayingAt : 0;
                int streamStartTime = (stream != null && stream.streamStart != null) ? stream.streamStart : 0;

                // A positive startPlayingAt that is already past lets the stream open, even if
                // streamStart is still in the future. streamStart is checked only when
                // startPlayingAt is 0 or missing.
                if (startPlayingAt > 0) {
                    if (startPlayingAt > System.currentTimeMillis() / 1000) {
                        String message = fragment.getString(R.string.stream_available_at, DateFormats.formatEpochOptionalZone(null, startPlayingAt, DateFormats.dateTimeShort, false));
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        DialogUtils.show(fragment, message, null, null, 14);
                        return unit;
                    }
                } else if (streamStartTime > 0 && streamStartTime > System.currentTimeMillis() / 1000) {
                    String message = fragment.getString(R.string.stream_available_at, DateFormats.formatEpochOptionalZone(null, streamStartTime, DateFormats.dateTimeShort, false));
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.show(fragment, message, null, null, 14);
                    return unit;
                }

                // Type 0 opens the web player with the code as "data", and type 2 opens the native
                // player with the code as "url". Type 1 joins a meeting through the host activity.
                // A null or any other type leaves the screen as it is.
                Integer streamType = stream != null ? stream.streamType : null;
                if (streamType != null && streamType == 0) {
                    if (fragment.getActivity() != null) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        Intrinsics.checkNotNull(host);
                        Intent intent = new Intent(host, VideoWebActivity.class);
                        intent.putExtra("data", stream.streamCode);
                        // A missing chat room is sent as -1 so the player can tell "no chat" apart
                        // from a real room id.
                        intent.putExtra("roomId", stream.chatRoomId != null ? (int) stream.chatRoomId : -1);
                        fragment.startActivity(intent, null);
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                        }
                    }
                } else if (streamType != null && streamType == 1) {
                    Context context = fragment.requireContext();
                    new Handler(Looper.getMainLooper());
                    context.getApplicationContext();
                    MKApp.Companion.getClass();
                    Intrinsics.checkNotNull(MKApp.instance);
                    // The display name is null when no user is logged in.
                    String token = UserApi.isLoggedIn() ? UserApi.getProfile().getName() : null;
                    androidx.fragment.app.FragmentActivity hostActivity = fragment.getActivity();
                    BaseActivity base = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
                    if (base != null) {
                        // A missing meeting code or password becomes an empty string before the
                        // host activity's meeting call. A host that is not a BaseActivity skips
                        // the call entirely.
                        String meetingId = stream.streamCode != null ? stream.streamCode : "";
                        String password = stream.streamPassword != null ? stream.streamPassword : "";
                        base.openZoomMeeting(meetingId, password, token);
                    }
                } else if (streamType != null && streamType == 2) {
                    if (fragment.getActivity() != null) {
                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                        Intrinsics.checkNotNull(host);
                        Intent intent = new Intent(host, VideoActivity.class);
                        intent.putExtra("url", stream.streamCode);
                        intent.putExtra("roomId", stream.chatRoomId != null ? (int) stream.chatRoomId : -1);
                        fragment.startActivity(intent, null);
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                        }
                    }
                }
                return unit;
            }
            case 28: {
                androidx.fragment.app.Fragment fragment = (AgendaListFragment) owner;
                WeatherDay weatherDay = (WeatherDay) value;
                if (weatherDay != null && fragment.getActivity() != null) {
                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    Intrinsics.checkNotNull(host);
                    Intent intent = new Intent(host, WeatherDayActivity.class);
                    intent.putExtra("date", weatherDay.date);
                    fragment.startActivity(intent, null);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                    }
                }
                return unit;
            }
            default: {
                // Renders one element for a collection's toString. The collection itself prints as
                // "(this Collection)" instead of recursing into its own toString, and every other
                // element uses String.valueOf, so null prints as "null".
                return value == ((kotlin.collections.AbstractCollection) owner) ? "(this Collection)" : String.valueOf(value);
            }
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original exception is
        // thrown unchanged. Callers write "throw sneakyThrow(e)" so the compiler treats the path
        // as ending, although the method never actually returns.
        throw (T) thrown;
    }
}
