/*
 * Handles the two network replies of the news editor, selected by the action code: the category
 * list and the result of sending an article. For the category list, it filters the returned
 * entries into the activity's categories array, builds one CategoryItem per kept entry from its
 * name and gives them to the category spinner; NewsClickListener checks that array before allowing
 * a send. For a sent article, it empties the form, drops publishCalendar, sets updated, clears
 * saved and shows a snackbar. Both error paths dismiss the progress dialog and choose between two
 * alerts depending on whether the error carried a JSON body.
 */
package admin.callbacks;

import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ResponseCallback;
import app.ui3.CategoryItem;
import app.util2.DialogUtils;
import bindings.AdminNewsBinding;
import app.network.ApiError;
import pl.elnobex.mkonferencja.admin.AdminNewsActivity;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

public final class NewsResponseCallback implements ResponseCallback {
    // 0: category list request, otherwise: article send request.
    public final int action;
    public final AdminNewsActivity activity;

    public NewsResponseCallback(AdminNewsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onError(ApiError apiError) {
        switch (this.action) {
            case 0: {
                // Both actions handle errors the same way: dismiss the dialog first, then pick the
                // alert.
                u9.h.e(apiError, "error");
                AdminNewsActivity adminNewsActivity = this.activity;
                adminNewsActivity.dismissDialog();
                // A null body selects one alert text and any JSON body selects the other. The
                // body's contents are never read.
                if (((JSONObject) apiError.body) == null) {
                    String string = adminNewsActivity.getString(2131951968);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showAlert(adminNewsActivity, string, null, null, 6);
                    return;
                }
                String string = adminNewsActivity.getString(2131951930);
                u9.h.d(string, "getString(...)");
                DialogUtils.showAlert(adminNewsActivity, string, null, null, 6);
                return;
            }
            default: {
                u9.h.e(apiError, "error");
                AdminNewsActivity adminNewsActivity = this.activity;
                adminNewsActivity.dismissDialog();
                if (((JSONObject) apiError.body) == null) {
                    String string = adminNewsActivity.getString(2131951968);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showAlert(adminNewsActivity, string, null, null, 6);
                    return;
                }
                String string = adminNewsActivity.getString(2131951930);
                u9.h.d(string, "getString(...)");
                DialogUtils.showAlert(adminNewsActivity, string, null, null, 6);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.action) {
            case 0: {
                JSONObject jSONObject = (JSONObject) obj;
                JSONArray articleCategories = jSONObject != null ? jSONObject.optJSONArray("article_categories") : null;
                AdminNewsActivity adminNewsActivity = this.activity;
                // A missing or empty list leaves categories untouched, so a null field stays null
                // and sending stays blocked. The dialog is still dismissed below.
                if (articleCategories != null && articleCategories.length() != 0) {
                    // A fresh array replaces any earlier list, so repeated replies do not add up.
                    adminNewsActivity.categories = new JSONArray();
                    int length = articleCategories != null ? articleCategories.length() : 0;
                    // Categories whose status is "d" are left out.
                    for (int index = 0; index < length; index++) {
                        JSONObject category = articleCategories != null ? articleCategories.optJSONObject(index) : null;
                        String status = category != null ? category.optString("status") : null;
                        // Any status other than "d" is kept. This includes the empty string that
                        // optString returns when the key is absent.
                        if (status == null || status.compareTo("d") != 0) {
                            JSONArray categories = adminNewsActivity.categories;
                            if (categories != null) {
                                categories.put(category);
                            }
                        }
                    }
                    if (adminNewsActivity.categories == null) {
                        adminNewsActivity.categories = new JSONArray();
                    }
                    // Items follow the order of the kept categories, so a spinner position matches
                    // the same index in categories.
                    ArrayList arrayList = new ArrayList<>();
                    JSONArray categories = adminNewsActivity.categories;
                    int categoryCount = categories != null ? categories.length() : 0;
                    for (int index = 0; index < categoryCount; index++) {
                        try {
                            JSONArray currentCategories = adminNewsActivity.categories;
                            u9.h.b(currentCategories);
                            JSONObject category = currentCategories.getJSONObject(index);
                            u9.h.d(category, "getJSONObject(...)");
                            arrayList.add(new CategoryItem(category.optString("name")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    AdminNewsBinding adminNewsBinding = adminNewsActivity.binding;
                    if (adminNewsBinding == null) {
                        u9.h.j("binding");
                        throw null;
                    }
                    SpinnerEditText.applyItems((SpinnerEditText) adminNewsBinding.categorySpinner, arrayList);
                }
                // Dismissal runs on every success path of this action, whether or not categories
                // were found.
                adminNewsActivity.dismissDialog();
                return;
            }
            default: {
                JSONObject jSONObject = (JSONObject) obj;
                AdminNewsActivity adminNewsActivity = this.activity;
                adminNewsActivity.dismissDialog();
                // updated is set and, further down, saved is reset, while the title, content,
                // date, time and image are emptied for the next article.
                adminNewsActivity.updated = true;
                AdminNewsBinding titleBinding = adminNewsActivity.binding;
                if (titleBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                ((TextInputEditText) titleBinding.titleInput).setText("");
                AdminNewsBinding contentBinding = adminNewsActivity.binding;
                if (contentBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                ((TextInputEditText) contentBinding.contentInput).setText("");
                AdminNewsBinding dateBinding = adminNewsActivity.binding;
                if (dateBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                ((EditText) dateBinding.dateInput).setText("");
                AdminNewsBinding timeBinding = adminNewsActivity.binding;
                if (timeBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                ((EditText) timeBinding.timeInput).setText("");
                AdminNewsBinding imageBinding = adminNewsActivity.binding;
                if (imageBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                ((ImageView) imageBinding.imageView).setImageResource(2131231302);
                // Dropping publishCalendar makes the next date pick start again from now plus one
                // minute, the way NewsDateSetListener handles a null calendar.
                adminNewsActivity.publishCalendar = null;
                adminNewsActivity.saved = false;
                String string = adminNewsActivity.getString(2131951866);
                u9.h.d(string, "getString(...)");
                // The snackbar is anchored to the activity's root content view.
                DialogUtils.showSnackbar(adminNewsActivity, string, adminNewsActivity.findViewById(android.R.id.content));
                return;
            }
        }
    }
}
