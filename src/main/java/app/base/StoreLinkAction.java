/*
 * Zero-argument action for an activity, whose mode picks what it does: mode 0 passes a
 * LoginLauncher for the activity to G9.B_2.w, and any other mode starts a view intent for a fixed
 * app listing. Every path returns Unit, and a failure to start an activity is swallowed rather
 * than thrown.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.S_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class StoreLinkAction implements Function0 {

    public final int mode;
    public final BaseActivity target;

    public StoreLinkAction(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                BaseActivity baseActivity = target;
                G9.B_2.w(S_2.f(baseActivity), null, new LoginLauncher(baseActivity, null), 3);
                return Unit.INSTANCE;
            default:
                // Opens the store listing, falling back to any handler of the plain link
                Context context = this.target;
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intent intent = new Intent("android.intent.action.VIEW");
                String url = "https://play.google.com/store/apps/details?id=".concat("us.zoom.videomeetings");
                intent.setData(Uri.parse(url));
                // Limiting the intent to the store's package makes startActivity throw when that
                // app is missing, which sends control to the fallback.
                intent.setPackage("com.android.vending");
                intent.addFlags(268435456);
                try {
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    Intrinsics.checkNotNullParameter(url, "link");
                    try {
                        // The fallback drops the package, so any app that handles the link may
                        // open it; if none does, the exception is ignored.
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent2.setFlags(268435456);
                        context.startActivity(intent2);
                        return Unit.INSTANCE;
                    } catch (Exception e2) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
