/*
 * Holds a ScheduleAdapter tile's name, info, status and avatar views and styles them once in the
 * constructor. The whole row forwards taps to ClickDispatcher with the adapter, code 13 and this
 * holder. The info text gets a left icon tinted with a fixed colour resource. The name text gets a
 * right arrow tinted with the primary colour, taken first from the adapter, then from the app
 * config, then from a colour resource.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import C2.u0_2;

import app.sync.AppConfig;
import app.ui.ClickDispatcher;
import pl.elnobex.mkonferencja.MKApp;
import util.ArrayUtils;

public final class TileViewHolder extends u0_2 {
    public final ImageView avatarView;
    public final TextView statusView;
    public final TextView infoView;
    public final TextView nameView;
    public final ScheduleAdapter owner;
    public final View root;

    public TileViewHolder(ScheduleAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.root = view;
        view.setOnClickListener(new ClickDispatcher(owner, 13, this));
        this.nameView = view.findViewById(2131362991);
        this.infoView = view.findViewById(2131363019);
        this.statusView = view.findViewById(2131363020);
        this.avatarView = view.findViewById(2131362412);
        TextView textView2 = this.infoView;
        if (textView2 != null) {
            textView2.setCompoundDrawablesWithIntrinsicBounds(2131231085, 0, 0, 0);
        }

        TextView textView3 = this.infoView;
        if (textView3 != null) {
            Drawable[] compoundDrawable = textView3.getCompoundDrawables();
            if (compoundDrawable != null) {
                // Index 0 of getCompoundDrawables is the left icon set just above.
                Drawable drawable = (Drawable) ArrayUtils.get(0, compoundDrawable);
                if (drawable != null) {
                    drawable.setColorFilter(view.getResources().getColor(2131099683), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        TextView textView = this.nameView;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231051, 0);
        }

        TextView textView7 = this.nameView;
        if (textView7 != null) {
            Drawable[] compoundDrawable2 = textView7.getCompoundDrawables();
            if (compoundDrawable2 != null) {
                Drawable drawable = (Drawable) ArrayUtils.get(2, compoundDrawable2);
                if (drawable != null) {
                    // owner.timeFormat must be null or an AppConfig, since it is cast here; null
                    // falls through to the app-wide config.
                    AppConfig appConfig = (AppConfig) this.owner.timeFormat;

                    // i holds a colour resource id until a colour replaces it; it is resolved
                    // through the app context only when neither AppConfig exists.
                    int i = 2131100483;
                    if (appConfig != null) {
                        i = appConfig.colorPrimary;
                    } else {
                        MKApp.Companion.getClass();
                        MKApp mkApp = MKApp.instance;
                        u9.h.b(mkApp);
                        AppConfig config = mkApp.getConfig();
                        if (config != null) {
                            i = config.colorPrimary;
                        } else {
                            Context context = MKApp.instance;
                            u9.h.b((Object) context);
                            i = context.getColor(i);
                        }
                    }
                    drawable.setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }
}
