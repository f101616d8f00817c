/*
 * Acts on an upload reply only when it carries one of the codes 1081, 1084 or 1085; for any other
 * reply it returns without touching the activity. On a match it zeroes pendingUploads, hides
 * loading, refreshes the album count with true and shows the message for the first code found.
 * Unlike ShowUploadMessageCoroutine, it leaves the loading indicator and counter alone for
 * unmatched replies. invoke copies the object through create and runs it at once.
 */
package admin.callbacks;

import org.json.JSONObject;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.util2.DialogUtils;
import kotlin.jvm.functions.Function2;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;
import kotlin.text.StringsKt;

public final class UploadResultCoroutine extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Server reply, carried unchanged into each copy by create.
     */
    public final JSONObject json;
    public final AdminGalleryActivity activityFlag;

    public UploadResultCoroutine(Continuation continuation, JSONObject jSONObject, AdminGalleryActivity adminGalleryActivity) {
        super(2, continuation);
        this.json = jSONObject;
        this.activityFlag = adminGalleryActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        UploadResultCoroutine coroutine = (UploadResultCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new UploadResultCoroutine(continuation, this.json, this.activityFlag);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        JSONObject jSONObject = this.json;
        // All three codes are tested up front, so a reply with none of them skips the whole block.
        if (StringUtils.toStringContains(jSONObject, "toString(...)", "1081", false)
                || StringUtils.toStringContains(jSONObject, "toString(...)", "1084", false)
                || StringUtils.toStringContains(jSONObject, "toString(...)", "1085", false)) {
            AdminGalleryActivity adminGalleryActivity = this.activityFlag;
            adminGalleryActivity.pendingUploads = 0;
            adminGalleryActivity.hideLoading();
            adminGalleryActivity.updateAlbumCount(true);
            String json = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            String string;
            // This test calls contains directly on the reply's toString, case-sensitively; order
            // matters, so a reply holding both 1084 and 1085 gets the 1084 message.
            if (StringsKt.contains(json, "1081", false)) {
                string = adminGalleryActivity.getString(2131951949);
            } else if (StringUtils.toStringContains(jSONObject, "toString(...)", "1084", false)) {
                string = adminGalleryActivity.getString(2131951960);
            } else if (StringUtils.toStringContains(jSONObject, "toString(...)", "1085", false)) {
                string = adminGalleryActivity.getString(2131951961);
            } else {
                string = adminGalleryActivity.getString(2131951930);
            }
            Intrinsics.checkNotNull(string);
            DialogUtils.showMessage(adminGalleryActivity, string, null, null, 6);
        }
        return Unit.INSTANCE;
    }
}
