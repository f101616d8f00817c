// androidx.appcompat.widget.SearchView: its package-private onItemSelected(int) (here o), reached by SelectionListener's last kind
package popup;

public class SearchView {
    public boolean o(int position) {
        return false;
    }
}
