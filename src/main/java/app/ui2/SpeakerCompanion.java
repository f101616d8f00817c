package app.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a video screen's overlay has faded in: kind 5 enables its app bar again.
 */
public final class SpeakerCompanion implements Function0<Unit> {
    public final VideoBaseActivity owner;
    public final int kind;

    public SpeakerCompanion(VideoBaseActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        View appBar = this.owner.getAppBarView();
        if (appBar != null) {
            appBar.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
