/*
 * Runs once the host has a context, with the work chosen by kind. Kind 0 does the agenda detail
 * screen's component step, guarded by the injected flag. Any other kind installs the AppCompat
 * view factory and gives the delegate the state saved under "androidx:appcompat".
 */
package app.ui2;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

public final class ToolbarDelegate implements c.b_2 {
    public final int kind;
    public final g.j_2 owner;
    @Override
    public final void a(android.content.Context context) {
        switch (this.kind) {
            default: {
                g.j_2 host = this.owner;
                androidx.appcompat.app.AppCompatDelegate delegate = host.getDelegate();
                delegate.installViewFactory();
                // Consuming the key removes it from the registry, so the saved state is handed
                // over only once.
                android.os.Bundle savedState = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                return;
            }

            case 0: 
        }
        AgendaDetailActivity agendaDetailActivity = (AgendaDetailActivity)this.owner;
        // The flag limits the component step to the first call.
        if (!agendaDetailActivity.injected) {
            agendaDetailActivity.injected = true;
            ((AgendaDetailComponent)agendaDetailActivity.getGeneratedComponent()).getClass();
            return;
        }
    }

    public ToolbarDelegate(g.j_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
