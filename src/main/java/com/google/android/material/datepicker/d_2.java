package com.google.android.material.datepicker;

import app.callback.DataCallback;
import app.core.ResultCallback;
import app.dispatch2.SerialExecutor;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.PushApi;
import app.sync.RegistrationApi;
import app.sync.SurveyResponseHandler;
import app.sync.SurveySyncRepository;
import app.sync.SyncCallback;
import app.sync.WallChatSync;

import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;
import pl.elnobex.mkonferencja.model.MenuItem2;

/**
 * The app's small Runnables in one class, picked by kind. Most kinds
 * re-run a request after a refused token was renewed: each re-issues the request the holder's
 * callback came from, with the same callback.
 */
public final class d_2 implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public d_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The conference description, set on its view a moment after the screen was filled.
                app.callback.ConferenceDetailBinding binding = (app.callback.ConferenceDetailBinding) ((app.screens.ConferenceDetailFragment) first).viewRef;
                if (binding != null) {
                    String description = ((com.bumptech.glide.e_2) second).b;
                    binding.textViewDescription.setText(android.text.Html.fromHtml(description != null ? description : "", 0));
                }
                return;
            }
            case 2:
                // The drawer's item is shown once the drawer has closed.
                ((pl.elnobex.mkonferencja.activities.MainActivity) ((NavigationDrawerFragment) first).activityCallbacks).showEntry((MenuItem2) second, true, true);
                return;
            case 3:
                ((WallChatSync) ((DataCallback) first).owner).fetchActivities((app.ui2.RequestCallback) second);
                return;
            case 4:
                ((PushApi) ((DataCallback) first).owner).fetchArticles((admin.callbacks.NewsResponseCallback) second);
                return;
            case 5:
                ((PushApi) ((DataCallback) first).owner).fetchUserGroups((admin.callbacks.AdminPushCallback) second);
                return;
            case 7:
                ((ConferenceSync) ((DataCallback) first).owner).fetchPartnersIntegrated((app.ui2.RequestCallback) second);
                return;
            case 8:
                ((ConferenceSync) ((DataCallback) first).owner).fetchPrivacyPolicy((app.ui2.PrivacyPolicyCallback) second);
                return;
            case 9:
                ((ConferenceSync) ((DataCallback) first).owner).fetchTermsOfUse((app.ui2.PrivacyPolicyCallback) second);
                return;
            case 10:
                ConferenceSync.markUserAction(((SurveyResponseHandler) first).owner, (app.ui2.RequestCallback) second);
                return;
            case 11:
                ((ConferenceSync) ((DataCallback) first).owner).fetchWeather((app.screens.ArrayCallback) second);
                return;
            case 12:
                ((SyncCallback) first).syncer.fetchConferenceWithAddresses((ResultCallback) second);
                return;
            case 14:
                ((ConferenceSync) ((DataCallback) first).owner).fetchPhotosIntegrated((app.ui2.RequestCallback) second);
                return;
            case 15:
                ((ConferenceSync) ((DataCallback) first).owner).fetchMapPlans((app.ui2.RequestCallback) second);
                return;
            case 16:
                ((AppConfig) first).fetchConfig((ResultCallback) second);
                return;
            case 17:
                ((ResultCallback) first).deliverData(second);
                return;
            case 18:
                ((RegistrationApi) ((DataCallback) first).owner).fetchRegistrationData((app.screens.ResponseHandler2) second);
                return;
            case 19:
                ((SurveySyncRepository) ((DataCallback) first).owner).fetchProducts((ResultCallback) second);
                return;
            case 20: {
                // One task of the serial executor; the next one starts when it ends, however it ends.
                SerialExecutor executor = (SerialExecutor) first;
                try {
                    ((Runnable) second).run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 21:
                ((ResultCallback) first).deliverResult((app.network.ApiError) second);
                return;
            case 23: {
                // The user data sent again (app.core.ApiCallback kind 0, updateUser), after a token refresh.
                app.core.ApiCallback answer = (app.core.ApiCallback) first;
                answer.menuHandler.updateUser(answer.object, (ResultCallback) second);
                return;
            }
            case 24:
                // The user and tags fetch again (app.callback.ApiCallback kind 27).
                ((app.core.UserApi) ((app.callback.ApiCallback) first).third).fetchUserWithTags((ResultCallback) second);
                return;
            case 27:
                ((ResultCallback) first).deliverData(second);
                return;
            case 25:
                ((ResultCallback) first).deliverResult((app.network.ApiError) second);
                return;
            case 26: {
                // The account is deleted (delete-account.json): the user screen logs out as its logout does, which
                // clears the stored data and leaves for the splash.
                pl.elnobex.mkonferencja.activities.UserActivity screen = ((app.ui2.UserActivityCallback) first).activity;
                new app.ui2.UserApiCallback(screen, new app.core.UserApi(screen), 2).deliverData(second);
                return;
            }
            case 28:
                // The user fetch again (app.core.ApiCallback), after a token refresh.
                ((app.core.ApiCallback) first).menuHandler.fetchUser((ResultCallback) second);
                return;
            case 29:
                ((SurveySyncRepository) ((app.core.MultiTypeHolder) first).getTarget()).fetchProducts((ResultCallback) second);
                return;
            default:
                return;
        }
    }
}
