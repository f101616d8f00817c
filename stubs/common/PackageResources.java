// Stand-in for the licence screen's resources of a package, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package common;

import android.content.res.Resources;

public class PackageResources {
    public final Resources resources;
    public final String packageName;

    public PackageResources(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
}
