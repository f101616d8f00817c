// androidx.appcompat.widget.ListPopupWindow: its drop-down list (package-private mDropDownList), as SelectionListener kind 2 reads it
package popup;

public class ListPopup {
    public DropDownList dropDownList;
}
