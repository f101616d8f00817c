/*
 * Runs one of many small deferred actions, selected by kind, on a target and payload fixed at
 * construction. Each case casts target and payload to the types that kind expects, so a mismatched
 * pairing fails with ClassCastException when run, not when built. The cases apply a pending
 * playback state update, forward media metrics, re-enqueue a transport request, advance a serial
 * executor, swap video surfaces, complete token tasks, collapse long bios, start splash work and
 * scroll a survey. Any kind without its own case registers a back-press observer.
 */
package app.events;

import app.ui2.SplashNavigator;
import app.ui2.SplashStartupTask;
import app.ui2.SplashCompanion;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.xml.namespace.QName;

import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

import app.activity.BackDispatcher;
import app.activity.BackInvoker;
import app.analytics.EventAction;
import app.analytics.EventInfo;
import app.analytics.MetricsCollector;
import app.binding.HandlerHolder;
import app.callback.ProfileBinding;
import app.callback.SpeakerBinding;
import app.content.ContentInfoHolder;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.coroutines.EventSink;
import app.delivery.DeliveryPriority;
import app.dispatch2.SerialExecutor;
import app.database.Event;
import app.font.TypefaceConsumer;
import app.holder.Holder;
import kotlin.jvm.internal.Intrinsics;
import app.media.PlaybackTimeline;
import app.media.Tracks;
import app.palette.Palette;
import app.payload.Payload;
import app.settings.SettingsStore;
import app.source.Item2;
import app.source.Receiver;
import app.sync.LatchedTask;
import app.task.Task;
import app.tasks.TaskCompletionSource;
import app.theme.ThemeColors;
import app.token.TokenFetcher;
import app.transition.TransitionHelper;
import app.transport.DeliveryRuntime;
import app.transport.RequestBuilder;
import app.transport.SingleRequest;
import app.ui.ClickDispatcher;
import app.conference.ConferenceHandler;
import app.conference.ConferenceEvent;
import app.conference.ConferenceTask;
import app.conference.ConferenceView;
import app.util.Acceptor;
import app.util.Assertions;
import app.util.PlatformUtil;
import app.video.VideoHolder;
import app.wrap.Wrapper;

public final class TaskRunner2 implements Runnable {
    /**
     * Values 0 to 28 have dedicated branches in run; every other value, including negatives, falls
     * to the back-dispatcher registration.
     */
    public final int kind;
    /**
     * The required type of target and payload depends on kind, and neither is checked for null
     * here.
     */
    public final Object target;
    public final Object payload;

    public TaskRunner2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Used only in case 0, where it records whether a pending seek moved the playback to a
        // different period or position.
        boolean position;
        switch (kind) {
            case 0: {
                ActivityDelegate owner = (ActivityDelegate) target;
                StateUpdate update = (StateUpdate) payload;
                // Each update acknowledges update.count pending operations, and the snapshot is
                // applied only when the count reaches exactly zero. For example, pendingCount 3
                // minus count 2 leaves 1, and the method returns without applying anything.
                owner.pendingCount -= update.count;
                if (update.hasPosition) {
                    // Keeps the latest reported position; later updates in the same batch
                    // overwrite it, and hasPendingSeek stays set until the batch is applied.
                    owner.pendingPosition = update.position;
                    owner.hasPendingSeek = true;
                }
                if (owner.pendingCount == 0) {
                    PlaybackTimeline timeline = ((Snapshot) update.snapshot).timeline;
                    // Going from a non-empty to an empty timeline resets the pending window to -1
                    // and the pending position to 0.
                    if (!owner.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        owner.pendingWindow = -1;
                        owner.pendingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((ChatFragment) timeline).windows);
                        // The new timeline must list exactly one window per held window entry; a
                        // size mismatch fails the assertion before any holder is updated.
                        Assertions.checkArgument(list.size() == owner.windowHolders.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((WindowHolder) owner.windowHolders.get(i)).timeline = (PlaybackTimeline) list.get(i);
                        }
                    }
                    // Passed through unchanged unless a pending seek moved the period or position;
                    // the value equals Long.MIN_VALUE + 1.
                    long requestedContentPositionUs = -9223372036854775807L;
                    if (owner.hasPendingSeek) {
                        // The seek counts as a move if the snapshot's period id differs from the
                        // current one or its position differs from currentPosition.
                        position = !((Snapshot) update.snapshot).periodId.equals(owner.playbackInfo.periodId) || ((Snapshot) update.snapshot).position != owner.playbackInfo.currentPosition;
                        if (position) {
                            // For a non-empty timeline and a period id that is not a sub-item, the
                            // period's offset is added: after getPeriod is called with
                            // periodConfig, its offsetUs is added to the position, so position
                            // 5,000 with offsetUs 1,000 requests 6,000. Otherwise the raw position
                            // is used.
                            if (!timeline.isEmpty() && !((Snapshot) update.snapshot).periodId.isSubItem()) {
                                Snapshot snapshot = (Snapshot) update.snapshot;
                                Item2 item = snapshot.periodId;
                                timeline.getPeriod(item.uid, owner.periodConfig);
                                requestedContentPositionUs = snapshot.position + owner.periodConfig.offsetUs;
                            } else {
                                requestedContentPositionUs = ((Snapshot) update.snapshot).position;
                            }
                        }
                    } else {
                        position = false;
                    }
                    // Cleared before applyUpdate so the next batch starts without a stale seek;
                    // the last reported pendingPosition is still passed.
                    owner.hasPendingSeek = false;
                    owner.applyUpdate((Snapshot) update.snapshot, 1, position, owner.pendingPosition, requestedContentPositionUs, -1, false);
                    return;
                }
                // A nonzero count means more updates are outstanding, so nothing is applied yet.
                return;
            }
            case 1: {
                // Cases 1 to 5 each forward one android.media.metrics object to the collector's
                // manager through the matching report method; the payload type must match the
                // kind.
                MetricsCollector holder = (MetricsCollector) target;
                holder.manager.reportTrackChangeEvent((TrackChangeEvent) payload);
                return;
            }
            case 2: {
                MetricsCollector holder = (MetricsCollector) target;
                holder.manager.reportNetworkEvent((NetworkEvent) payload);
                return;
            }
            case 3: {
                MetricsCollector holder = (MetricsCollector) target;
                holder.manager.reportPlaybackErrorEvent((PlaybackErrorEvent) payload);
                return;
            }
            case 4: {
                MetricsCollector holder = (MetricsCollector) target;
                holder.manager.reportPlaybackMetrics((PlaybackMetrics) payload);
                return;
            }
            case 5: {
                MetricsCollector holder = (MetricsCollector) target;
                holder.manager.reportPlaybackStateEvent((PlaybackStateEvent) payload);
                return;
            }
            case 6: {
                LatchedTask task = (LatchedTask) target;
                CountDownLatch latch = (CountDownLatch) payload;
                // Re-enqueues the builder's request at HIGHEST priority. Any exception is
                // swallowed, so the latch below is still counted down and a thread awaiting it is
                // not left blocked.
                try {
                    RequestBuilder builder = task.builder;
                    DeliveryPriority priority = DeliveryPriority.HIGHEST;
                    SingleRequest request = ((SingleRequest) builder.target).withPriority(priority);
                    DeliveryRuntime.get().dispatcher.enqueue(request, 1);
                } catch (Exception ignored) {
                }
                latch.countDown();
                return;
            }
            case 7: {
                final ConferenceHandler handler = (ConferenceHandler) target;
                // Waits until no other thread holds the record's lock
                synchronized ((StatsRecord) payload) {
                }
                // After the lock wait, reports analytics event 1013 for the period the tracker
                // currently holds, with an EventAction built from 5.
                Presenter presenter = handler.presenter;
                int sdkLevel = PlatformUtil.sdkLevel;
                presenter.view.analytics.sendEvent(presenter.view.analytics.eventInfoFor((Item2) presenter.view.analytics.periodTracker.currentPeriod), 1013, new EventAction(5));
                return;
            }
            case 8: {
                TransitionHelper holder = (TransitionHelper) target;
                ConferenceEvent event = (ConferenceEvent) payload;
                ConferenceHandler handler = ((ConferenceView) holder.source).handler;
                Handler a = handler.callbackHandler;
                // The task is posted only when the handler has a callback Handler; with none, the
                // event is dropped.
                if (a != null) {
                    a.post(new ConferenceTask(handler, event, 9));
                }
                return;
            }
            case 9: {
                Runnable task = (Runnable) target;
                SerialExecutor executor = (SerialExecutor) payload;
                // The finally block makes the executor schedule its next task even when this one
                // throws, so a failing task does not stall the queue; the exception still
                // propagates to the caller.
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 10: {
                // Cases 10 to 15 each hand the payload to a single callback on the target. The
                // exceptions are 12, which passes both values to ThemeColors.apply, and 15, which
                // reports the job finished without asking for a reschedule.
                TypefaceConsumer consumer = (TypefaceConsumer) target;
                consumer.onTypefaceLoaded((Typeface) payload);
                return;
            }
            case 11: {
                EventSink listener = (EventSink) target;
                listener.handle((Event) payload);
                return;
            }
            case 12: {
                ThemeColors.apply((Palette) target, (LongSparseArray) payload);
                return;
            }
            case 13: {
                Acceptor consumer = (Acceptor) target;
                consumer.accept(payload);
                return;
            }
            case 14: {
                Receiver process = (Receiver) target;
                Payload payload1 = (Payload) payload;
                process.receive(payload1);
                return;
            }
            case 15: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) payload;
                service.jobFinished(params, false);
                return;
            }
            case 16: {
                Holder holder = (Holder) ((Wrapper) target).value;
                // Only dereferences the listener, so a null wrapper value, holder or listener
                // throws NullPointerException; nothing else happens.
                holder.listener.getClass();
                return;
            }
            case 17: {
                ConferenceHandler handler = (ConferenceHandler) target;
                Tracks tracks = (Tracks) payload;
                Presenter presenter = handler.presenter;
                int sdkLevel = PlatformUtil.sdkLevel;
                // The view keeps the latest tracks, and the same object is queued to listeners as
                // event 25 inside a TracksListener.
                presenter.view.currentTracks = tracks;
                presenter.view.listenerSet.queueEvent(25, new TracksListener(tracks));
                return;
            }
            case 18: {
                ConferenceHandler handler = (ConferenceHandler) target;
                StatsRecord record = (StatsRecord) payload;
                // Waits until no other thread holds the record's lock
                synchronized (record) {
                }
                Presenter presenter = handler.presenter;
                int sdkLevel = PlatformUtil.sdkLevel;
                // Follows case 7 but sends event 1020 and attaches a Task built from the event
                // info, 8 and the record.
                EventInfo info = presenter.view.analytics.eventInfoFor((Item2) presenter.view.analytics.periodTracker.currentPeriod);
                presenter.view.analytics.sendEvent(info, 1020, new Task(info, 8, record));
                return;
            }
            case 19: {
                VideoHolder holder = (VideoHolder) target;
                SurfaceTexture newTexture = (SurfaceTexture) payload;
                // The old texture and surface are captured first so they are released only after
                // every listener has been moved to the new surface; releasing them earlier would
                // leave listeners holding a released surface.
                SurfaceTexture oldTexture = holder.currentTexture;
                Surface oldSurface = holder.currentSurface;
                Surface newSurface = new Surface(newTexture);
                holder.currentTexture = newTexture;
                holder.currentSurface = newSurface;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop neither break it nor receive this surface.
                Iterator<Presenter> iterator = ((CopyOnWriteArrayList<Presenter>) holder.listeners).iterator();
                while (iterator.hasNext()) {
                    Presenter listener = iterator.next();
                    listener.view.setSurface(newSurface);
                }
                // On the first swap both old values are null, and nothing is released.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 20: {
                SettingsStore store = (SettingsStore) target;
                String data = (String) payload;
                store.storage.save(data);
                return;
            }
            case 21: {
                XmlWriter writer = (XmlWriter) target;
                QName qName = (QName) payload;
                writer.writeQName(qName);
                writer.flush();
                return;
            }
            case 22: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TaskCompletionSource source = (TaskCompletionSource) payload;
                try {
                    // Tasks.await blocks until the token task completes and throws if called on
                    // the main thread. Any failure, including interruption, fails the source's
                    // task instead of escaping run.
                    source.complete(com.google.android.gms.tasks.Tasks.await(messaging.getToken()));
                } catch (Exception exception) {
                    source.task.fail(exception);
                }
                return;
            }
            case 23: {
                TokenFetcher fetcher = (TokenFetcher) target;
                TaskCompletionSource source = (TaskCompletionSource) payload;
                try {
                    // Uses the same completion pattern as case 22 with a synchronous fetcher: a
                    // returned token completes the source, and any exception fails its task.
                    source.complete(fetcher.getToken());
                } catch (Exception exception) {
                    source.task.fail(exception);
                }
                return;
            }
            case 24: {
                ProfileActivity activity = (ProfileActivity) target;
                CharSequence data = (CharSequence) payload;
                ProfileBinding binding = activity.binding;
                // Every read of activity.binding is rechecked this way and throws
                // UninitializedPropertyAccessException while it is null; the throw null after it
                // is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Here the expand button appears only above 14 lines, as on the speaker screen.
                if (binding.bio.getLineCount() > 14) {
                    ProfileBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A 20-line bio is cut to 14 lines and gets a visible expand button whose
                    // click dispatcher, kind 5, receives the full text. A bio of 14 or fewer lines
                    // skips this branch.
                    binding2.bio.setMaxLines(14);
                    ProfileBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.expandButton.setVisibility(0);
                    ProfileBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.expandButton.setOnClickListener(new ClickDispatcher(activity, 5, data));
                    return;
                }
                ProfileBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, so the hidden button also takes no layout space.
                binding5.expandButton.setVisibility(8);
                return;
            }
            case 25: {
                SpeakerActivity activity = (SpeakerActivity) target;
                CharSequence data = (CharSequence) payload;
                SpeakerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mirrors case 24 for the speaker screen, with the same 14-line threshold and
                // click dispatcher kind 6.
                if (binding.bio.getLineCount() > 14) {
                    SpeakerBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.bio.setMaxLines(14);
                    SpeakerBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.expandButton.setVisibility(0);
                    SpeakerBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.expandButton.setOnClickListener(new ClickDispatcher(activity, 6, data));
                    return;
                }
                SpeakerBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.expandButton.setVisibility(8);
                return;
            }
            case 26: {
                SplashActivity activity = (SplashActivity) target;
                ChatMessageInfo info = (ChatMessageInfo) payload;
                SplashCompanion companion = SplashActivity.Companion;
                // Cases 26 and 27 differ only in the object passed with the activity's lifecycle
                // scope: a startup task carrying the chat message info here, or a navigator
                // carrying the conference group below.
                G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(activity), null, new SplashStartupTask(null, activity, info), 3);
                return;
            }
            case 27: {
                SplashActivity activity = (SplashActivity) target;
                ConferenceGroup group = (ConferenceGroup) payload;
                SplashCompanion companion = SplashActivity.Companion;
                G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(activity), null, new SplashNavigator(activity, group, null), 3);
                return;
            }
            case 28: {
                View view = (View) target;
                SurveyActivity activity = (SurveyActivity) payload;
                int defaultSurveyId = SurveyActivity.DEFAULT_SURVEY_ID;
                // getTop is measured relative to the view's parent, so the scroll lands the view's
                // top edge at the top of the survey's root ScrollView only when that parent is the
                // scrolled content; smoothScrollTo animates rather than jumps.
                int top = view.getTop();
                HandlerHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ScrollView) binding.rootView).smoothScrollTo(0, top);
                return;
            }
            default: {
                // Reached by every kind not matched above; registers the back dispatcher on the
                // fragment activity.
                BackInvoker._access$addObserverForBackInvoker((FragmentActivity) target, (BackDispatcher) payload);
                return;
            }
        }
    }
}
