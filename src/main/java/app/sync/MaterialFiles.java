/*
 * Maps material file names to paths under the app's files directory, in one folder per session
 * slug taken from MKApp's current session. materialsDirectory creates that folder when it is
 * missing, so even asking for a path makes the directory.
 */
package app.sync;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;

public final class MaterialFiles {
    public static File materialFile(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        return materialFileWithSuffix(context, str, "");
    }

    public static File materialFileWithSuffix(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        Intrinsics.checkNotNull(mKApp);
        String str3 = (String) mKApp.getSession().slug;
        Intrinsics.checkNotNullExpressionValue(str3, "slug");
        File materialsDirectory = materialsDirectory(context, str3);
        // The suffix is appended right after the name with no separator; for example, name a.pdf
        // with suffix .tmp gives a.pdf.tmp inside the slug folder.
        return new File(materialsDirectory.getPath() + File.separator + str + str2);
    }

    public static boolean hasMaterialFile(Context context, String str) {
        // Null or empty names return false before any path or directory is touched.
        if (str == null || str.length() == 0) {
            return false;
        }
        if (materialFile(context, str).exists()) {
            return true;
        }
        return false;
    }

    public static File materialsDirectory(Context context, String str) {
        File file = new File(context.getFilesDir(), "materials/" + str);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so the path is returned even if the folder could
            // not be created.
            file.mkdirs();
        }
        return file;
    }
}
