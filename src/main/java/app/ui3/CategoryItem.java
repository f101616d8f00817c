package app.ui3;

/**
 * A news category offered in the admin news form, shown by its name.
 */
public class CategoryItem implements Labeled {
    public final String name;

    public CategoryItem(String name) {
        this.name = name;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
