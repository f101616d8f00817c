/*
 * Builds and handles the options menu for four screens chosen by kind: 0 for ActivitiesFragment, 1
 * for BusinessCardFragment, 2 for ChatFragment and any other value for FormFragment. c runs when
 * the menu is built: it hides the items the menu already holds, inflates the screen's own menu
 * resource, stores the items it needs on the fragment and sets their icons or visibility from
 * current state. a runs on a tap, matches the item id and changes fragment state or stored
 * settings, or opens a dialog or activity; it returns false in every branch. A kind that does not
 * match the fragment's type throws ClassCastException where target is cast.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.callback.ConferenceBinding;
import app.callback.ProductListBinding;
import app.core.UserApi;
import app.dialogs.BusinessCardQrDialogFragment;
import app.dialogs.NotificationTimeDialogFragment;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.QRScannerActivity;

public final class MenuHandler implements Q0.p {
    /**
     * Fragment whose menu is handled; its concrete type must match kind.
     */
    public final BaseFragment target;
    // Selects which fragment's menu this instance handles
    public final int kind;

    public MenuHandler(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.target = baseFragment;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                ActivitiesFragment activitiesFragment = (ActivitiesFragment) this.target;
                int itemId = menuItem.getItemId();
                // This id is the item stored as sortMenuItem in c. It opens
                // NotificationTimeDialogFragment, with an ActionHandler bound to the fragment, on
                // the parent fragment manager.
                if (itemId == 2131362630) {
                    NotificationTimeDialogFragment.Companion.getClass();
                    NotificationTimeDialogFragment notificationTimeDialogFragment = new NotificationTimeDialogFragment();
                    notificationTimeDialogFragment.actionHandler = new app.dispatch2.ActionHandler(15, activitiesFragment);
                    notificationTimeDialogFragment.show(activitiesFragment.getParentFragmentManager(), "NotificationTimeDialogFragment");
                } else if (itemId == 2131362626) {
                    // The flip comes first, followed by updateAdapter, putting the fragment's
                    // adapter back on the list when a binding exists, and refreshJob. The new
                    // value is saved under "activitiesFilter" only when getSession returns a
                    // config, so without one it lasts only as long as the fragment.
                    activitiesFragment.filterEnabled ^= true;
                    activitiesFragment.updateAdapter();
                    ProductListBinding binding = (ProductListBinding) activitiesFragment.viewRef;
                    if (binding != null) {
                        binding.recyclerView.setAdapter(activitiesFragment.adapter);
                    }
                    activitiesFragment.refreshJob();
                    AppConfig appConfig = activitiesFragment.getSession();
                    if (appConfig != null) {
                        appConfig.setFlag("activitiesFilter", activitiesFragment.filterEnabled);
                    }
                }
                // Returns false whether or not the id matched.
                return false;
            case 1:
                BusinessCardFragment businessCardFragment = (BusinessCardFragment) this.target;
                int itemId2 = menuItem.getItemId();
                if (itemId2 == 2131362634) {
                    Context context = businessCardFragment.getActivity();
                    new Handler(Looper.getMainLooper());
                    context.getApplicationContext();
                    MKApp.Companion.getClass();
                    MKApp mKApp = MKApp.instance;
                    u9.h.b(mKApp);
                    // Logged-in users see their business card QR code in a dialog. Otherwise the
                    // login prompt appears only when the host activity is a BaseActivity, and
                    // nothing happens in any other host.
                    boolean isLoggedIn = UserApi.isLoggedIn();
                    BaseActivity baseActivity = null;
                    if (isLoggedIn) {
                        BusinessCardQrDialogFragment.Companion.getClass();
                        String businessCardQrCode = UserApi.getBusinessCardQrCode();
                        BusinessCardQrDialogFragment businessCardQrDialogFragment = new BusinessCardQrDialogFragment();
                        businessCardQrDialogFragment.qrCode = businessCardQrCode;
                        businessCardQrDialogFragment.show(businessCardFragment.getParentFragmentManager(), "Dialog");
                    } else {
                        androidx.fragment.app.FragmentActivity activity = businessCardFragment.getActivity();
                        if (activity instanceof BaseActivity) {
                            baseActivity = (BaseActivity) activity;
                        }
                        if (baseActivity != null) {
                            baseActivity.showLoginRequiredDialog();
                        }
                    }
                } else if (itemId2 == 2131362637) {
                    // Opens the QR scanner with extra "mode" set to 1 through the fragment's
                    // activityLauncher2.
                    Intent intent = new Intent(businessCardFragment.getActivity(), QRScannerActivity.class);
                    intent.putExtra("mode", 1);
                    businessCardFragment.activityLauncher2.launch(intent, null);
                }
                return false;
            case 2:
                ChatFragment chatFragment = (ChatFragment) this.target;
                // Toggles the per-conversation chat setting. Without a session the current value
                // counts as false, yet nothing is written. The key is
                // "<userId>_chat_<roomId>" in the store "config_<userId>". For example,
                // user "42" in room 7 writes "42_chat_7" in "config_42".
                if (menuItem.getItemId() == 2131362630) {
                    boolean enabled;
                    if (chatFragment.getSession() != null) {
                        MKApp.Companion.getClass();
                        MKApp mKApp2 = MKApp.instance;
                        u9.h.b(mKApp2);
                        String userId = (String) mKApp2.getActiveConfig().slug;
                        enabled = AppConfig.isChatEnabled(chatFragment.roomId, userId);
                    } else {
                        enabled = false;
                    }
                    // The icon and message below depend on the old value. For example, if chat was
                    // enabled, newValue is false, the icon becomes 2131231180 and message
                    // 2131952377 is shown. That is the same icon c picks for a disabled
                    // conversation.
                    boolean newValue = !enabled;
                    if (chatFragment.getSession() != null) {
                        MKApp.Companion.getClass();
                        MKApp mKApp3 = MKApp.instance;
                        u9.h.b(mKApp3);
                        String userId2 = (String) mKApp3.getActiveConfig().slug;
                        int interlocutorId = chatFragment.roomId;
                        // A null slug skips only the write; the icon and message below change
                        // regardless.
                        if (userId2 != null) {
                            new EncryptedPrefs("config_".concat(userId2), false).putBoolean2(userId2 + "_chat_" + interlocutorId, newValue);
                        }
                    }
                    if (enabled) {
                        MenuItem menuItem2 = chatFragment.menuItem;
                        if (menuItem2 != null) {
                            menuItem2.setIcon(2131231180);
                        }
                        String string = chatFragment.getString(2131952377);
                        ConferenceBinding conferenceBinding = (ConferenceBinding) chatFragment.viewRef;
                        D3.a_2.L(chatFragment, string, null, conferenceBinding != null ? conferenceBinding.anchorView : null, 6);
                    } else {
                        MenuItem menuItem3 = chatFragment.menuItem;
                        if (menuItem3 != null) {
                            menuItem3.setIcon(2131231179);
                        }
                        String string2 = chatFragment.getString(2131952378);
                        ConferenceBinding conferenceBinding2 = (ConferenceBinding) chatFragment.viewRef;
                        D3.a_2.L(chatFragment, string2, null, conferenceBinding2 != null ? conferenceBinding2.anchorView : null, 6);
                    }
                }
                return false;
            default:
                // Only this id is handled, and it asks the FormFragment to reload its agenda.
                if (menuItem.getItemId() == 2131362635) {
                    ((FormFragment) this.target).reloadAgenda();
                }
                return false;
        }
    }

    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
        switch (this.kind) {
            case 0:
                ActivitiesFragment activitiesFragment = (ActivitiesFragment) this.target;
                // Hiding the items already in the menu before inflating keeps only this screen's
                // entries visible; the other kinds do the same.
                int size = menu.size();
                for (int i = 0; i < size; i++) {
                    menu.getItem(i).setVisible(false);
                }
                menuInflater.inflate(2131689472, menu);
                // Both items are kept on the fragment. findItem returns null when the inflated
                // menu lacks the id, which the null checks below allow for.
                activitiesFragment.sortMenuItem = menu.findItem(2131362630);
                activitiesFragment.filterMenuItem = menu.findItem(2131362626);
                // The icons reflect filterEnabled and notificationMinutes at build time. Toggling
                // the filter in a does not set this icon itself.
                if (activitiesFragment.filterEnabled) {
                    MenuItem menuItem = activitiesFragment.filterMenuItem;
                    if (menuItem != null) {
                        menuItem.setIcon(activitiesFragment.requireActivity().getDrawable(2131231047));
                    }
                } else {
                    MenuItem menuItem2 = activitiesFragment.filterMenuItem;
                    if (menuItem2 != null) {
                        menuItem2.setIcon(activitiesFragment.requireActivity().getDrawable(2131230986));
                    }
                }
                // Any positive notificationMinutes selects icon 2131231179; zero or negative
                // selects 2131231180.
                if (activitiesFragment.notificationMinutes > 0) {
                    MenuItem menuItem3 = activitiesFragment.sortMenuItem;
                    if (menuItem3 != null) {
                        menuItem3.setIcon(activitiesFragment.requireActivity().getDrawable(2131231179));
                        return;
                    }
                    return;
                }
                MenuItem menuItem4 = activitiesFragment.sortMenuItem;
                if (menuItem4 != null) {
                    menuItem4.setIcon(activitiesFragment.requireActivity().getDrawable(2131231180));
                    return;
                }
                return;
            case 1:
                BusinessCardFragment businessCardFragment = (BusinessCardFragment) this.target;
                int size2 = menu.size();
                for (int i = 0; i < size2; i++) {
                    menu.getItem(i).setVisible(false);
                }
                menuInflater.inflate(2131689475, menu);
                // filterItem holds the item that a answers with the QR dialog.
                businessCardFragment.filterItem = menu.findItem(2131362634);
                Context context = businessCardFragment.getActivity();
                new Handler(Looper.getMainLooper());
                context.getApplicationContext();
                MKApp.Companion.getClass();
                MKApp mKApp = MKApp.instance;
                u9.h.b(mKApp);
                MenuItem menuItem5 = businessCardFragment.filterItem;
                if (menuItem5 != null) {
                    // Parses the stored user config and reads "businessCardQrCode" from its "user"
                    // object. If parsing fails, the exception is printed and qrCode stays null.
                    String userConfig = UserApi.getUserConfig();
                    String qrCode = null;
                    try {
                        JSONObject optJSONObject = new JSONObject(userConfig).optJSONObject("user");
                        if (optJSONObject != null) {
                            qrCode = com.bumptech.glide.d_2.G("businessCardQrCode", optJSONObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Visibility is whatever b6.b_2.H returns for the code, null included.
                    menuItem5.setVisible(b6.b_2.H(qrCode));
                    return;
                }
                return;
            case 2:
                ChatFragment chatFragment = (ChatFragment) this.target;
                int size3 = menu.size();
                for (int i = 0; i < size3; i++) {
                    menu.getItem(i).setVisible(false);
                }
                menuInflater.inflate(2131689476, menu);
                // Stores the toggle item so that a can swap its icon after each tap.
                chatFragment.menuItem = menu.findItem(2131362630);
                boolean enabled = false;
                // Counts as enabled only with a session and a true AppConfig.isChatEnabled for
                // this roomId and slug. Enabled picks icon 2131231179 and otherwise 2131231180,
                // matching what a sets after a toggle.
                if (chatFragment.getSession() != null) {
                    MKApp.Companion.getClass();
                    MKApp mKApp2 = MKApp.instance;
                    u9.h.b(mKApp2);
                    String userId = (String) mKApp2.getActiveConfig().slug;
                    if (AppConfig.isChatEnabled(chatFragment.roomId, userId)) {
                        enabled = true;
                    }
                }
                if (enabled) {
                    MenuItem menuItem6 = chatFragment.menuItem;
                    if (menuItem6 != null) {
                        menuItem6.setIcon(2131231179);
                        return;
                    }
                    return;
                }
                MenuItem menuItem7 = chatFragment.menuItem;
                if (menuItem7 != null) {
                    menuItem7.setIcon(2131231180);
                    return;
                }
                return;
            default:
                int size4 = menu.size();
                for (int i = 0; i < size4; i++) {
                    menu.getItem(i).setVisible(false);
                }
                menuInflater.inflate(2131689485, menu);
                // The reload item is forced visible after inflating, whatever the resource
                // declares.
                menu.findItem(2131362635).setVisible(true);
                return;
        }
    }
}
