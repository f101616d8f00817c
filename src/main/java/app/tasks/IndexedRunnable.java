package app.tasks;

import android.text.Layout;
import android.widget.TextView;

import app.adapters.DetailHolder;

/**
 * Kind 22, posted by a stream row once it is bound: the show-more button is shown only when the
 * two-line description does not fit.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final DetailHolder holder;

    public IndexedRunnable(int kind, DetailHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        TextView subtitleView = holder.subtitleView;
        Layout layout = subtitleView.getLayout();
        boolean clipped = layout != null && (layout.getLineCount() > 2 || layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
        holder.shareButton.setVisibility(clipped ? 0 : 8);
    }
}
