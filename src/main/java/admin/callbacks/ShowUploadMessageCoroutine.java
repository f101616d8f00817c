/*
 * Turns a server JSON reply into a message dialog on the gallery screen after hiding the loading
 * indicator. The reply is tested for the codes 1081, 1084 and 1085 in that order. The first match
 * chooses its message and also calls updateAlbumCount(true), while a reply with none of them gets
 * a general message and no count refresh. invoke builds a copy through create with the same json
 * and activity and runs it once without suspending.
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

public final class ShowUploadMessageCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final AdminGalleryActivity activityFlag;
    /**
     * Reply to inspect; create passes it on unchanged to each copy.
     */
    public final JSONObject json;

    /**
     * Parameter order is continuation, json, activity, which differs from the field order; create
     * follows this order.
     */
    public ShowUploadMessageCoroutine(Continuation continuation, JSONObject jSONObject, AdminGalleryActivity adminGalleryActivity) {
        super(2, continuation);
        this.activityFlag = adminGalleryActivity;
        this.json = jSONObject;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        ShowUploadMessageCoroutine coroutine = (ShowUploadMessageCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        AdminGalleryActivity adminGalleryActivity = this.activityFlag;
        return new ShowUploadMessageCoroutine(continuation, this.json, adminGalleryActivity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdminGalleryActivity adminGalleryActivity = this.activityFlag;
        // Loading is hidden before any check, so it ends for every reply, matched or not.
        adminGalleryActivity.hideLoading();
        JSONObject jSONObject = this.json;
        // The checks run in order, so a reply whose text holds both 1081 and 1085 shows only the
        // 1081 message.
        if (StringUtils.toStringContains(jSONObject, "toString(...)", "1081", false)) {
            String string = adminGalleryActivity.getString(2131951949);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            DialogUtils.showMessage(adminGalleryActivity, string, null, null, 6);
            adminGalleryActivity.updateAlbumCount(true);
        } else if (StringUtils.toStringContains(jSONObject, "toString(...)", "1084", false)) {
            String string2 = adminGalleryActivity.getString(2131951960);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            DialogUtils.showMessage(adminGalleryActivity, string2, null, null, 6);
            adminGalleryActivity.updateAlbumCount(true);
        } else if (StringUtils.toStringContains(jSONObject, "toString(...)", "1085", false)) {
            String string3 = adminGalleryActivity.getString(2131951961);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            DialogUtils.showMessage(adminGalleryActivity, string3, null, null, 6);
            adminGalleryActivity.updateAlbumCount(true);
        } else {
            String string4 = adminGalleryActivity.getString(2131951930);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            DialogUtils.showMessage(adminGalleryActivity, string4, null, null, 6);
        }
        return Unit.INSTANCE;
    }
}
