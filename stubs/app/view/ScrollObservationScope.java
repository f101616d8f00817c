// Stand-in for a library internal that only code nothing constructs reaches (Compose's ScrollObservationScope); only the members the project names.
package app.view;

import java.util.List;

public class ScrollObservationScope {
    public List allScopes;
}
