package entities;

/**
 * A sign-in item of an agenda item's speakers, shown by its title.
 */
public class SignItem {
    public String title;
}
