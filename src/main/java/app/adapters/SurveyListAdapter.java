/*
 * Lists surveys as rows showing a title and, when one is present, a description. Each row holder
 * is created with the shared ViewBinder. Rows are read from items, a public list that counts as
 * empty while it is null.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.SurveysItem;
import app.keys.KeyBuilder;
import app.recycler.AdapterPart;
import app.recycler.PartHolder;
import app.ui2.ViewBinder;

public final class SurveyListAdapter extends AdapterPart<PartHolder> {

    public List items;
    public final ViewBinder listener;

    public SurveyListAdapter(ArrayList arrayList, ViewBinder viewBinder) {
        this.items = arrayList;
        this.listener = viewBinder;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            Intrinsics.checkNotNull(list);
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(PartHolder partHolder, int i) {
        SurveyResultViewHolder surveyResultViewHolder = (SurveyResultViewHolder) partHolder;
        TextView textView = surveyResultViewHolder.countView;
        List list = this.items;
        Intrinsics.checkNotNull(list);
        // Each element must be a SurveysItem.
        SurveysItem surveysItem = (SurveysItem) list.get(i);
        surveyResultViewHolder.questionView.setText(surveysItem.title);
        String str = surveysItem.description;
        // The description goes into countView, which is shown only for non-empty text. Both
        // visibility states are set because holders are reused, so a row with no description never
        // inherits one from an earlier row.
        if (!TextUtils.isEmpty(str)) {
            textView.setVisibility(0);
            textView.setText(str);
            return;
        }
        textView.setVisibility(8);
    }

    @Override
    public final PartHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = KeyBuilder.inflate(viewGroup, R.layout.rowsurveyresult, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new SurveyResultViewHolder(inflate, this.listener);
    }
}
