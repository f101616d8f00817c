/*
 * Runs one of many small actions picked by an integer kind against a single payload, as a
 * Function0 whose invoke casts the payload to the type the chosen branch expects. The kind and
 * payload are fixed at construction, so each call to invoke on one instance repeats the same work.
 * Branches range from returning or adapting the payload, through screen steps on activities and
 * fragments such as showing a message and starting a network request, to building an SQLite
 * helper, a coroutine byte writer, and a list of file-system roots found through a class loader,
 * which includes reading jar central directories with Okio. Any throwable from a branch, checked
 * or not, leaves invoke as the same object through rethrow.
 */
package app.dispatch;

import database.ErrorHandler;

import tasks.Disposable;

import app.ui2.WallCallback;
import app.ui2.PaymentResponseHandler;
import app.ui2.ProductDetailPriceCallback;
import app.ui2.EmptyHolder;

import serializers.DefaultTypeSerializers;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.S_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.screens.ActivityDelegate;
import app.screens.ImageLoadCallback;
import app.screens.PhotoBoothFragment;
import app.screens.ChatFragment;
import app.screens.EventFragment;
import app.screens.AboutFragment;
import app.screens.BusinessCardFragment;

import app.sync.AppConfig;
import app.sync.PushApi;
import app.sync.RegistrationApi;
import app.sync.SurveySyncRepository;
import app.sync.WallChatSync;

import kotlin.Pair;
import kotlin.ExceptionsKt;
import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;


import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import app.meeting.TimeSlotsFragment;

import okio.FileHandle;
import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.activities.BusinessCardActivity;
import pl.elnobex.mkonferencja.activities.MapsActivity;
import pl.elnobex.mkonferencja.activities.PaymentActivity;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;
import pl.elnobex.mkonferencja.activities.QRScannerActivity;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.admin.AdminNewsActivity;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

import app.model.Venue;

import app.meetings.HotelRoomsFragment;
import app.meetings.InvitationsResponseHandler;

import app.meeting.storage.MeetingRepository;

import app.shop.Product;

import app.core.UserApi;

import app.util2.AppUtils;

import okio.Okio;

import app.media.MediaPicker;
import app.media.MediaPickerFactory;

import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import admin.callbacks.NewsResponseCallback;

import app.conference.query.ProductQueryFunction;

import kotlin.collections.CollectionsKt;

import mapsbinding.ActivityMapsBinding;

import bindings.AdminNewsBinding;

import app.content.ContentInfoHolder;

import app.text.StringUtils;

import state.Holder;

import registry.TypeRegistry;

import producers.Producer;
import producers.ProducerBlock;
import producers.Scope;

import dbfactory.DatabaseFactory;

import observers.EventObserverAdapter;
import observers.LifecycleHost;

import sqlite.Config;
import sqlite.Helper;

import androidx.core.app.NotificationCompat;

import app.util2.DialogUtils;

import zip.EndRecord;

import paths.Paths;

import kotlin.text.StringsKt;

import classpath.ZipEntry;
import classpath.ZipFiles;
import classpath.ZipScanner;

import filters.PathFilters;

/**
 * Holds no state beyond the two final fields. A kind outside 0 to 27 goes to the default branch,
 * which expects a MediaPicker payload.
 */
public final class SwitchTask implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 27 have their own cases, and every other
     * value, negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * The single argument for the chosen branch. Its runtime type must match that branch's cast or
     * invoke throws ClassCastException, and null gets through only where a branch allows it, such
     * as case 0 returning it or case 20 checking for it.
     */
    public final Object payload;

    /**
     * Stores both values without checks, so a kind that does not match the payload type only fails
     * once invoke runs.
     */
    public SwitchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Returns the branch's own result where it has one, such as a helper, a job or a list, and
     * Unit for branches that only act on the payload.
     */
    @Override // functions.Action0
    public final Object invoke() {
        // The whole switch sits in one try so that checked exceptions, such as IOException from
        // the jar reading in case 27, reach the caller unwrapped through rethrow.
        try {
            int i = this.kind;
            final Unit unit = Unit.INSTANCE;
            final Object obj = this.payload;
            // Every case ends in return, so none falls through into the next.
            switch (i) {
                case 0:
                    // Hands back the payload itself after the cast; a null payload yields null.
                    return (ViewParent) obj;
                // Runs the payload on the thread that called invoke and reports Unit.
                case 1:
                    ((Runnable) obj).run();
                    return unit;
                case 2:
                    // Asks the factory to open the name ":memory:" and returns whatever it opens.
                    return ((DatabaseFactory) obj).open(":memory:");
                case 3:
                    ((Disposable) obj).dispose();
                    return unit;
                case 4:
                    // Returns what the producer yields; nothing is cached, so each invoke asks
                    // again.
                    return ((Producer) obj).produce();
                case 5:
                    // Starts a ktor writer coroutine in GlobalScope on the IO dispatcher with
                    // auto-flush off, so its life is not bound to any caller. ProducerBlock
                    // receives the scope's producer and the scope itself, and the writer job is
                    // the value invoke returns.
                    Scope scope = (Scope) obj;
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    Producer producer = scope.producer;
                    return io.ktor.utils.io.ByteWriteChannelOperationsKt.writer(kotlinx.coroutines.GlobalScope.INSTANCE, dispatcher, false, new ProducerBlock(producer, scope, null));
                case 6:
                    // Adds a new EventObserverAdapter, built with 0 and the owner, to the owner's
                    // lifecycle. A fresh adapter is made each time, so invoking twice registers
                    // two observers.
                    final LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                    lifecycleOwner.getLifecycle().addObserver(new EventObserverAdapter(0, lifecycleOwner));
                    return unit;
                case 7:
                    // Builds a Helper from the config's context, name and error handler, plus a
                    // ContentInfoHolder made from 3 and false whose fallback is cleared. The
                    // write-ahead-logging flag is set on the helper before it is returned, and
                    // SQLiteOpenHelper applies it when a database is later opened.
                    final Config config = (Config) obj;
                    Context context = config.context;
                    String str = config.name;
                    final ContentInfoHolder contentInfoHolder = new ContentInfoHolder(3, false);
                    contentInfoHolder.fallback = null;
                    ErrorHandler errorHandler = config.errorHandler;
                    SQLiteOpenHelper helper = new Helper(context, str, contentInfoHolder, errorHandler);
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                case 8:
                    // Drops one empty string from each end of the list. For ["", "a", ""] the
                    // start is 1 and the end is lastIndex 2, giving ["a"]. For [""] the start
                    // stays 0 because size is 1 and the end is 0, giving an empty list. For ["a",
                    // "b"] the bounds are 0 and 2, so nothing changes.
                    ArrayList arrayList = (ArrayList) obj;
                    // Only the first and last elements are read as CharSequence; inner elements
                    // are not inspected. A non-empty result is a subList view backed by the
                    // payload list, not a copy.
                    return arrayList.isEmpty() ? EmptyList.INSTANCE : arrayList.subList(((CharSequence) CollectionsKt.first(arrayList)).length() == 0 && arrayList.size() > 1 ? 1 : 0, ((CharSequence) CollectionsKt.last(arrayList)).length() == 0 ? CollectionsKt.getLastIndex(arrayList) : CollectionsKt.getLastIndex(arrayList) + 1);
                // Sets the holder's state to false and reports Unit.
                case 9:
                    ((Holder) obj).state.setValue(Boolean.FALSE);
                    return unit;
                case 10:
                    // Builds the default serializers from the registry together with the
                    // registry's own types list.
                    TypeRegistry typeRegistry = (TypeRegistry) obj;
                    return DefaultTypeSerializers.create(typeRegistry, typeRegistry.types);
                case 11:
                    // Hides the map card by making it fully transparent; the card keeps its place
                    // in the layout. An unset binding throws UninitializedPropertyAccessException
                    // naming "binding", and the throw null after it only marks that path as
                    // ending.
                    MapsActivity mapsActivity = (MapsActivity) obj;
                    ActivityMapsBinding mapsBinding = mapsActivity.binding;
                    if (mapsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialCardView) mapsBinding.card).setAlpha(0.0f);
                    return unit;
                case 12:
                    // Shows a progress message, then sends the keys of checkedWorkshopIds as a
                    // JSON array through RegistrationApi, with a PaymentResponseHandler built with
                    // 0 handling the reply.
                    PaymentActivity paymentActivity = (PaymentActivity) obj;
                    int ZERO_VALUE = PaymentActivity.ZERO_VALUE;
                    paymentActivity.showMessageRes(2131952118);
                    JSONArray jSONArray = new JSONArray();
                    SparseBooleanArray sparseBooleanArray = paymentActivity.checkedWorkshopIds;
                    int size = sparseBooleanArray.size();
                    // SparseBooleanArray keeps its keys in ascending order, so keys 9 and 4
                    // produce [4,9]. Only keys are sent, so the stored boolean of each entry has
                    // no effect on the upload.
                    for (int i2 = 0; i2 < size; i2++) {
                        jSONArray.put(sparseBooleanArray.keyAt(i2));
                    }
                    new RegistrationApi(paymentActivity).uploadAgendaItems(jSONArray, new PaymentResponseHandler(paymentActivity, 0));
                    return unit;
                case 13:
                    ProductDetailActivity productDetailActivity = (ProductDetailActivity) obj;
                    // The amount is read once and passed both to placeBid and to the callback, so
                    // the callback sees exactly the price that was sent. With no repository only
                    // the message appears, and a null product makes checkNotNull throw
                    // NullPointerException before any bid.
                    final double price = productDetailActivity.amount;
                    productDetailActivity.showMessageRes(2131952523);
                    SurveySyncRepository surveySyncRepository = productDetailActivity.productRepository;
                    if (surveySyncRepository != null) {
                        Product product = productDetailActivity.product;
                        Intrinsics.checkNotNull(product);
                        surveySyncRepository.placeBid(product.id, price, new ProductDetailPriceCallback(productDetailActivity, price));
                    }
                    return unit;
                case 14:
                    QRScannerActivity qRScannerActivity = (QRScannerActivity) obj;
                    int defaultMode = QRScannerActivity.defaultMode;
                    // Result code -1 is Activity.RESULT_OK, sent with an empty intent before the
                    // scanner finishes.
                    qRScannerActivity.setResult(-1, new Intent());
                    qRScannerActivity.finish();
                    return unit;
                case 15:
                    EmptyHolder emptyHolder = WallMessageActivity.Companion;
                    // Calls animateScale on the payload view with both scale values at 1.0, no
                    // fourth argument and 24 as given.
                    AppUtils.animateScale((View) obj, 1.0f, 1.0f, null, 24);
                    return unit;
                case 16:
                    // Shows a message, then deletes the current wall message through the
                    // repository. Admins go through the admin deletion call and other users
                    // through the call for their own entry, both reporting to wallReceiver, which
                    // is read before the message is shown. With no repository the message still
                    // shows but nothing is deleted.
                    WallMessageActivity wallMessageActivity = (WallMessageActivity) obj;
                    WallCallback wallCallback = wallMessageActivity.wallReceiver;
                    wallMessageActivity.showMessageRes(2131951854);
                    if (UserApi.isAdmin()) {
                        WallChatSync wallChatSync = wallMessageActivity.wallRepository;
                        if (wallChatSync != null) {
                            wallChatSync.deleteWallEntryAsAdmin(wallMessageActivity.wallMessage, wallCallback);
                        }
                    } else {
                        WallChatSync wallChatSync2 = wallMessageActivity.wallRepository;
                        if (wallChatSync2 != null) {
                            wallChatSync2.deleteOwnWallEntry(wallMessageActivity.wallMessage, wallCallback);
                        }
                    }
                    return unit;
                case 17:
                    final AdminNewsActivity adminNewsActivity = (AdminNewsActivity) obj;
                    // The publish time is sent in whole seconds, truncated and narrowed to int;
                    // for example 1,500,999 ms becomes 1,500. With no calendar the value is 0.
                    Calendar calendar = adminNewsActivity.publishCalendar;
                    int timeInMillis = calendar != null ? (int) (calendar.getTimeInMillis() / 1000) : 0;
                    JSONArray jSONArray2 = adminNewsActivity.categories;
                    int selectedId;
                    if (jSONArray2 != null) {
                        AdminNewsBinding activityAdminNewsBinding = adminNewsActivity.binding;
                        if (activityAdminNewsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The spinner position indexes categories directly, so getJSONObject
                        // throws JSONException when that position is outside the array.
                        JSONObject jSONObject = jSONArray2.getJSONObject(((SpinnerEditText) activityAdminNewsBinding.spinner).getSelectedItemPosition());
                        // The id comes from the spinner row with the same position in
                        // categories. When there are no categories, the id sent is 0.
                        selectedId = jSONObject != null ? jSONObject.getInt("id") : 0;
                    } else {
                        selectedId = 0;
                    }
                    // A null imagePath sends no file.
                    File file = adminNewsActivity.imagePath != null ? new File(adminNewsActivity.imagePath) : null;
                    AdminNewsBinding activityAdminNewsBinding2 = adminNewsActivity.binding;
                    if (activityAdminNewsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each binding read repeats the unset check, so an unset binding stops the
                    // branch before anything is sent.
                    String strO = StringUtils.textOf((TextInputEditText) activityAdminNewsBinding2.titleInput);
                    AdminNewsBinding activityAdminNewsBinding3 = adminNewsActivity.binding;
                    if (activityAdminNewsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String strO2 = StringUtils.textOf((TextInputEditText) activityAdminNewsBinding3.textInput);
                    AdminNewsBinding activityAdminNewsBinding4 = adminNewsActivity.binding;
                    if (activityAdminNewsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The checkbox state is sent as 1 when checked and 0 otherwise.
                    int i3 = ((CheckBox) activityAdminNewsBinding4.checkBox).isChecked() ? 1 : 0;
                    adminNewsActivity.showMessage(adminNewsActivity.getString(2131952523));
                    // The message is shown before the request goes out. Arguments follow the order
                    // saved, image file, title, text, category id, checkbox flag, publish seconds,
                    // and the reply goes to a NewsResponseCallback built with 1.
                    new PushApi(adminNewsActivity).sendArticle(adminNewsActivity.saved, file, strO, strO2, selectedId, i3, timeInMillis, new NewsResponseCallback(adminNewsActivity, 1));
                    return unit;
                case 18:
                    return S_2.g((androidx.lifecycle.ViewModel) obj);
                case 19:
                    AboutFragment aboutFragment = (AboutFragment) obj;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so a detached fragment fails here before getContext is consulted.
                    Context contextRequireContext = aboutFragment.requireContext();
                    // The notification uses channel id "general", fixed title and text, priority 1
                    // (PRIORITY_HIGH), auto-cancel, and defaults -1 (DEFAULT_ALL) for sound,
                    // vibration and lights.
                    final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextRequireContext, "general");
                    notificationBuilder.setSmallIcon(2131231189);
                    notificationBuilder.setContentTitle("TEST");
                    notificationBuilder.setContentText("TEST");
                    notificationBuilder.setPriority(1);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setDefaults(-1);
                    Context context2 = aboutFragment.getContext();
                    Object systemService = context2 != null ? context2.getSystemService("notification") : null;
                    // A missing context or a service of another type leaves the manager null, and
                    // then nothing is posted.
                    final NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                    if (notificationManager != null) {
                        // The notification id is the fragment's id, so a later post from the same
                        // fragment replaces the earlier one.
                        notificationManager.notify(aboutFragment.getId(), notificationBuilder.build());
                    }
                    return unit;
                case 20:
                    BusinessCardFragment businessCardFragment = (BusinessCardFragment) obj;
                    // ProductQueryFunction built with 14 fills the intent's extras before launch.
                    // A null or detached fragment does nothing.
                    ProductQueryFunction productQueryFunction = new ProductQueryFunction(14);
                    if (businessCardFragment != null && businessCardFragment.getActivity() != null) {
                        FragmentActivity activity = businessCardFragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        Intent intent = new Intent(activity, (Class<?>) BusinessCardActivity.class);
                        productQueryFunction.invoke(intent);
                        businessCardFragment.startActivity(intent, null);
                        Activity activity2 = businessCardFragment.getActivity();
                        // The transition override uses the two animation resources and is skipped
                        // when the activity is gone by this point.
                        if (activity2 != null) {
                            activity2.overridePendingTransition(2130772026, 2130772021);
                        }
                    }
                    return unit;
                case 21:
                    final ChatFragment chatFragment = (ChatFragment) obj;
                    // Creates a media picker for the chat fragment that writes to chat_temp.jpeg,
                    // with both numeric arguments 0, ImageLoadCallback receiving the picked image,
                    // and 28 as the last argument.
                    return MediaPickerFactory.createForFragmentWithDefaults(MediaPicker.Companion, chatFragment, "chat_temp.jpeg", 0, 0, new ImageLoadCallback(chatFragment), 28);
                case 22:
                    final PhotoBoothFragment photoBoothFragment = (PhotoBoothFragment) obj;
                    MediaPickerFactory companion = MediaPicker.Companion;
                    // The two numbers come from the session's photoBoothRatioX and
                    // photoBoothRatioY, each falling back to 0 when there is no session. Unlike
                    // case 21, the last argument is 4 and results go to an ActivityDelegate built
                    // with 7.
                    AppConfig session = photoBoothFragment.getSession();
                    int i4 = session != null ? session.photoBoothRatioX : 0;
                    AppConfig session2 = photoBoothFragment.getSession();
                    return MediaPickerFactory.createForFragmentWithDefaults(companion, photoBoothFragment, "photo_booth_temp.jpeg", i4, session2 != null ? session2.photoBoothRatioY : 0, new ActivityDelegate(7, photoBoothFragment), 4);
                case 23:
                    EventFragment deepLinkFragment = (EventFragment) obj;
                    // Opens the system app-details settings screen for the fixed package URI, then
                    // drops the fragment's snackbar reference. Fragment.startActivity throws when
                    // the fragment is not attached, and in that case snackbar is left as it was.
                    Uri uriParse = Uri.parse("package:pl.mkonferencja.dni_betonu_app");
                    deepLinkFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uriParse));
                    deepLinkFragment.snackbar = null;
                    return unit;
                case 24:
                    // ArraysKt.asList returns a fixed-size list backed by the array, so a set
                    // through the list also changes the array.
                    return ArraysKt.asList((Object[]) obj);
                case 25:
                    TimeSlotsFragment meetingFragment = (TimeSlotsFragment) obj;
                    // Loads a string resource and shows it through DialogUtils.showMessage, with
                    // null and 6 as the remaining arguments.
                    String string = meetingFragment.getString(2131952264);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    DialogUtils.showMessage(meetingFragment, string, null, 6);
                    return unit;
                case 26:
                    HotelRoomsFragment hotelRoomsFragment = (HotelRoomsFragment) obj;
                    // The user must be set, or checkNotNull throws before any message shows. The
                    // invitation goes out with the venue's recordId and an
                    // InvitationsResponseHandler built with 1; with no repository only the message
                    // shows.
                    Venue venue = hotelRoomsFragment.user;
                    Intrinsics.checkNotNull(venue);
                    String string2 = hotelRoomsFragment.getString(2131952118);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    hotelRoomsFragment.showDialogMessage(string2);
                    MeetingRepository meetingRepository = hotelRoomsFragment.repository;
                    if (meetingRepository != null) {
                        meetingRepository.inviteToHotelMatch(venue.recordId, new InvitationsResponseHandler(hotelRoomsFragment, 1));
                    }
                    return unit;
                case 27:
                    // Collects the class loader's directory roots and the file systems of its jar files
                    final ZipScanner zipScanner = (ZipScanner) obj;
                    final ClassLoader classLoader = zipScanner.classLoader;
                    final FileSystem fileSystem = zipScanner.fileSystem;
                    // getResources("") lists each root the class loader reads from. Only roots
                    // with the file protocol become (fileSystem, path) pairs; others, such as jar
                    // roots, are skipped here and found through manifests below.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    ArrayList arrayListList = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(arrayListList, "list(...)");
                    final ArrayList arrayList2 = new ArrayList();
                    int size2 = arrayListList.size();
                    int i5 = 0;
                    while (i5 < size2) {
                        Object obj1 = arrayListList.get(i5);
                        i5++;
                        URL url = (URL) obj1;
                        Intrinsics.checkNotNull(url);
                        Pair result;
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            result = null;
                        } else {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            // toURI throws URISyntaxException for a URL that is not a valid URI,
                            // and new File(uri) throws IllegalArgumentException for a non-file or
                            // non-hierarchical URI. Either one ends the whole invoke.
                            URI uri = url.toURI();
                            Path path = Paths.fromFile(new File(uri));
                            result = new Pair(fileSystem, path);
                        }
                        if (result != null) {
                            arrayList2.add(result);
                        }
                    }
                    // Jars are found through their manifest entry, so a jar without
                    // META-INF/MANIFEST.MF is not listed.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                    ArrayList arrayListList2 = Collections.list(resources2);
                    Intrinsics.checkNotNullExpressionValue(arrayListList2, "list(...)");
                    final ArrayList arrayList3 = new ArrayList();
                    int size3 = arrayListList2.size();
                    int i7 = 0;
                    while (i7 < size3) {
                        Object obj2 = arrayListList2.get(i7);
                        i7++;
                        URL url2 = (URL) obj2;
                        Intrinsics.checkNotNull(url2);
                        String string3 = url2.toString();
                        Intrinsics.checkNotNullExpressionValue(string3, "toString(...)");
                        Pair jarResult = null;
                        // Only URLs that start with jar:file: and contain "!" are handled. The
                        // text between the four-character "jar:" prefix and the first "!" is the
                        // jar's own URI, so jar:file:/libs/a.jar!/META-INF/MANIFEST.MF yields
                        // file:/libs/a.jar.
                        if (StringsKt.startsWith(string3, "jar:file:", false)) {
                            int separatorIndex = StringsKt.indexOf(string3, "!", 0, false);
                            if (separatorIndex != -1) {
                                String separator = Path.DIRECTORY_SEPARATOR;
                                String jarLocation = string3.substring(4, separatorIndex);
                                Intrinsics.checkNotNullExpressionValue(jarLocation, "substring(...)");
                                URI jarUri = URI.create(jarLocation);
                                Path zipPath = Paths.fromFile(new File(jarUri));
                                // The handle is open only while the central directory is read, and
                                // it is closed on both the success and the failure paths below.
                                FileHandle fileHandle = fileSystem.openReadOnly(zipPath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    // The end record takes at least 22 bytes, so the scan starts
                                    // at the last offset where a whole record fits, and a shorter
                                    // file is rejected at once.
                                    long eocdOffset = fileHandle.size() - 22;
                                    if (eocdOffset < 0L) {
                                        throw new IOException("not a zip: size=" + fileHandle.size());
                                    }
                                    // The scan goes back at most 65536 bytes from that start and
                                    // never below 0, leaving room for a trailing comment. A
                                    // 100,000-byte file starts at 99,978 and gives up below
                                    // 34,442.
                                    long minOffset = Math.max(eocdOffset - 65536L, 0L);
                                    int commentLength = 0;
                                    EndRecord endRecord = null;
                                    // Scan backwards for the end of central directory record
                                    while (true) {
                                        // Each candidate offset gets a fresh buffered source and
                                        // is tested by its four-byte little-endian signature. A
                                        // miss closes the source and steps back one byte.
                                        BufferedSource eocdSource = Okio.buffer(fileHandle.source(eocdOffset));
                                        try {
                                            if (eocdSource.readIntLe() == 101010256) {
                                                int diskNumber = eocdSource.readShortLe() & 0xffff;
                                                int centralDirectoryDisk = eocdSource.readShortLe() & 0xffff;
                                                long entryCount = eocdSource.readShortLe() & 0xffff;
                                                long totalEntryCount = eocdSource.readShortLe() & 0xffff;
                                                // Multi-disk archives are refused: both disk numbers
                                                // must be 0, and the entry count on this disk must
                                                // equal the total.
                                                if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the central directory size, which this
                                                // reader does not need; the offset read next locates
                                                // the directory.
                                                eocdSource.skip(4L);
                                                long centralDirectoryOffset = eocdSource.readIntLe() & 0xffffffffL;
                                                commentLength = eocdSource.readShortLe() & 0xffff;
                                                endRecord = new EndRecord(commentLength, entryCount, centralDirectoryOffset);
                                                // Reading the comment checks that it fits in the
                                                // file. A candidate whose comment length runs past
                                                // the end throws EOFException, which ends the scan
                                                // with an error instead of stepping back.
                                                eocdSource.readUtf8(commentLength);
                                            }
                                        } catch (Throwable eocdFailure) {
                                            // When closing also fails, the close error is thrown
                                            // in place of the read error.
                                            Throwable failure = eocdFailure;
                                            try {
                                                eocdSource.close();
                                            } catch (Throwable closeFailure) {
                                                failure = closeFailure;
                                            }
                                            throw failure;
                                        }
                                        eocdSource.close();
                                        // endRecord is set only on a signature match, so a match
                                        // stops the loop with eocdOffset pointing at that record.
                                        if (endRecord != null) {
                                            break;
                                        }
                                        eocdOffset--;
                                        if (eocdOffset < minOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator right before the record replaces it with the zip64 record
                                    long locatorOffset = eocdOffset - 20;
                                    // The 20-byte zip64 locator is looked for only when the record
                                    // leaves space before it.
                                    if (locatorOffset > 0L) {
                                        BufferedSource locatorSource = Okio.buffer(fileHandle.source(locatorOffset));
                                        try {
                                            // When the locator matches, the disk holding the zip64
                                            // record must be 0 and the disk total must be 1, and
                                            // the zip64 record is read from the offset the locator
                                            // carries.
                                            if (locatorSource.readIntLe() == 117853008) {
                                                int eocdDisk = locatorSource.readIntLe();
                                                long zip64EocdOffset = locatorSource.readLongLe();
                                                if (locatorSource.readIntLe() != 1 || eocdDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedSource zip64Source = Okio.buffer(fileHandle.source(zip64EocdOffset));
                                                EndRecord zip64Record;
                                                try {
                                                    int signature = zip64Source.readIntLe();
                                                    // A wrong signature at that offset rejects the jar,
                                                    // and ZipFiles.hex formats both values for the
                                                    // message.
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipFiles.hex(101075792) + " but was " + ZipFiles.hex(signature));
                                                    }
                                                    // Skips the zip64 record's 8-byte size and its two
                                                    // 2-byte version fields to reach the disk numbers.
                                                    zip64Source.skip(12L);
                                                    int diskNumber = zip64Source.readIntLe();
                                                    int centralDirectoryDisk = zip64Source.readIntLe();
                                                    long entryCount = zip64Source.readLongLe();
                                                    if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the central directory size again, so only
                                                    // entry count and offset are taken from the zip64
                                                    // record.
                                                    zip64Source.skip(8L);
                                                    long centralDirectoryOffset = zip64Source.readLongLe();
                                                    // The comment length is kept from the ordinary
                                                    // record, because the comment still follows that
                                                    // one.
                                                    zip64Record = new EndRecord(commentLength, entryCount, centralDirectoryOffset);
                                                } catch (Throwable zip64Failure) {
                                                    // Here a failed close is added as suppressed to the
                                                    // original error, unlike in the scan loop, where it
                                                    // replaces it.
                                                    try {
                                                        zip64Source.close();
                                                    } catch (Throwable closeFailure) {
                                                        ExceptionsKt.addSuppressed(zip64Failure, closeFailure);
                                                    }
                                                    throw zip64Failure;
                                                }
                                                zip64Source.close();
                                                endRecord = zip64Record;
                                            }
                                        } catch (Throwable locatorFailure) {
                                            try {
                                                locatorSource.close();
                                            } catch (Throwable closeFailure) {
                                                ExceptionsKt.addSuppressed(locatorFailure, closeFailure);
                                            }
                                            throw locatorFailure;
                                        }
                                        locatorSource.close();
                                    }
                                    ArrayList entries = new ArrayList();
                                    // Entries are read one after another from the directory start.
                                    // Every entry must point to a local header before the
                                    // directory, or the jar is rejected.
                                    BufferedSource directorySource = Okio.buffer(fileHandle.source(endRecord.centralDirectoryOffset));
                                    try {
                                        long entryCount = endRecord.entryCount;
                                        for (long index = 0L; index < entryCount; index++) {
                                            ZipEntry entry = ZipFiles.readEntry(directorySource);
                                            if (entry.offset >= endRecord.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            Path root = ZipScanner.ROOT;
                                            // Entries that PathFilters.keep refuses are still
                                            // read, which keeps the source aligned on the next
                                            // entry, but they are left out of the index.
                                            if (PathFilters.keep(entry.canonicalPath)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable directoryFailure) {
                                        try {
                                            directorySource.close();
                                        } catch (Throwable closeFailure) {
                                            ExceptionsKt.addSuppressed(directoryFailure, closeFailure);
                                        }
                                        throw directoryFailure;
                                    }
                                    directorySource.close();
                                    // buildIndex turns the kept entries into the map the
                                    // ZipFileSystem serves from. That file system reads the jar
                                    // through fileSystem at zipPath.
                                    LinkedHashMap map = ZipFiles.buildIndex(entries);
                                    zipFileSystem = new ZipFileSystem(zipPath, fileSystem, map, null);
                                } catch (Throwable handleFailure) {
                                    if (fileHandle != null) {
                                        try {
                                            fileHandle.close();
                                        } catch (Throwable closeFailure) {
                                            ExceptionsKt.addSuppressed(handleFailure, closeFailure);
                                        }
                                    }
                                    throw handleFailure;
                                }
                                // On success the handle is closed and any close error is ignored,
                                // since the index is already built.
                                try {
                                    fileHandle.close();
                                } catch (Throwable ignored) {
                                }
                                // Each jar contributes its ZipFileSystem paired with the shared
                                // ROOT path.
                                Path zipRoot = ZipScanner.ROOT;
                                jarResult = new Pair(zipFileSystem, zipRoot);
                            }
                        }
                        if (jarResult != null) {
                            arrayList3.add(jarResult);
                        }
                    }
                    // Directory roots come first and jar roots after them, each group in the order
                    // the class loader listed them.
                    return CollectionsKt.plus(arrayList2, arrayList3);
                default:
                    // Any kind outside 0 to 27 lands here. With no context nothing happens;
                    // otherwise it opens the same app-details settings screen as case 23.
                    Context context3 = ((MediaPicker) obj).context;
                    if (context3 != null) {
                        Uri uriParse2 = Uri.parse("package:pl.mkonferencja.dni_betonu_app");
                        context3.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uriParse2));
                    }
                    return unit;
            }
        } catch (Throwable th) {
            // The caught throwable is rethrown as the same object. rethrow never returns, and its
            // RuntimeException return type only lets the call stand after throw.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and a checked
        // exception passes without being wrapped.
        throw (T) thrown;
    }
}
