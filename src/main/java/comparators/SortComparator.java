package comparators;

import java.util.Comparator;

import app.model.Participant;

/**
 * The build's shared comparator; kind 19 orders hotel room invitations by their status (new
 * ones first, in the order of InvitationStatus).
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((Participant) first).status.ordinal(), ((Participant) second).status.ordinal());
    }
}
