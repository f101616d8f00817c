package app.adapters;

import java.util.ArrayList;
import java.util.List;

import C2.u_2;

import app.chat.ChatMessage;
import model.MenuItem2;
import model.SessionSlot;
import model.TileItem;

// kind picks the item type held by both lists: 0 menu items, 1 sessions, 2 agenda items, 3 tiles
public final class DiffCallback extends u_2 {

    public final int kind;
    public final List oldItems;
    public final Object newItems;

    /**
     * Both lists must hold the item type chosen by kind, or the casts in a and b throw
     * ClassCastException.
     */
    public DiffCallback(final ArrayList oldItems, final List newItems, final int kind) {
        super();
        this.kind = kind;
        u9.h.e((Object) oldItems, "oldList");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * Every kind gives the same result here: the size of newItems.
     */
    @Override
    public final int h() {
        switch (this.kind) {
            default:
            case 1:
            case 2:
            case 3:
                return ((List) this.newItems).size();
        }
    }

    /**
     * Every kind gives the same result here: the size of oldItems.
     */
    @Override
    public final int i() {
        switch (this.kind) {
            default:
            case 1:
            case 2:
            case 3:
                return this.oldItems.size();
        }
    }

    /**
     * Content comparison for each kind. Sessions compare start, end and track. Chat messages
     * compare only createdBy. Tiles compare size, id, tint and accent colour. Menu items compare
     * key and label through u9.h.a and every layout number with ==.
     */
    @Override
    public final boolean a(final int n, final int n2) {
        switch (this.kind) {
            case 1:
                return ((SessionSlot) this.oldItems.get(n)).startTime == ((SessionSlot) ((List) this.newItems).get(n2)).startTime && ((SessionSlot) this.oldItems.get(n)).endTime == ((SessionSlot) ((List) this.newItems).get(n2)).endTime && ((SessionSlot) this.oldItems.get(n)).trackId == ((SessionSlot) ((List) this.newItems).get(n2)).trackId;
            case 2:
                return ((ChatMessage) this.oldItems.get(n)).createdBy == ((ChatMessage) ((List) this.newItems).get(n2)).createdBy;
            case 3:
                return ((TileItem) this.oldItems.get(n)).size == ((TileItem) ((List) this.newItems).get(n2)).size && ((TileItem) this.oldItems.get(n)).id == ((TileItem) ((List) this.newItems).get(n2)).id && ((TileItem) this.oldItems.get(n)).tint == ((TileItem) ((List) this.newItems).get(n2)).tint && ((TileItem) this.oldItems.get(n)).accentColor == ((TileItem) ((List) this.newItems).get(n2)).accentColor;
            default:
                return u9.h.a(((MenuItem2) this.oldItems.get(n)).key, ((MenuItem2) ((List) this.newItems).get(n2)).key) && u9.h.a(((MenuItem2) this.oldItems.get(n)).label, ((MenuItem2) ((List) this.newItems).get(n2)).label) && ((MenuItem2) this.oldItems.get(n)).width == ((MenuItem2) ((List) this.newItems).get(n2)).width && ((MenuItem2) this.oldItems.get(n)).height == ((MenuItem2) ((List) this.newItems).get(n2)).height && ((MenuItem2) this.oldItems.get(n)).x == ((MenuItem2) ((List) this.newItems).get(n2)).x && ((MenuItem2) this.oldItems.get(n)).y == ((MenuItem2) ((List) this.newItems).get(n2)).y && ((MenuItem2) this.oldItems.get(n)).padding == ((MenuItem2) ((List) this.newItems).get(n2)).padding && ((MenuItem2) this.oldItems.get(n)).margin == ((MenuItem2) ((List) this.newItems).get(n2)).margin && ((MenuItem2) this.oldItems.get(n)).colorIndex == ((MenuItem2) ((List) this.newItems).get(n2)).colorIndex && ((MenuItem2) this.oldItems.get(n)).level == ((MenuItem2) ((List) this.newItems).get(n2)).level && ((MenuItem2) this.oldItems.get(n)).flags == ((MenuItem2) ((List) this.newItems).get(n2)).flags;
        }
    }

    /**
     * Identity comparison for each kind: the session key, the chat message id, the tile name, and
     * for menu items key, label, id and order.
     */
    @Override
    public final boolean b(final int n, final int n2) {
        switch (this.kind) {
            case 1:
                return ((SessionSlot) this.oldItems.get(n)).key == ((SessionSlot) ((List) this.newItems).get(n2)).key;
            case 2:
                return ((ChatMessage) this.oldItems.get(n)).id == ((ChatMessage) ((List) this.newItems).get(n2)).id;
            case 3:
                return ((TileItem) this.oldItems.get(n)).name == ((TileItem) ((List) this.newItems).get(n2)).name;
            default:
                return u9.h.a(((MenuItem2) this.oldItems.get(n)).key, ((MenuItem2) ((List) this.newItems).get(n2)).key) && u9.h.a(((MenuItem2) this.oldItems.get(n)).label, ((MenuItem2) ((List) this.newItems).get(n2)).label) && ((MenuItem2) this.oldItems.get(n)).id == ((MenuItem2) ((List) this.newItems).get(n2)).id && ((MenuItem2) this.oldItems.get(n)).order == ((MenuItem2) ((List) this.newItems).get(n2)).order;
        }
    }
}
