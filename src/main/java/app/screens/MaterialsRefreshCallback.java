package app.screens;

/**
 * Fetches the list of MaterialsFragment again on a pull to refresh, and when a screen it opened
 * returns (whatever its result).
 */
public final class MaterialsRefreshCallback implements d.b_2, S2.j_2 {
    public final MaterialsFragment fragment;

    public MaterialsRefreshCallback(MaterialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        this.fragment.refreshData();
    }

    @Override
    public void c(Object obj) {
        this.fragment.refreshData();
    }
}
