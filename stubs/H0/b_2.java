// androidx.core.content.res.TypedArrayUtils: attribute lookup
package H0;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

public final class b_2 {
    private b_2() {
    }

    public static TypedArray f(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return TypedArrayUtils.obtainAttributes(resources, theme, set, attrs);
    }
}
