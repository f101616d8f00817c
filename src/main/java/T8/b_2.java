package T8;

/**
 * Options applied to an Intent before a screen opens; kind 6 is the default, which adds nothing
 * (SpeakerCardAction opening the business card screen).
 */
public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public final Object b(Object intent) {
        return kotlin.Unit.INSTANCE;
    }
}
