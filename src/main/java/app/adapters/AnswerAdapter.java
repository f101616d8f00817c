/*
 * Shows answer rows, each made of a title, a value text and a progress bar whose fill uses that
 * answer's own color. onCreateViewHolder inflates the row layout and stores its two text views and
 * its bar in a ProgressHolder. onBindViewHolder reads the AnswerItem at the row's position from
 * answers and fills those views. answers is a public field set from outside, and while it is null
 * the list reports no rows.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.AnswerItem;
import kotlin.text.StringsKt;
import app.keys.KeyBuilder;
import app.recycler.AdapterPart;
import app.recycler.PartHolder;

public final class AnswerAdapter extends AdapterPart<PartHolder> {

    /**
     * Elements are read back as AnswerItem, and null counts as an empty list rather than an error.
     */
    public List answers;

    @Override
    public final int getItemCount() {
        List list = this.answers;
        if (list != null) {
            Intrinsics.checkNotNull(list);
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(PartHolder partHolder, int i) {
        LayerDrawable layerDrawable;
        ProgressHolder progressHolder = (ProgressHolder) partHolder;
        List list = this.answers;
        Intrinsics.checkNotNull(list);
        // Any element that is not an AnswerItem fails this cast.
        AnswerItem answerItem = (AnswerItem) list.get(i);
        progressHolder.titleView.setText(answerItem.title);
        progressHolder.valueView.setText(answerItem.value);
        ProgressBar progressBar = progressHolder.progressBar;
        progressBar.setProgress(answerItem.progress);
        // The color is accepted with or without a leading '#': 'FF8800' becomes '#FF8800', while
        // '#FF8800' is used as is; either way the result must be a string Color.parseColor
        // accepts.
        String str = answerItem.color;
        ColorDrawable colorDrawable = new ColorDrawable(-3355444);
        ColorDrawable colorDrawable2 = new ColorDrawable(-3355444);
        if (StringsKt.startsWith(str, "#", false)) {
            // The fill is wrapped in a ScaleDrawable so the bar can scale it by its level, which
            // follows progress; the -1.0f vertical scale leaves its height unscaled.
            layerDrawable = new LayerDrawable(new Drawable[]{colorDrawable, colorDrawable2, new ScaleDrawable(new ColorDrawable(Color.parseColor(str)), 3, 1.0f, -1.0f)});
        } else {
            layerDrawable = new LayerDrawable(new Drawable[]{colorDrawable, colorDrawable2, new ScaleDrawable(new ColorDrawable(Color.parseColor("#".concat(str))), 3, 1.0f, -1.0f)});
        }
        // A new three-layer drawable is built on every bind, so a recycled row never keeps the
        // previous answer's color; these ids tell ProgressBar which layer is the track, which is
        // the secondary fill and which is the main fill.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }

    @Override
    public final PartHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = KeyBuilder.inflate(viewGroup, R.layout.rowanswersurvey, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        ProgressHolder progressHolder = new ProgressHolder(inflate);
        View findViewById = inflate.findViewById(2131363016);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        progressHolder.titleView = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(2131363090);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        progressHolder.valueView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(2131362708);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        progressHolder.progressBar = (ProgressBar) findViewById3;
        return progressHolder;
    }
}
