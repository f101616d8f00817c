/*
 * The meeting arrives serialized in the intent. showMeeting resolves the other party against the
 * logged-in profile and binds the views in a coroutine on the activity's lifecycle scope. Five
 * views share one click listener class, told apart by a kind number. A status change sends
 * changeMeeting with the meeting's other fields unchanged. When a screen started through launcher
 * returns RESULT_OK, the row is read again from the local Meeting table and bound again.
 */
package pl.elnobex.mkonferencja.meeting;

import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseActivity;
import app.callback.PreviewBinding;
import app.core.UserApi;
import app.dispatch2.ServiceFactory;
import app.meeting.MeetingPreviewBinder;
import app.meeting.MeetingPreviewCallback;
import app.meeting.MeetingPreviewClickListener;
import app.meeting.MeetingPreviewTask;
import app.meeting.storage.MeetingRepository;
import app.meeting.storage.MeetingStatus2;
import app.model.Venue;
import app.sync.AgendaDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.model.Meeting;
import pl.elnobex.mkonferencja.model.CurrentUser;

/**
 * Shows one meeting (the "meeting" extra) with the other party, and lets the user accept, reject,
 * cancel or edit it. A finished change closes the screen with RESULT_OK.
 */
public final class MeetingPreviewActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = REQUEST_CODE;

    public PreviewBinding binding;
    public Meeting meeting;
    public Venue participant;
    public ActivityResultLauncher launcher;
    public final Lazy userApi$delegate = LazyKt.lazy(new MeetingPreviewTask(this, 1));
    /**
     * The repository is built on first getValue. Both updateStatus and reloadMeeting cast its
     * value to MeetingRepository.
     */
    public final Lazy repository = LazyKt.lazy(new ServiceFactory(24));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Null when the extra is missing. showMeeting then skips the participant lookup and
        // reloadMeeting returns early, but updateStatus reads meeting.id and so needs it set.
        meeting = (Meeting) getIntent().getSerializableExtra("meeting");
        // An edited meeting is read again from the store.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                reloadMeeting(this);
            }
        });
        // Each listener gets the activity and a kind (0, 5, 2, 4, 3) that tells it which view was
        // tapped.
        binding.avatar.setOnClickListener(new MeetingPreviewClickListener(this, 0));
        binding.photo.setOnClickListener(new MeetingPreviewClickListener(this, 5));
        binding.primaryButton.setOnClickListener(new MeetingPreviewClickListener(this, 2));
        binding.secondaryButton.setOnClickListener(new MeetingPreviewClickListener(this, 4));
        binding.tertiaryButton.setOnClickListener(new MeetingPreviewClickListener(this, 3));
        showMeeting();
    }

    /**
     * Finds the other party and fills the views from meeting.
     */
    public final void showMeeting() {
        CurrentUser profile = UserApi.getProfile();
        if (meeting != null && profile != null) {
            // The other party is whichever id is not the user's. With createdBy 5 and invited 9, a
            // profile id of 5 looks up 9 and any other id looks up 5. If meeting or profile is
            // null, participant keeps its earlier value.
            participant = AgendaDatabase.findVenue(this, meeting.createdBy == profile.id ? meeting.invited : meeting.createdBy);
        }
        // The binder captures the meeting at this moment. The coroutine runs on the lifecycle
        // scope, so it is cancelled when the activity is destroyed.
        MeetingPreviewBinder binder = new MeetingPreviewBinder(meeting, this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> binder.bind(continuation));
    }

    /**
     * Sends the meeting again with the new status; MeetingPreviewCallback kind 1 closes the screen.
     */
    public final void updateStatus(MeetingStatus2 status) {
        // The wait message appears before the request, and only the callback (kind 1) ends the
        // flow.
        showMessageRes(pl.elnobex.mkonferencja.R.string.btn_please_wait);
        ((MeetingRepository) repository.getValue()).changeMeeting(meeting.id, meeting.description, meeting.start,
                meeting.end, meeting.placeId, status, new MeetingPreviewCallback(this, 1));
    }

    /**
     * Reads the meeting again from the local store and shows it.
     */
    public static final void reloadMeeting(MeetingPreviewActivity activity) {
        if (activity.meeting == null) {
            return;
        }
        MeetingRepository repository = (MeetingRepository) activity.repository.getValue();
        // The id is passed as a bound argument rather than concatenated into the SQL.
        Cursor cursor = repository.database.getReadableDatabase().rawQuery("SELECT * FROM Meeting WHERE id = ?",
                new String[]{String.valueOf(activity.meeting.id)});
        // If the row is gone, the old meeting object is kept and simply shown again.
        if (cursor.moveToFirst()) {
            activity.meeting = repository.database.readMeeting(cursor);
        }
        // The cursor is closed before showMeeting, so binding never works from an open cursor.
        cursor.close();
        activity.showMeeting();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
