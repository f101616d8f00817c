package pl.elnobex.mkonferencja.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ViewParent;

import app.meetings.OnClickDispatcher;
import app.ui3.ValueHolder;

import com.google.android.material.datepicker.B_2;
import com.google.android.material.datepicker.a_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.f_2;
import com.google.android.material.datepicker.q_2;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.datepicker.z_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import g.j_2;

import g9.e_2;
import g9.l_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.elnobex.mkonferencja.R;

public final class DateEditText extends TextInputEditText {
    public static final int STABILITY = 0;
    public long maxDateMillis;
    public long selectedDateMillis;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * millis is unboxed, so a null value throws.
     */
    public static void setDateFromMillis(DateEditText text, Long millis) {
        text.setDate(millis);
    }

    /**
     * The text is regenerated from millis, so it always matches dateFormat.
     */
    private void setDate(long millis) {
        selectedDateMillis = millis;
        setText(dateFormat.format(millis));
    }

    public static void openDatePicker(DateEditText text) {
        z_2 dateValidator = new z_2();

        // A selection of 0 or less means no date is chosen and none is preselected.
        Long selection = text.selectedDateMillis > 0 ? text.selectedDateMillis : null;

        a_2 constraintsBuilder;
        c_2 constraints = null;
        // Without a positive max date, default constraints are used.
        if (text.maxDateMillis > 0) {
            constraintsBuilder = new a_2();
            constraintsBuilder.b = text.maxDateMillis;
            constraintsBuilder.e = new f_2(text.maxDateMillis);
            constraintsBuilder.c = text.maxDateMillis;
            constraints = constraintsBuilder.a();
        }
        if (constraints == null) {
            constraints = new a_2().a();
        }

        s_2 endMonth = constraints.r;
        s_2 openMonth = constraints.c;
        if (selection != null) {
            dateValidator.c = B_2.a(selection);
        }
        // Open on the selected month if it is within the constraints, otherwise on the current month when allowed
        if (constraints.Y == null) {
            s_2 selectedMonth;
            // Preference order: the selected month if it lies within openMonth and endMonth, then
            // the current month if it lies in that range, otherwise openMonth as it stands.
            if (dateValidator.q().isEmpty()
                    || (selectedMonth = s_2.s((Long) dateValidator.q().iterator().next())).q(openMonth) < 0
                    || selectedMonth.q(endMonth) > 0) {
                selectedMonth = new s_2(B_2.d());
                if (selectedMonth.q(openMonth) >= 0 && selectedMonth.q(endMonth) <= 0) {
                    openMonth = selectedMonth;
                }
            } else {
                openMonth = selectedMonth;
            }
            constraints.Y = openMonth;
        }

        q_2<Long> materialPicker = new q_2<>();
        // Every argument is written explicitly; zero and null values leave the picker's own
        // defaults.
        Bundle bundle = new Bundle();
        bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
        bundle.putParcelable("DATE_SELECTOR_KEY", dateValidator);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        bundle.putInt("TITLE_TEXT_RES_ID_KEY", R.string.select_date);
        bundle.putCharSequence("TITLE_TEXT_KEY", null);
        bundle.putInt("INPUT_MODE_KEY", 0);
        bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        materialPicker.setArguments(bundle);

        materialPicker.Vh.add(new ValueHolder(new e_2(4, text)));
        // getActivity() returns null when no matching activity wraps the context, and this call
        // then throws.
        materialPicker.j(text.getActivity().getSupportFragmentManager(), "");
    }

    public void setMaxDate(long timestamp){
        maxDateMillis = timestamp;
    }

    public String getDate() {
        Editable text = getText();
        return text != null ? text.toString() : null;

    }

    public void setDate(String date) throws ParseException {
        // Null or empty input leaves both the text and selectedDateMillis unchanged.
        if (date == null || date.length() == 0) {
            return;
        }

        // A ParseException is thrown before any state changes. Reformatting drops any trailing
        // text that parse ignored.
        Date parsedDate = dateFormat.parse(date);
        selectedDateMillis = (parsedDate != null) ? parsedDate.getTime() : 0L;
        setText(dateFormat.format(selectedDateMillis));
    }

    public DateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so tapping never opens the keyboard and the value is changed only through
        // the click listener.
        setFocusableInTouchMode(false);
        setFocusable(false);
        setLongClickable(false);
        setOnClickListener(new OnClickDispatcher(2, this));
        // Here the view has no parent yet, so this does nothing; onAttachedToWindow repeats it.
        updateEndIcon();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateEndIcon();
    }

    public final void updateEndIcon() {
        Object parentParent = null;
        ViewParent parent = getParent();
        if (parent != null) parentParent = parent.getParent();
        // The layout is expected two levels up, since the edit text sits inside a frame within
        // TextInputLayout.
        TextInputLayout layout = (parentParent instanceof TextInputLayout)
                ? (TextInputLayout) parentParent
                : null;

        if (layout != null) {
            // The layout's end icon is cleared and the calendar drawable is placed as the view's
            // own right compound drawable instead.
            layout.setEndIconDrawable(null);
            layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            Drawable[] compoundAndroid = getCompoundDrawables();
            if (l_2.Y(2, compoundAndroid) == null) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.baseline_calendar_today_24), null);
            }
        }
    }

    private j_2 getActivity() {
        Context context = getContext();

        // Unwraps ContextWrapper layers until one is a j_2; returns null if none is.
        while (context instanceof ContextWrapper) {
            if (context instanceof j_2) {
                return (j_2) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }
}
