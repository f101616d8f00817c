package callbacks;

import java.util.ArrayList;

import app.model.BusinessCard;
import app.screens.BusinessCardFragment;
import app.screens.ResponseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.R;

/**
 * Kind 4: the removal of the business card at position of the business card screen
 * (BusinessCardFragment) was confirmed; the cards are reloaded once it is gone.
 */
public final class PositionListener implements Function0<Unit> {
    public final int position;
    public final int kind;
    public final BusinessCardFragment fragment;

    public PositionListener(int position, int kind, BusinessCardFragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        ArrayList cards = fragment.cards;
        if (cards != null && position >= 0 && position < cards.size() && fragment.dataSource != null) {
            fragment.showDialogMessage(fragment.getString(R.string.please_wait));
            fragment.dataSource.deleteBusinessCard(((BusinessCard) cards.get(position)).id, new ResponseCallback(fragment, 0));
        }
        return Unit.INSTANCE;
    }
}
