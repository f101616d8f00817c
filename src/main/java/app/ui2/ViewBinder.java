/*
 * A multi-purpose callback object: type decides what target holds and which of the implemented
 * callbacks do real work. The admin news (default type), admin gallery (11) and user profile (3)
 * screens use the picker callbacks to show, save or reset a chosen picture. The splash screen uses
 * the text-input callbacks to check a security code. Other types keep a sorted node container, a
 * connection pool, a map, a flow or a factory input in target. The private hooks and several
 * overrides have empty bodies, and the methods that read target cast it without any type check, so
 * callers must pair each type with the right target.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import admin.databinding.ActivityMeetingTimeSlotsBinding;
import app.calendar.CalendarListener;
import app.callback.ActivityUserBinding;
import app.core.MultiTypeHolder;
import app.core.UserApi;
import app.dialogs.TextInputListener;
import theme.ThemeColors;
import app.media.MediaPickerListener;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import bindings.AdminNewsBinding;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.activities.UserActivity;
import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;
import pl.elnobex.mkonferencja.admin.AdminNewsActivity;
import pl.elnobex.mkonferencja.R;

public final class ViewBinder implements TextInputListener, MediaPickerListener, J9.e_2, c6.c_2, d3.c_2, y4.a_2, CalendarListener, androidx.activity.result.ActivityResultCallback<Object> {
    /**
     * Chosen at construction; onFileReady, onCancelled, create and toString each switch on it.
     */
    public final int type;
    /**
     * Not final. Its runtime class depends on the type and the constructor used, e.g. type 9
     * starts as a ConcurrentHashMap.
     */
    public Object target;
    private void onProgress(double value) {
    }

    private void onStart() {
    }

    private void onEnd() {
    }

    private void onReset() {
    }

    private void onFrameCaptured(Bitmap bitmap, String first, String second) {
    }

    private void onFrameSaved(Bitmap bitmap, String first, String second) {
    }

    private void onFrameDropped(Bitmap bitmap, String first, String second) {
    }

    /**
     * missingId always names the view currently being looked up, so the exception reports the
     * first required id that is not found. The two views are only checked; the result keeps just
     * the root, cast to ConstraintLayout and tagged type 19.
     */
    public static ViewBinder bind(View view) {
        MaterialButton button;
        int missingId = R.id.login_button;
        if ((button = (MaterialButton)com.bumptech.glide.c_2.s(view, R.id.login_button)) != null) {
            FrameLayout frameLayout;
            missingId = R.id.frame_right;
            if ((frameLayout = (FrameLayout)com.bumptech.glide.c_2.s(view, R.id.frame_right)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                return new ViewBinder(19, constraintLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void onPause() {
    }

    private void onResume() {
    }

    private void onStop() {
    }

    private void onRestart() {
    }

    private void onAttach() {
    }

    private void onDetach() {
    }

    private void onCreateView() {
    }

    private void onViewCreated() {
    }

    private void onDestroyView() {
    }

    private void onScale(double value) {
    }

    private void onZoom(double value) {
    }

    /**
     * When node.A() is false, X.a_2.b is called with a message naming the remove call. The removal
     * itself goes to the a0.d0_2 held in target, which the type 13 constructor creates.
     */
    public final boolean removeNode(a0.t_2 node) {
        if (!node.A()) {
            X.a_2.b("DepthSortedSet.remove called on an unattached node");
        }
        return ((a0.d0_2)this.target).remove(node);
    }

    @Override
    public final void onPickStarted() {
    }

    @Override
    public final void onPickFinished() {
    }

    @Override
    public final void onProgressChanged(double progress) {
    }

    /**
     * Type 26 expects an E.u_2 in target and builds a d4.h from its X and Y. Any other type
     * expects a B6.e_2 and passes seven of its fields to d4.p.
     */
    @Override
    public final Object create() {
        switch (this.type) {
            default: {
                B6.e_2 providers = (B6.e_2)this.target;
                return new d4.p((g4.d_2)providers.c, (g4.d_2)providers.r, (g4.d_2)providers.X, (g4.d_2)providers.Y, (d4.l_2)providers.Z, (d4.l_2)providers.A1, (k4.w_2)providers.id);
            }

            case 26: 
        }
        E.u_2 pair = (E.u_2)this.target;
        return new d4.h((d4.k_2)pair.X, (k4.w_2)pair.Y);
    }

    /** Type 26: the drawer's profile screen returned; its header follows the user-data broadcast instead. */
    @Override
    public final void onActivityResult(Object result) {
    }

    /**
     * Same check as removeNode, with the message naming the add call, then the node is added to
     * the same target.
     */
    public final void addNode(a0.t_2 node) {
        if (!node.A()) {
            X.a_2.b("DepthSortedSet.add called on an unattached node");
        }
        ((a0.d0_2)this.target).add(node);
    }

    /**
     * Receives the path of the picked file; type decides which screen reacts.
     */
    @Override
    public final void onFileReady(String path) {
        switch (this.type) {
            default: {
                AdminNewsActivity adminNewsActivity = (AdminNewsActivity)this.target;
                adminNewsActivity.imagePath = path;
                // Scales the picture to the 1280 limit. The image view gets the result first, so a
                // failed decode (null bitmap) also clears the shown picture, and then imagePath
                // and saved are reset.
                Bitmap bitmap = ThemeColors.loadScaledBitmap(1280, path);
                AdminNewsBinding newsBinding = adminNewsActivity.binding;
                if (newsBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                ((ImageView)newsBinding.image).setImageBitmap(bitmap);
                if (bitmap != null) {
                    // The scaled bitmap is written back over the same path before saved is set.
                    ThemeColors.saveBitmap(bitmap, path);
                    adminNewsActivity.saved = true;
                    return;
                }
                adminNewsActivity.imagePath = null;
                adminNewsActivity.saved = false;
                return;
            }

            case 11: {
                AdminGalleryActivity adminGalleryActivity = (AdminGalleryActivity)this.target;
                ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding = adminGalleryActivity.binding;
                if (activityMeetingTimeSlotsBinding != null) {
                    ((MaterialButton)activityMeetingTimeSlotsBinding.primary).setEnabled(true);
                    adminGalleryActivity.albumName = path;
                    // The primary button was enabled just before this 2048-limit decode; if
                    // decoding fails, albumName is cleared and the button disabled again.
                    Bitmap bitmap = ThemeColors.loadScaledBitmap(2048, path);
                    if (bitmap != null) {
                        ThemeColors.saveBitmap(bitmap, path);
                        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding2 = adminGalleryActivity.binding;
                        if (activityMeetingTimeSlotsBinding2 != null) {
                            ((ImageView)activityMeetingTimeSlotsBinding2.image).setImageBitmap(bitmap);
                            return;
                        }
                        u9.h.j("binding");
                        throw null;
                    }
                    adminGalleryActivity.albumName = null;
                    ((MaterialButton)activityMeetingTimeSlotsBinding.primary).setEnabled(false);
                    return;
                }
                u9.h.j("binding");
                throw null;
            }

            case 3: 
        }
        UserActivity userActivity = (UserActivity)this.target;
        int flags = UserActivity.DEFAULT_FLAG;
        // The profile screen hands the path to a UserAvatarLoadTask started through G9.B_2.w.
        G9.B_2.w(androidx.lifecycle.S_2.f(userActivity), null, new UserAvatarLoadTask(userActivity, path, null), 3);
    }

    /**
     * target is a c5.a_2. primary is set first, then b() runs on every queued c5.h before the
     * queue is emptied and pending cleared, so the entries queued before this call run once here.
     */
    public final void setListener(MultiTypeHolder holder) {
        c5.a_2 activityMeetingTimeSlotsBinding = (c5.a_2)this.target;
        activityMeetingTimeSlotsBinding.primary = holder;
        Iterator iterator = ((LinkedList)activityMeetingTimeSlotsBinding.queue).iterator();
        while (iterator.hasNext()) {
            ((c5.h)iterator.next()).b();
        }
        ((LinkedList)activityMeetingTimeSlotsBinding.queue).clear();
        activityMeetingTimeSlotsBinding.pending = null;
    }

    @Override
    public final Q3.r_2 getInputType() {
        return (Q3.r_2)this.target;
    }

    /**
     * Collects the flow in target through a Y0.s_2 wrapper around collector. If collection
     * suspends it returns the suspension marker, so the caller resumes later; otherwise it returns
     * Unit.
     */
    @Override
    public final Object h(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.flow.Flow flow = (kotlinx.coroutines.flow.Flow)this.target;
        Object result = flow.collect(new Y0.s_2(collector), continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * Forwards item and options to G0.d_2.D with 0.0 and true.
     */
    @Override
    public final void i(Q3.m_2 item, Q3.l_2 options) {
        G0.d_2.D((Q3.o_2)item, options, 0.0, true);
    }

    @Override
    public final void onFrameReady(Bitmap bitmap, String first, String second) {
    }

    /**
     * Reads field r of the C4.j_2 held in target.
     */
    @Override
    public final Object l() {
        return ((C4.j_2)this.target).r;
    }

    /**
     * Resets the picked picture on the screen chosen by type.
     */
    @Override
    public final void onCancelled() {
        switch (this.type) {
            default: {
                AdminNewsActivity adminNewsActivity = (AdminNewsActivity)this.target;
                // Clears the stored path and the saved flag, then shows the placeholder image.
                adminNewsActivity.imagePath = null;
                adminNewsActivity.saved = false;
                AdminNewsBinding newsBinding = adminNewsActivity.binding;
                if (newsBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                ((ImageView)newsBinding.image).setImageResource(R.drawable.news_image_placeholder);
                return;
            }

            case 11: {
                AdminGalleryActivity adminGalleryActivity = (AdminGalleryActivity)this.target;
                // albumName is cleared, the add-photo icon is shown and the primary button is
                // disabled; the binding is read twice, and each read is null-checked.
                adminGalleryActivity.albumName = null;
                ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding = adminGalleryActivity.binding;
                if (activityMeetingTimeSlotsBinding != null) {
                    ((ImageView)activityMeetingTimeSlotsBinding.image).setImageResource(R.drawable.ic_add_photo);
                    ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding2 = adminGalleryActivity.binding;
                    if (activityMeetingTimeSlotsBinding2 != null) {
                        ((MaterialButton)activityMeetingTimeSlotsBinding2.primary).setEnabled(false);
                        return;
                    }
                    u9.h.j("binding");
                    throw null;
                }
                u9.h.j("binding");
                throw null;
            }

            case 3: 
        }
        UserActivity userActivity = (UserActivity)this.target;
        // avatarDeleted becomes true and avatarPath null, then the default avatar is shown,
        // hasChanges is set and refreshSaveState is called.
        userActivity.avatarDeleted = true;
        userActivity.avatarPath = null;
        ActivityUserBinding activityUserBinding = userActivity.binding;
        if (activityUserBinding != null) {
            ((ShapeableImageView)activityUserBinding.avatar).setImageResource(R.drawable.ic_avatar_default);
            userActivity.hasChanges = true;
            userActivity.refreshSaveState();
            return;
        }
        u9.h.j("binding");
        throw null;
    }

    @Override
    public final String toString() {
        // Only type 13 prints the a0.d0_2 held in target; every other type uses the inherited
        // toString.
        switch (this.type) {
            default: {
                return super.toString();
            }

            case 13: 
        }
        return ((a0.d0_2)this.target).toString();
    }

    @Override
    public final void onTextEntered(String code) {
        // The code is checked against the loaded conference's slug. The loading dialog is shown
        // before the request is sent, and the reply goes to a RequestCallback of kind 4 on the
        // same screen.
        u9.h.e(code, "code");
        SplashActivity splashActivity = (SplashActivity)this.target;
        ChatMessageInfo chatMessageInfo = splashActivity.conference;
        u9.h.b(chatMessageInfo);
        String slug = chatMessageInfo.slug;
        u9.h.d(slug, "slug");
        String message = splashActivity.getString(R.string.loading_event);
        u9.h.d(message, "getString(...)");
        splashActivity.showMessageDialog(message);
        new UserApi(splashActivity).checkSecurityCodeWithPath(code, slug, new RequestCallback(4, splashActivity));
    }

    @Override
    public final void onCancel() {
        // Closing the code prompt calls startDelayedCheck on the splash screen.
        SplashActivity splashActivity = (SplashActivity)this.target;
        SplashCompanion companion = SplashActivity.Companion;
        splashActivity.startDelayedCheck();
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onTranscodeStarted() {
    }

    public ViewBinder(int type, View view, ViewGroup parent) {
        this.type = type;
        this.target = view;
    }

    public ViewBinder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public ViewBinder(int type) {
        this.type = type;
        // The type fixes the starting target: 9 gets a ConcurrentHashMap with initial capacity 16,
        // 13 the a0.d0_2 used by addNode, removeNode and toString, and 16 an OkHttp
        // RealConnectionPool keeping up to 5 idle connections for 5 minutes. For 25 target stays
        // null; any other type gets an AtomicInteger at 0.
        switch (type) {
            default: {
                this.target = new AtomicInteger(0);
                return;
            }
            case 9: {
                this.target = new ConcurrentHashMap<Object, Object>(16);
                return;
            }
            case 13: {
                this.target = new a0.d0_2(a0.e_2.a);
                return;
            }
            case 16: {
                u9.h.e(TimeUnit.MINUTES, "timeUnit");
                this.target = new okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
                return;
            }
            case 25: 
        }
    }

    public ViewBinder(t9.c_2 function) {
        // Type 7 keeps the function, cast to Lambda, as target.
        this.type = 7;
        this.target = (kotlin.jvm.internal.Lambda)function;
    }

    public ViewBinder(com.bumptech.glide.g_2 builder) {
        this.type = 22;
        // Type 22 copies builder.a into a new HashMap and wraps it read-only, so later changes to
        // the builder's map do not reach this one.
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.a));
    }

}
