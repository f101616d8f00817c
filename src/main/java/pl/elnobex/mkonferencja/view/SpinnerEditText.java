/*
 * Turns a non-editable text field into a list picker. It holds a list of Labeled items and a
 * selected index; applyItems replaces the list, resets the selection to the first item and shows
 * its text. openItemPicker opens a dialog whose RecyclerView lists only items with a non-empty
 * title, and enables row actions when any item has a subtitle. setIcon switches the expand icon
 * between a compound drawable of the field and the end icon of the surrounding TextInputLayout,
 * chosen on attach by whether the field has text.
 */
package pl.elnobex.mkonferencja.view;

import net.garrobex.engine.CallbackDispatcher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import defaults.DefaultFunction;

import dialogs.DialogItemCallback;

import app.meetings.OnClickDispatcher;
import app.ui2.MultiTextWatcher;
import app.adapters.ListAdapter;
import app.ui3.DividerDecoration;
import app.ui3.Labeled;

import app.util.AppHelpers;

import kotlin.jvm.functions.Function2;

import app.text.StringUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import g9.l_2;
import g9.m_2;
import g9.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.elnobex.mkonferencja.R;

public final class SpinnerEditText extends TextInputEditText {
    public static final int STABILITY = 0;
    /**
     * A raw list; getItems returns it by cast, not as a copy.
     */
    public List items;
    /**
     * Not checked against the list size; getSelectedItem throws IndexOutOfBoundsException when it
     * is out of range, including on an empty list.
     */
    public int selectedItemPosition;
    public Function2 itemLabelProvider;
    public Function2 itemFilter;

    public static final void setIconState(SpinnerEditText me, boolean active) {
        me.setIcon(active);
    }

    public final List<Labeled> getItems() {
        return (List<Labeled>) items;
    }

    public final void setItems(List<? extends Labeled> items) {
        this.items = items;
    }

    public final Labeled getSelectedItem() {
        return (Labeled) items.get(selectedItemPosition);
    }

    public final int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public final void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public final int getSize() {
        return items.size();
    }

    /**
     * The selection always resets to 0, whatever was chosen before; when the lookup for position 0
     * yields null, the text is cleared.
     */
    public static void applyItems(SpinnerEditText text, List<? extends Labeled> items) {
        Labeled selectedItem = (Labeled) m_2.Z(text.getSelectedItemPosition(), items);
        text.setItems(items);
        int newSelection = 0;
        text.setSelectedItemPosition(newSelection);
        Labeled selected = (Labeled) m_2.Z(newSelection, items);
        text.setText(selected != null ? selected.toString() : null);
    }

    public static void openItemPicker(SpinnerEditText text) {
        Activity activity = text.getActivity();
        // Throws NullPointerException when no Activity is found on the context chain.
        Objects.requireNonNull(activity);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        View view = View.inflate(text.getContext(), R.layout.dialog_list_items, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.itemsView);
        rv.addItemDecoration(new DividerDecoration(text.getContext()));
        rv.setLayoutManager(new LinearLayoutManager(text.getContext()));
        builder.setView(view);
        Dialog dialog = builder.create();
        // The dialog is shown before the adapter has its items; notifyDataSetChanged at the end
        // fills the list.
        dialog.show();
        DialogItemCallback callback = new DialogItemCallback(text, 4, dialog);
        ListAdapter adapter = new ListAdapter(callback, new CallbackDispatcher(12, text));
        rv.setAdapter(adapter);

        // Actions are shown when any item has a subtitle; only items with a title are listed
        List list = text.items;
        // Stays false when items is null, so a null list still enables actions.
        boolean noSubtitles = false;
        if (list != null) {
            int count = 0;
            for (Object item : list) {
                // Counts items with a non-empty subtitle; the check throws if the count wraps past
                // Integer.MAX_VALUE. Example: subtitles empty, x, empty give a count of 1, so
                // showActions becomes true.
                if (AppHelpers.isNotEmpty(((Labeled) item).getSubtitle()) && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            if (count == 0) {
                noSubtitles = true;
            }
        }
        adapter.showActions = !noSubtitles;
        // Example: titles A, empty, B leave two rows; a null items list leaves the adapter with
        // null.
        ArrayList<Object> titled = null;
        if (list != null) {
            titled = new ArrayList<>();
            for (Object item : list) {
                if (AppHelpers.isNotEmpty(((Labeled) item).getTitle())) {
                    titled.add(item);
                }
            }
        }
        adapter.items = titled;
        adapter.notifyDataSetChanged();
    }

    private final void setIcon(boolean active) {
        Object parentParent = null;
        ViewParent parent = getParent();
        if (parent != null)
            parentParent = parent.getParent();
        TextInputLayout layout = (parentParent instanceof TextInputLayout)
                ? (TextInputLayout) parentParent
                : null;

        if (layout != null) {
            // Active puts the icon inside the field as a right compound drawable, added only when
            // this check on the compound drawables yields null; inactive uses the layout's custom
            // end icon tinted with the darkness colour.
            if (active) {
                layout.setEndIconDrawable(null);
                layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
                Drawable[] compoundAndroid = getCompoundDrawables();
                if (l_2.Y(2, compoundAndroid) == null) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.baseline_expand_more_24), null);
                }
            } else {
                layout.setEndIconDrawable(R.drawable.baseline_expand_more_24);
                layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
                layout.setEndIconTintList(ColorStateList.valueOf(getContext().getColor(R.color.darkness)));
            }
        }
    }

    private final Activity getActivity() {
        Context context = getContext();

        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    public SpinnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.items = t_2.c;
        this.itemLabelProvider = new DefaultFunction(13);
        this.itemFilter = new DefaultFunction(14);
        // The field takes no focus or keyboard; interaction goes through the click listener.
        setFocusableInTouchMode(false);
        setFocusable(false);
        setLongClickable(false);
        setOnClickListener(new OnClickDispatcher(3, this));
        addTextChangedListener(new MultiTextWatcher(8, this));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Non-empty text selects the compound-drawable icon; empty text selects the layout end
        // icon.
        setIcon(StringUtils.getText(this).length() > 0);
    }
}
