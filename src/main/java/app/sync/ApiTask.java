/*
 * Runnable that stores the arguments of one deferred API call and, when run, sends either survey
 * answers or a chat message with a photo through the owner in an ApiHolder. The constructor used
 * sets kind, which picks the branch and decides how payload and owner are cast.
 */
package app.sync;

import okhttp3.Callback;
import app.core.ResultCallback;
import app.ui2.SurveyCallback;

import java.io.File;

public final class ApiTask implements Runnable {

    public final int kind;

    public final Callback holder;

    public final int firstValue;

    public final int secondValue;

    public final String text;

    /**
     * Holds a String for survey answers and a File for photo messages. run casts it according to
     * kind.
     */
    public final Object payload;

    public final ResultCallback callback;

    public ApiTask(ApiHolder holder, int firstValue, int secondValue, String text, String payload, SurveyCallback callback) {
        this.kind = 0;
        this.holder = holder;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.text = text;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SurveySyncRepository) ((ApiHolder) this.holder).owner).postSurveyAnswers(this.firstValue, this.secondValue, this.text, (String) this.payload, (SurveyCallback) this.callback);
                break;
            // Kind 1, and any value other than 0, reaches here and expects a WallChatSync owner
            // and a File payload.
            default:
                ((WallChatSync) ((ApiHolder) this.holder).owner).sendChatMessageWithPhoto((File) this.payload, this.text, this.firstValue, this.secondValue, this.callback);
                break;
        }
    }

    public ApiTask(ApiHolder holder, File file, String text, int firstValue, int secondValue, ResultCallback callback) {
        this.kind = 1;
        this.holder = holder;
        this.payload = file;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
    }
}
