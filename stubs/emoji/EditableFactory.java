// Stand-in for the emoji library's Editable.Factory, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package emoji;

import android.text.Editable;

public class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory instance;
    public static Class<?> watcherClass;
}
