package qc;

/**
 * A tab of a tabbed screen: its stable id and its title.
 */
public class TabItem {
    public long id;
    public String title;

    public TabItem(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
