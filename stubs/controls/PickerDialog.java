// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package controls;

public class PickerDialog {
    public android.view.View anchorView;
    public boolean expanded;
    public media.Item2 host;
    public app.adapters.ForecastAdapter labelsAdapter;
    public android.widget.PopupWindow popup;
    public controls.ItemData primaryItem;
    public controls.DialogHolder secondaryHolder;

    public android.content.res.Resources getResources() {
        throw new UnsupportedOperationException();
    }

    public Object setExpanded(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object showPopup(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
