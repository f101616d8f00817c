/*
 * Builds an AgendaFragmentCompanion by copying each argument into the field of the same name, with
 * no checks on the values.
 */
package app.screens;

public final class ItemFactory {

    public static final AgendaFragmentCompanion create(int id, String title, int iconRes, int count, int position, boolean selected) {
        AgendaFragmentCompanion item = new AgendaFragmentCompanion();
        item.title = title;
        item.iconRes = iconRes;
        item.count = count;
        item.id = id;
        item.position = position;
        item.selected = selected;
        return item;
    }
}
