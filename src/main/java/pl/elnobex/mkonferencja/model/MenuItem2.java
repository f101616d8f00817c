package pl.elnobex.mkonferencja.model;

import java.util.ArrayList;

/**
 * A drawer menu entry built by AppConfig from config/android.json ("menu"), or a module switch
 * (only type and enabled) from its "modules" list.
 */
public class MenuItem2 {
    public int type;
    public String iconName;
    public String title;
    public String message;
    public String photo;
    public ArrayList<Integer> values;
    public String operator;
    public int position;
    public boolean enabled;
    public int viewType;
    /** The entry's "order" setting as a number (the list's sort order or the agenda's starting tab); empty gives 0. */
    public int order;
    public boolean requiresLogin;
    public int backgroundColor;
    public int frameColor;
    public int iconColor;
    public int selectedIconColor;
    public int selectedBackgroundColor;
    public int selectedStripeColor;
    public int textColor;
    public int selectedTextColor;
    public boolean selected;
    /** Set while the drawer leaves the entry out (the login entry once the user is signed in). */
    public boolean hidden;

    public MenuItem2(int type) {
        this.type = type;
    }

    // The drawer matches entries by these: the type is the entry's id, the icon name its key, the
    // title its name, the view type its group.
    public int getId() {
        return type;
    }

    public String getKey() {
        return iconName;
    }

    public String getName() {
        return title;
    }

    public int getGroup() {
        return viewType;
    }

    /** A copy with the same values (the drawer's adapter keeps copies of the config's entries). */
    public MenuItem2 copy() {
        return new MenuItem2(type, iconName, title, message, photo, values, operator, position, enabled, viewType, String.valueOf(order),
                requiresLogin, backgroundColor, frameColor, iconColor, selectedIconColor, selectedBackgroundColor,
                selectedStripeColor, textColor, selectedTextColor);
    }

    public MenuItem2(int type, String iconName, String title, String message, String photo, ArrayList<Integer> values, String operator,
            int position, boolean enabled, int viewType, String order, boolean requiresLogin, int backgroundColor,
            int frameColor, int iconColor, int selectedIconColor, int selectedBackgroundColor, int selectedStripeColor,
            int textColor, int selectedTextColor) {
        this.type = type;
        this.iconName = iconName;
        this.title = title;
        this.message = message;
        this.photo = photo;
        this.values = values;
        this.operator = operator;
        this.position = position;
        this.enabled = enabled;
        this.viewType = viewType;
        try {
            this.order = order == null || order.isEmpty() ? 0 : Integer.parseInt(order.trim());
        } catch (NumberFormatException e) {
            this.order = 0;
        }
        this.requiresLogin = requiresLogin;
        this.backgroundColor = backgroundColor;
        this.frameColor = frameColor;
        this.iconColor = iconColor;
        this.selectedIconColor = selectedIconColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.selectedStripeColor = selectedStripeColor;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
    }
}
