/*
 * Click handler for the product detail screen, where the index picks the action. Index 1 starts an
 * order with the activity's taxId and 2 starts one with no tax id. Any other index opens the
 * product photo full screen in GalleryDetailActivity with a fade transition.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import app.model.PhotoItem;
import app.shop.Product;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;
import pl.elnobex.mkonferencja.model.Item;

public final class ProductDetailClickListener implements View.OnClickListener {
  public final int index;
  public final ProductDetailActivity activity;

  public ProductDetailClickListener(ProductDetailActivity productDetailActivity, int i) {
    this.index = i;
    this.activity = productDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.index;
    ProductDetailActivity productDetailActivity = this.activity;
    switch (i) {
      case 0:
        Intent intent = new Intent(productDetailActivity, GalleryDetailActivity.class);
        // The photo is wrapped in a new PhotoItem sent as the photo extra; when no product is
        // loaded, the item's photo is null.
        Item photoItem = new PhotoItem();
        Product product = productDetailActivity.product;
        photoItem.photo = product != null ? product.photo : null;
        intent.putExtra("photo", photoItem);
        productDetailActivity.startActivity(intent, null);
        productDetailActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return;
      case 1:
        // product and taxId are read at click time, so values set after the listener was created
        // are used.
        productDetailActivity.startOrder(productDetailActivity.product, productDetailActivity.taxId);
        return;
      case 2:
        productDetailActivity.startOrder(productDetailActivity.product, null);
        return;
      default:
        Intent intent2 = new Intent(productDetailActivity, GalleryDetailActivity.class);
        Item photoItem2 = new PhotoItem();
        Product product2 = productDetailActivity.product;
        photoItem2.photo = product2 != null ? product2.photo : null;
        intent2.putExtra("photo", photoItem2);
        productDetailActivity.startActivity(intent2, null);
        productDetailActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return;
    }
  }
}
