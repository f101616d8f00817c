/*
 * Provides a non-editable text field that holds one calendar date, chosen through the Material
 * date picker and shown as yyyy-MM-dd. The chosen day is kept twice, as a UTC millisecond value in
 * selectedDateMillis and as formatted text, and the setters update both together. openDatePicker
 * reads selectedDateMillis and maxDateMillis to preselect a day and limit the range; a value of 0
 * in either means none. updateEndIcon runs at construction and again on attach to place a calendar
 * icon at the end of the field.
 */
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

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import g.j_2;

import g9.e_2;
import g9.l_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import pl.elnobex.mkonferencja.R;

public final class DateEditText extends TextInputEditText {
    public static final int STABILITY = 0;
    /**
     * Upper bound for the picker in epoch millis; 0 or less leaves the picker unconstrained.
     */
    public long maxDateMillis;
    public long selectedDateMillis;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    {
        // Formatting and parsing in UTC matches the picker, whose selections are UTC midnight
        // values, so the shown day does not shift by one in zones west of UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The Long is unboxed, so passing null throws NullPointerException.
     */
    public static void setDateFromMillis(DateEditText text, Long millis) {
        text.setDate(millis);
    }

    private void setDate(long millis) {
        selectedDateMillis = millis;
        setText(dateFormat.format(millis));
    }

    public static void openDatePicker(DateEditText text) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

        // A value of 0 or below opens the picker with no preselected day.
        Long selection = text.selectedDateMillis > 0 ? text.selectedDateMillis : null;

        if (text.maxDateMillis > 0) {
            CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
            constraintsBuilder.setEnd(text.maxDateMillis);
            // Days after maxDateMillis are disabled, and setEnd hides the months after it.
            constraintsBuilder.setValidator(DateValidatorPointBackward.before(text.maxDateMillis));
            constraintsBuilder.setOpenAt(text.maxDateMillis);
            builder.setCalendarConstraints(constraintsBuilder.build());
        }
        if (selection != null) {
            builder.setSelection(selection);
        }
        // Without an open month the picker opens on the selected month if it is within the
        // constraints, otherwise on the current month when allowed, otherwise on the first month.
        builder.setTitleText(R.string.select_date);
        MaterialDatePicker<Long> materialPicker = builder.build();

        materialPicker.addOnPositiveButtonClickListener(new ValueHolder(new e_2(4, text)));
        // getActivity returns null when no j_2 is found on the context chain, and this call then
        // throws NullPointerException.
        materialPicker.show(text.getActivity().getSupportFragmentManager(), "");
    }

    public void setMaxDate(long timestamp){
        maxDateMillis = timestamp;
    }

    public String getDate() {
        Editable text = getText();
        return text != null ? text.toString() : null;

    }

    /**
     * Null or empty input leaves both the text and selectedDateMillis unchanged; unparseable input
     * throws ParseException before anything changes. The parsed value is formatted back, so the
     * field shows the normalized form.
     */
    public void setDate(String date) throws ParseException {
        if (date == null || date.length() == 0) {
            return;
        }

        Date parsedDate = dateFormat.parse(date);
        selectedDateMillis = (parsedDate != null) ? parsedDate.getTime() : 0L;
        setText(dateFormat.format(selectedDateMillis));
    }

    public DateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so no keyboard appears; input arrives only through clicks.
        setFocusableInTouchMode(false);
        setFocusable(false);
        setLongClickable(false);
        setOnClickListener(new OnClickDispatcher(2, this));
        updateEndIcon();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeated here because the parent chain, needed to find the TextInputLayout, is not set
        // while the constructor runs.
        updateEndIcon();
    }

    public final void updateEndIcon() {
        Object parentParent = null;
        ViewParent parent = getParent();
        if (parent != null) parentParent = parent.getParent();
        // TextInputEditText sits in a frame inside TextInputLayout, hence the grandparent check;
        // without such a layout nothing changes.
        TextInputLayout layout = (parentParent instanceof TextInputLayout)
                ? (TextInputLayout) parentParent
                : null;

        if (layout != null) {
            layout.setEndIconDrawable(null);
            layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            Drawable[] compoundAndroid = getCompoundDrawables();
            // The calendar icon is added as the right compound drawable only when this check on
            // the current compound drawables yields null.
            if (l_2.Y(2, compoundAndroid) == null) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.baseline_calendar_today_24), null);
            }
        }
    }

    private j_2 getActivity() {
        Context context = getContext();

        // Unwraps ContextWrapper layers until one is a j_2; a plain Context ends the walk with
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof j_2) {
                return (j_2) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }
}
