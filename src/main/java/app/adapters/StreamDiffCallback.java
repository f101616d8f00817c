/*
 * Compares an old list with a new one, position by position. a reports two entries as the same
 * item when their ids match. b reports their contents unchanged when the Stream versions or
 * WallComment updatedAt values match. h returns the new list's size and i the old list's size.
 * Both lists are stored exactly as passed in.
 */
package app.adapters;

import java.util.ArrayList;
import java.util.List;

import C2.u_2;
import app.model.WallComment;
import pl.elnobex.mkonferencja.model.Stream;

// Type 0 compares lists of streams, any other type compares lists of wall comments.
public final class StreamDiffCallback extends u_2 {
    public final List oldList;
    public final List newList;
    /**
     * Any value other than 0 makes every comparison cast to WallComment, and that includes the 1
     * the constructor lists.
     */
    public final int type;

    public StreamDiffCallback(ArrayList oldList, List newList, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.oldList = oldList;
                this.newList = newList;
                return;
            default:
                this.oldList = oldList;
                this.newList = newList;
                return;
        }
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        switch (this.type) {
            case 0:
                // A stream with id 5 at old position 2 and one with id 5 at new position 0 count
                // as the same item, whatever their versions.
                return ((Stream) this.oldList.get(oldPosition)).id == ((Stream) this.newList.get(newPosition)).id;
            default:
                return ((WallComment) this.oldList.get(oldPosition)).id == ((WallComment) this.newList.get(newPosition)).id;
        }
    }

    @Override
    public final boolean b(int oldPosition, int newPosition) {
        switch (this.type) {
            case 0:
                // This can be false while a is true: id 5 with version 3 against id 5 with version
                // 4 is the same item with changed contents.
                return ((Stream) this.oldList.get(oldPosition)).version == ((Stream) this.newList.get(newPosition)).version;
            default:
                return ((WallComment) this.oldList.get(oldPosition)).updatedAt == ((WallComment) this.newList.get(newPosition)).updatedAt;
        }
    }

    @Override
    public final int h() {
        switch (this.type) {
            case 0:
                return this.newList.size();
            default:
                return this.newList.size();
        }
    }

    @Override
    public final int i() {
        switch (this.type) {
            case 0:
                return this.oldList.size();
            default:
                return this.oldList.size();
        }
    }
}
