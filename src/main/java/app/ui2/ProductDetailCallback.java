/*
 * One ResultCallback serves two requests, picked by kind, and its three Object fields mean
 * different things for each. For kind 0 (product purchase), target is the Product, view is the
 * chosen option text and state is the detail activity. For any other kind (a like toggle on a wall
 * entry), target is the WallFragment, view is the pressed view and state is the FileInfo.
 * deliverData applies a success to the local objects and views, and deliverResult turns failures
 * into dialogs. Passing objects that do not fit the kind causes a ClassCastException.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.MultiTypeAdapter;
import app.callback.PostEditorBinding;
import app.network.ApiError;
import app.core.ResultCallback;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.shop.Product;
import app.screens.WallFragment;
import app.screens.WallUpdateRunnable;
import app.sync.AppConfig;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;

public final class ProductDetailCallback implements ResultCallback {
    public final int kind;
    public final Object target;
    public final Object view;
    public final Object state;

    public ProductDetailCallback(Object target, Object view, Object state, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.state = state;
    }

    @Override
    public void deliverData(Object data) {
        switch (kind) {
            case 0: {
                JSONObject root = (JSONObject) data;
                ProductDetailActivity act = (ProductDetailActivity) state;
                Product product = (Product) target;
                // a purchase marks registered 1 and bumps usedCounter. The option is parsed only when
                // given, and non-numeric text throws NumberFormatException.
                product.registered = 1;
                product.usedCounter++;
                String option = (String) view;
                if (option != null) {
                    product.attrId = Integer.parseInt(option);
                }
                ((MaterialButton) act.binding.buyButton).setText(act.getString(2131951803));
                ((TextView) act.binding.priceText).setText(act.getString(2131951803));
                ((MaterialButton) act.binding.buyButton).setEnabled(false);
                ((FloatingActionButton) act.binding.fab).hide();
                // These steps run after the buy button is disabled and the fab is hidden.
                // bindOptions gets the product with its updated counters and attrId, and the
                // progress dialog is closed only after the views show the purchase.
                act.adjustBottomMargin(true);
                act.bindOptions(product);
                act.dismissDialog();
                return;
            }
            default: {
                JSONObject response = (JSONObject) data;
                WallFragment frag = (WallFragment) target;
                // If the fragment is detached, it returns before the view is re-enabled or the
                // count is changed.
                if (frag.getActivity() == null) return;
                View pressedView = (View) view;
                pressedView.setEnabled(true);
                FileInfo info = (FileInfo) state;
                // a liked entry adds one like; otherwise one is taken off, never below 0, e.g. 0
                // stays 0.
                if (info.liked) {
                    info.likesCount++;
                } else {
                    info.likesCount--;
                    if (info.likesCount < 0) {
                        info.likesCount = 0;
                    }
                }
                // The success path passes 1 to WallUpdateRunnable, while the failure path passes
                // 0.
                AppUtils.animateScale(pressedView, 1.0f, 1.0f, new WallUpdateRunnable(frag, info, 1), 8);
                return;
            }
        }
    }

    @Override
    public void deliverResult(ApiError error) {
        switch (kind) {
            case 0: {
                ProductDetailActivity act = (ProductDetailActivity) state;
                JSONObject root = (JSONObject) error.body;
                String message;
                // A missing body gives its own message. Otherwise codes are matched as substrings
                // of the whole JSON text, so a code anywhere in the body matches, and the first
                // branch that matches wins: for example, a body containing both 1093 and 1029 gets
                // the 1093 message.
                if (root != null) {
                    if (root.toString().contains("1011") || root.toString().contains("1013")) {
                        AppConfig config = act.getConfig();
                        // 1013 has its own message only when the config sets
                        // productFromGamification; 1011, or 1013 without that flag, get the shared
                        // message.
                        if (config != null && config.productFromGamification && root.toString().contains("1013")) {
                            message = act.getString(2131951999);
                            Intrinsics.checkNotNull(message);
                        } else {
                            message = act.getString(2131952005);
                            Intrinsics.checkNotNull(message);
                        }
                    } else if (root.toString().contains("1093")) {
                        message = act.getString(2131952003);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else if (root.toString().contains("1029")) {
                        message = act.getString(2131952004);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else if (root.toString().contains("1031")) {
                        message = act.getString(2131952002);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else if (root.toString().contains("1102")) {
                        message = act.getString(2131952000);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else if (root.toString().contains("1103")) {
                        message = act.getString(2131952001);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else {
                        message = act.getString(2131951930);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                } else {
                    message = act.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
                // Every failure shows its dialog and then closes the progress dialog, whatever the
                // message.
                DialogUtils.showDialog(act, message, null, null, 6);
                act.dismissDialog();
                return;
            }
            default: {
                WallFragment frag = (WallFragment) target;
                // If the fragment is detached, it returns with no change and no dialog.
                if (frag.getActivity() == null) return;
                View pressedView = (View) view;
                FileInfo info = (FileInfo) state;
                pressedView.setEnabled(true);
                // The view is re-enabled and animated before the error is checked, so it is
                // restored even when the 1010/911 branch below returns early.
                AppUtils.animateScale(pressedView, 1.0f, 1.0f, new WallUpdateRunnable(frag, info, 0), 8);
                String message = frag.getString(2131951930);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // code 0 swaps in another message. Code 1010 or 911 marks the item liked, updates
                // it in the adapter and shows no dialog.
                if (error.code == 0) {
                    message = frag.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (error.hasCode(1010) || error.hasCode(911)) {
                    info.liked = true;
                    MultiTypeAdapter adapter = frag.wallAdapter;
                    // With no adapter, only the FileInfo is marked liked and the list is not
                    // refreshed.
                    if (adapter != null) {
                        adapter.updateItem(info);
                    }
                    return;
                }
                PostEditorBinding toolTipBinding = (PostEditorBinding) frag.binding;
                // The dialog gets the binding's title view when a binding exists, otherwise null.
                DialogUtils.showDialog(frag, message, toolTipBinding != null ? toolTipBinding.title : null, 2);
                return;
            }
        }
    }
}
