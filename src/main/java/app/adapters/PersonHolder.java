/*
 * Holds a person row and wires its clicks. The whole row, the call and email buttons and two
 * further buttons each get an ActionClickListener, with codes 0 through 4. The call button, email
 * button and button2 take the theme's primary color; button1 takes the secondary color for its
 * icon, stroke and text.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.recycler.PartHolder;
import pl.elnobex.mkonferencja.R;
import theme.ThemeColors;

public final class PersonHolder extends PartHolder {
    public final TextView nameText;
    public final TextView roleText;
    public final ImageView photo;
    public final MaterialButton callButton;
    public final MaterialButton emailButton;

    public PersonHolder(ConferenceAdapter conferenceAdapter, View view) {
        super(view);

        // Each id must exist in the inflated layout, or the later setOnClickListener and tint
        // calls run on null.
        View nameView = view.findViewById(R.id.name);
        this.nameText = (TextView) nameView;

        View roleView = view.findViewById(R.id.role);
        this.roleText = (TextView) roleView;

        View photoView = view.findViewById(R.id.photo);
        this.photo = (ImageView) photoView;

        // button1 and button2 are not kept in fields. Their listeners and colors are set here, and
        // nothing else in this class refers to them later.
        View button1View = view.findViewById(R.id.button1);
        MaterialButton button1 = (MaterialButton) button1View;

        View button2View = view.findViewById(R.id.button2);
        MaterialButton button2 = (MaterialButton) button2View;

        View callView = view.findViewById(R.id.call);
        this.callButton = (MaterialButton) callView;

        View emailView = view.findViewById(R.id.email);
        this.emailButton = (MaterialButton) emailView;

        // The codes follow ActionClickListener's switch. The row opens the profile, call dials,
        // email writes a message, button1 asks before removal, and button2 with code 4 falls
        // through to the vCard share.
        view.setOnClickListener(new ActionClickListener(this, conferenceAdapter, 0));
        MaterialButton call = this.callButton;
        call.setOnClickListener(new ActionClickListener(this, conferenceAdapter, 1));
        MaterialButton email = this.emailButton;
        email.setOnClickListener(new ActionClickListener(this, conferenceAdapter, 2));
        button1.setOnClickListener(new ActionClickListener(this, conferenceAdapter, 3));
        button2.setOnClickListener(new ActionClickListener(this, conferenceAdapter, 4));

        int accentColor = ThemeColors.primaryColor();
        call.setIconTint(ColorStateList.valueOf(accentColor));
        email.setIconTint(ColorStateList.valueOf(accentColor));

        int primaryColor = ThemeColors.secondaryColor();
        button1.setIconTint(ColorStateList.valueOf(primaryColor));
        button1.setIconTint(ColorStateList.valueOf(primaryColor));
        button1.setStrokeColor(ColorStateList.valueOf(primaryColor));
        button1.setTextColor(primaryColor);

        button2.setIconTint(ColorStateList.valueOf(accentColor));
        button2.setStrokeColor(ColorStateList.valueOf(accentColor));
        button2.setTextColor(accentColor);
    }
}
