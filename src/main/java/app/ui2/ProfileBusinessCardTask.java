/*
 * Holds two confirm actions for ProfileActivity, selected by mode. Mode 0 opens
 * BusinessCardActivity after applying a ProductQueryFunction to the launch intent. Any other mode
 * shows a message and asks the meeting repository to send a business card to the profile's
 * participant. ProfileCallback mode 2 then reports how the send went.
 */
package app.ui2;

import android.content.Intent;

import app.conference.query.ProductQueryFunction;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.BusinessCardActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;

public final class ProfileBusinessCardTask implements t9.a_2 {
    public final ProfileActivity activity;
    public final int mode;

    public ProfileBusinessCardTask(ProfileActivity profileActivity, int i) {
        mode = i;
        this.activity = profileActivity;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                ProfileActivity profileActivity = activity;
                int i = ProfileActivity.DEFAULT_FLAG;
                // invoke(intent) applies this function to the intent before launch; the argument 5
                // is passed as it stands.
                ProductQueryFunction productQueryFunction = new ProductQueryFunction(5);
                // With a null activity nothing is launched, but the task still returns Unit.
                if (profileActivity != null) {
                    Intent intent = new Intent(profileActivity, BusinessCardActivity.class);
                    productQueryFunction.invoke(intent);
                    profileActivity.startActivity(intent, null);
                    profileActivity.overridePendingTransition(2130772026, 2130772021);
                }
                return kotlin.Unit.INSTANCE;
            default:
                ProfileActivity profileActivity2 = activity;
                int i2 = ProfileActivity.DEFAULT_FLAG;
                profileActivity2.showMessageRes(2131952523);
                MKApp.Companion.getClass();
                MKApp instance = MKApp.instance;
                u9.h.b(instance);
                // ProfileCallback mode 2 handles both the success and the error of this send.
                instance.getMeetingRepository().sendBusinessCard(profileActivity2.participantId, new ProfileCallback(profileActivity2, 2));
                return kotlin.Unit.INSTANCE;
        }
    }
}
