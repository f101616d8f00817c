/*
 * Compares an old and a new list for the u_2 base: h and i report the new and old sizes, b decides
 * whether two positions hold the same item, and a decides whether that item's shown fields are
 * unchanged. The kind value fixes how both lists are read in a and b: 1 casts to AgendaItem, 2 to
 * ChatMessage, 3 to FileInfo, and any other value to MenuItem2. Both lists must hold that one type
 * throughout, or the casts throw ClassCastException.
 */
package app.adapters;

import java.util.ArrayList;
import java.util.List;

import C2.u_2;

import app.chat.ChatMessage;
import pl.elnobex.mkonferencja.model.MenuItem2;
import pl.elnobex.mkonferencja.model.AgendaItem;
import pl.elnobex.mkonferencja.model.FileInfo;

// kind picks the item type held by both lists: 0 menu items, 1 sessions, 2 agenda items, 3 tiles
public final class DiffCallback extends u_2 {

    /**
     * Set once in the constructor; values outside 1 to 3, including 0, take the MenuItem2
     * branches.
     */
    public final int kind;
    public final List oldItems;
    /**
     * Kept as Object but always a List from the constructor, and cast back to List on each access.
     */
    public final Object newItems;

    public DiffCallback(final ArrayList oldItems, final List newItems, final int kind) {
        super();
        this.kind = kind;
        u9.h.e((Object) oldItems, "oldList");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int h() {
        // Every case, default included, returns the new list's size, so kind does not change the
        // count.
        switch (this.kind) {
            default:
            case 1:
            case 2:
            case 3:
                return ((List) this.newItems).size();
        }
    }

    @Override
    public final int i() {
        // Likewise the old list's size is returned for every kind.
        switch (this.kind) {
            default:
            case 1:
            case 2:
            case 3:
                return this.oldItems.size();
        }
    }

    /**
     * Content comparison for each kind. Agenda items compare start, end and room. Chat messages
     * compare only createdBy. Wall entries compare likes, id, comments and the liked flag. Menu items compare
     * icon name and title through u9.h.a and every colour and the selection with ==.
     */
    @Override
    public final boolean a(final int n, final int n2) {
        switch (this.kind) {
            case 1:
                // Example: an agenda item moved to another room with unchanged times gives false
                // here, so it counts as changed content while b still matches it by id.
                return ((AgendaItem) this.oldItems.get(n)).startTs == ((AgendaItem) ((List) this.newItems).get(n2)).startTs && ((AgendaItem) this.oldItems.get(n)).endTs == ((AgendaItem) ((List) this.newItems).get(n2)).endTs && ((AgendaItem) this.oldItems.get(n)).roomId == ((AgendaItem) ((List) this.newItems).get(n2)).roomId;
            case 2:
                return ((ChatMessage) this.oldItems.get(n)).createdBy == ((ChatMessage) ((List) this.newItems).get(n2)).createdBy;
            case 3:
                // A toggled liked flag alone is enough to return false, even when every count
                // matches.
                return ((FileInfo) this.oldItems.get(n)).likesCount == ((FileInfo) ((List) this.newItems).get(n2)).likesCount && ((FileInfo) this.oldItems.get(n)).id == ((FileInfo) ((List) this.newItems).get(n2)).id && ((FileInfo) this.oldItems.get(n)).commentsCount == ((FileInfo) ((List) this.newItems).get(n2)).commentsCount && ((FileInfo) this.oldItems.get(n)).liked == ((FileInfo) ((List) this.newItems).get(n2)).liked;
            default:
                // The chain stops at the first mismatch, so the two string checks run before any
                // colour check.
                return u9.h.a(((MenuItem2) this.oldItems.get(n)).iconName, ((MenuItem2) ((List) this.newItems).get(n2)).iconName) && u9.h.a(((MenuItem2) this.oldItems.get(n)).title, ((MenuItem2) ((List) this.newItems).get(n2)).title) && ((MenuItem2) this.oldItems.get(n)).backgroundColor == ((MenuItem2) ((List) this.newItems).get(n2)).backgroundColor && ((MenuItem2) this.oldItems.get(n)).frameColor == ((MenuItem2) ((List) this.newItems).get(n2)).frameColor && ((MenuItem2) this.oldItems.get(n)).iconColor == ((MenuItem2) ((List) this.newItems).get(n2)).iconColor && ((MenuItem2) this.oldItems.get(n)).selectedIconColor == ((MenuItem2) ((List) this.newItems).get(n2)).selectedIconColor && ((MenuItem2) this.oldItems.get(n)).selectedBackgroundColor == ((MenuItem2) ((List) this.newItems).get(n2)).selectedBackgroundColor && ((MenuItem2) this.oldItems.get(n)).selectedStripeColor == ((MenuItem2) ((List) this.newItems).get(n2)).selectedStripeColor && ((MenuItem2) this.oldItems.get(n)).textColor == ((MenuItem2) ((List) this.newItems).get(n2)).textColor && ((MenuItem2) this.oldItems.get(n)).selectedTextColor == ((MenuItem2) ((List) this.newItems).get(n2)).selectedTextColor && ((MenuItem2) this.oldItems.get(n)).selected == ((MenuItem2) ((List) this.newItems).get(n2)).selected;
        }
    }

    /**
     * Identity comparison for each kind: the agenda item id, the chat message id, the wall entry id, and
     * for menu items icon name, title, type and order.
     */
    @Override
    public final boolean b(final int n, final int n2) {
        switch (this.kind) {
            case 1:
                // Only the id decides identity for kind 1, so an item whose times and room all
                // change is still the same item with new content.
                return ((AgendaItem) this.oldItems.get(n)).id == ((AgendaItem) ((List) this.newItems).get(n2)).id;
            case 2:
                return ((ChatMessage) this.oldItems.get(n)).id == ((ChatMessage) ((List) this.newItems).get(n2)).id;
            case 3:
                return ((FileInfo) this.oldItems.get(n)).id == ((FileInfo) ((List) this.newItems).get(n2)).id;
            default:
                // Changing a menu item's order or type makes it a different item even when icon
                // and title stay the same, while a colour change alone keeps identity and only
                // fails a.
                return u9.h.a(((MenuItem2) this.oldItems.get(n)).iconName, ((MenuItem2) ((List) this.newItems).get(n2)).iconName) && u9.h.a(((MenuItem2) this.oldItems.get(n)).title, ((MenuItem2) ((List) this.newItems).get(n2)).title) && ((MenuItem2) this.oldItems.get(n)).type == ((MenuItem2) ((List) this.newItems).get(n2)).type && ((MenuItem2) this.oldItems.get(n)).order == ((MenuItem2) ((List) this.newItems).get(n2)).order;
        }
    }
}
