// androidx.appcompat.widget.DropDownListView (package-private in appcompat): the list of a ListPopupWindow
package popup;

public class DropDownList {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hideListSelection) {
        this.listSelectionHidden = hideListSelection;
    }
}
