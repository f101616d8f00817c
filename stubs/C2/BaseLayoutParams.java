// androidx.recyclerview.widget.RecyclerView.LayoutParams: base of the project's flexbox item layout params
package C2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BaseLayoutParams extends RecyclerView.LayoutParams {
    public BaseLayoutParams(int width, int height) {
        super(width, height);
    }

    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
