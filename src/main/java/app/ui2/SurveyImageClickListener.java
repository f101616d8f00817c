/*
 * Forwards a tap on a survey image to SurveyActivity.openGallery, together with the stored text
 * and ImageView. Both mode branches make the same call, so the mode value does not change the
 * outcome.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import pl.elnobex.mkonferencja.activities.SurveyActivity;

public final class SurveyImageClickListener implements View.OnClickListener {
    public final int mode;
    public final SurveyActivity activity;
    public final String text;
    public final ImageView image;

    /**
     * The text and image are fixed at construction, so each listener is tied to one image and its
     * text.
     */
    public SurveyImageClickListener(SurveyActivity surveyActivity, String str, ImageView imageView, int i) {
        this.mode = i;
        this.activity = surveyActivity;
        this.text = str;
        this.image = imageView;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageView imageView = this.image;
        String str = this.text;
        SurveyActivity surveyActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = SurveyActivity.DEFAULT_SURVEY_ID;
                u9.h.b(imageView);
                surveyActivity.openGallery(str, imageView);
                return;
            default:
                int i2 = SurveyActivity.DEFAULT_SURVEY_ID;
                u9.h.b(imageView);
                surveyActivity.openGallery(str, imageView);
                return;
        }
    }
}
