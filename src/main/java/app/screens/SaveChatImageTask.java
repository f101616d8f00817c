/*
 * Runs as a coroutine body that decodes an image the input method committed to the chat and saves
 * it as a temporary file. The decoded bitmap goes into a shared Ref.ObjectRef so the code that
 * launched the task can read it afterwards. The path from c_2.v for "chat_temp.png" is recorded in
 * the fragment's tempImagePath before saving. invoke builds a fresh copy through p and runs
 * invokeSuspend on it.
 */
package app.screens;

import android.graphics.Bitmap;
import android.view.inputmethod.InputContentInfo;

import theme.ThemeColors;
import app.content.ContentInfoHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class SaveChatImageTask extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Shared with the launcher: this task writes the bitmap into element, and the launcher reads
     * it afterwards.
     */
    public final Ref.ObjectRef bitmapHolder;
    public final ChatFragment fragment;
    public final ContentInfoHolder contentInfo;

    public SaveChatImageTask(Ref.ObjectRef bitmapHolder, ChatFragment fragment, ContentInfoHolder contentInfo, Continuation completion) {
        super(2, completion);
        this.bitmapHolder = bitmapHolder;
        this.fragment = fragment;
        this.contentInfo = contentInfo;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        SaveChatImageTask task = (SaveChatImageTask) this.p((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation completion, Object value) {
        return new SaveChatImageTask(this.bitmapHolder, this.fragment, this.contentInfo, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChatFragment chatFragment = this.fragment;
        // Two levels of wrapping: the holder's value is another ContentInfoHolder, and that
        // holder's value is the InputContentInfo.
        InputContentInfo info = (InputContentInfo) ((ContentInfoHolder) this.contentInfo.value).value;

        Bitmap bitmap = ThemeColors.decodeBitmap(chatFragment.getActivity(), info.getContentUri());
        Ref.ObjectRef holder = this.bitmapHolder;
        holder.element = bitmap;
        // The path is stored on the fragment first, so later code can find the file that
        // saveBitmap writes next.
        String path = chatFragment.tempImagePath = com.bumptech.glide.c_2.v(chatFragment.getActivity(), "chat_temp.png").getPath();
        // The bitmap is read back from the shared ref, which is the same one decoded just above.
        ThemeColors.saveBitmap((Bitmap) holder.element, path);
        return Unit.INSTANCE;
    }
}
