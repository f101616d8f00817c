package app.screens;

/**
 * Extra keys of the business-card screens.
 */
public final class Constant {
    public static final String BUSINESS_CARD = "business_card";
    public static final String SELECTED_POSITION = "selected_position";

    private Constant() {
    }
}
