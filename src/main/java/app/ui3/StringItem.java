/*
 * Wraps one string as a list item: the string is the title and there is no subtitle. Equality and
 * hashing depend only on the text.
 */
package app.ui3;

public final class StringItem implements Labeled {

    public final String text;

    public StringItem(final String label) {
        this.text = label;
    }

    @Override
    public String getTitle() {
        return text;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringItem)) return false;
        StringItem name = (StringItem) o;
        return u9.h.a(text, name.text);
    }

    @Override
    public int hashCode() {
        // Null text hashes to 0 and prints as an empty string, so a null-text item can still be
        // hashed and displayed.
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        return text == null ? "" : text;
    }
}
