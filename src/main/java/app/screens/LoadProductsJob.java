/*
 * Coroutine body that fills a ProductListFragment's category and product lists from its
 * repository. Categories go into visibleItems first. An empty category list loads products
 * unfiltered, a single category becomes selectedPosition, and a selected position otherwise loads
 * that category's products. h creates a copy through p and runs r directly with kotlin.Unit.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

import app.conference.query.ProductQueryFunction;
import app.shop.ProductCategory;
import app.sync.SurveySyncRepository;
import app.database.QueryTask;
import pl.elnobex.mkonferencja.manager.product.ProductDatabase;

public final class LoadProductsJob extends l9.i_2 implements t9.e_2 {
    public final ProductListFragment owner;

    public LoadProductsJob(ProductListFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        owner = fragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadProductsJob job = (LoadProductsJob) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadProductsJob(owner, continuation);
    }

    @Override
    public final Object r(Object i) {
        f9.a_2.f(i);
        ProductListFragment fragment = owner;

        SurveySyncRepository repository = fragment.repository;
        ArrayList rs;

        // Without a repository, visibleItems becomes null, and products is set to null only when
        // selectedPosition is not -1.
        if (repository != null) {
            rs = (ArrayList) (List) y6.u0_2.y(((ProductDatabase) repository.database).productCategoryDao().db, true, false, new ProductQueryFunction(24));
        } else {
            rs = null;
        }

        fragment.visibleItems = rs;

        // rs is null when there is no repository, so this unfiltered load runs only for an actual,
        // empty category list.
        if (rs != null && rs.size() == 0) {
            SurveySyncRepository repository2 = fragment.repository;

            fragment.products = repository2 != null
                    ? (ArrayList) (List) y6.u0_2.y(((ProductDatabase) repository2.database).productDao().db, true, false, new ProductQueryFunction(25))
                    : null;
        }

        ArrayList visible = fragment.visibleItems;

        // With exactly one category, its id becomes the selected position
        if (visible != null && visible.size() == 1) {
            ArrayList visible2 = fragment.visibleItems;
            ProductCategory category;
            int categoryId;

            // A null first entry sets selectedPosition to -1, which skips the per-category load
            // below.
            if (visible2 != null && (category = (ProductCategory) visible2.get(0)) != null) {
                categoryId = category.id;
            } else {
                categoryId = -1;
            }

            // Example: categories [id 7] give selectedPosition 7, and the next step loads products
            // through QueryTask(7, 2).
            fragment.selectedPosition = categoryId;
        }

        int position = fragment.selectedPosition;

        // Skipped when the unfiltered load above ran, so a selectedPosition left over from
        // earlier does not overwrite that list with one category's products.
        if (position != -1 && (rs == null || rs.size() != 0)) {
            SurveySyncRepository repository3 = fragment.repository;

            fragment.products = repository3 != null
                    ? (ArrayList) (List) y6.u0_2.y(((ProductDatabase) repository3.database).productDao().db, true, false, new QueryTask(position, 2))
                    : null;
        }

        // products keeps its earlier value when neither load runs, for example with two or more
        // categories and selectedPosition -1.
        return kotlin.Unit.INSTANCE;
    }
}
