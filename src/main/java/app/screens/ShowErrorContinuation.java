/*
 * Runs on a coroutine to report a failure on the photo screen. It shows a fixed message string
 * through DialogUtils and hides the screen's progress view. invoke copies the task through p and
 * runs the body once with Unit.
 */
package app.screens;

import app.util2.DialogUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.callback.PhotoBinding;

public final class ShowErrorContinuation extends i_2 implements Function2<Object, Object, Object> {
    /**
     * The fragment that gives both the message text and the progress view.
     */
    public final PhotoFragment host;


    public ShowErrorContinuation(PhotoFragment photoFragment, Continuation continuation) {
        super(2, continuation);
        this.host = photoFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        ShowErrorContinuation showErrorContinuation = (ShowErrorContinuation) p((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        showErrorContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, java.lang.Object obj) {
        return new ShowErrorContinuation(this.host, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        // Rethrows a failed resume result before anything is shown.
        ResultKt.throwOnFailure(obj);
        PhotoFragment photoFragment = this.host;
        String string = photoFragment.getString(2131951930);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The message is shown even when the fragment's view binding is gone.
        DialogUtils.showMessage(photoFragment, string, null, 6);
        PhotoBinding fragmentPhotoBinding = (PhotoBinding) photoFragment.viewRef;
        if (fragmentPhotoBinding != null) {
            // 8 is View.GONE; a null binding skips hiding but still keeps the message.
            fragmentPhotoBinding.progressView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
