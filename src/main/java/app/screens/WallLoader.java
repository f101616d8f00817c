/*
 * Coroutine block that reloads a WallFragment's items from the wall database, filtered by the
 * fragment's search query and chosen by its current page. r builds a lowercased pattern, hands it
 * with a page-specific code to y6.u0_2.y, and stores the resulting list in wallFragment.items.
 * When there is no repository, or the call yields null, items becomes a new empty list, so the
 * fragment never receives null.
 */
package app.screens;

import java.util.ArrayList;

import app.sync.WallChatSync;
import pl.elnobex.mkonferencja.manager.wall.WallDatabase;

public final class WallLoader extends l9.i_2 implements t9.e_2 {
    public final WallFragment owner;

    public WallLoader(WallFragment wallFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = wallFragment;
    }

    @Override
    public kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        return new WallLoader(this.owner, continuation);
    }

    @Override
    public Object h(Object scope, Object continuation) {
        return ((WallLoader)this.p(((kotlin.coroutines.Continuation)continuation), ((kotlinx.coroutines.CoroutineScope)scope))).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object r(Object result) {
        ArrayList items;
        f9.a_2.f(result);
        WallFragment wallFragment = this.owner;
        WallChatSync wallChatSync = wallFragment.wallRepository;
        if(wallChatSync != null) {
            int page = wallFragment.page;
            String s = wallFragment.searchQuery;
            WallDatabase wallDatabase = (WallDatabase)wallChatSync.database;
            // The query is wrapped in %% on both sides and lowercased; for example "Hello" becomes
            // "%%hello%%". A null query yields "%%null%%".
            String pattern = ("%%" + s + "%%").toLowerCase();
            // Pages 0, 1 and 2 each pass a different code to D9.i_2, and every other page value
            // uses code 1.
            if(page == 0) {
                items = (ArrayList)y6.u0_2.y(wallDatabase.wallMessageDao().db, true, false, new D9.i_2(pattern, 3));
            }
            else if(page == 1) {
                items = (ArrayList)y6.u0_2.y(wallDatabase.wallMessageDao().db, true, false, new D9.i_2(pattern, 2));
            }
            else if(page == 2) {
                items = (ArrayList)y6.u0_2.y(wallDatabase.wallMessageDao().db, true, false, new D9.i_2(pattern, 4));
            }
            else {
                items = (ArrayList)y6.u0_2.y(wallDatabase.wallMessageDao().db, true, false, new D9.i_2(pattern, 1));
            }
            // A null result falls through to the empty-list fallback below.
            if(items != null) {
                wallFragment.items = items;
                return kotlin.Unit.INSTANCE;
            }
        }
        items = new ArrayList();
        wallFragment.items = items;
        return kotlin.Unit.INSTANCE;
    }
}
