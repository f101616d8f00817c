/*
 * Input filter for a splash screen field that accepts only ASCII letters, digits and hyphens, and
 * shows a message when other text is rejected.
 */
package app.ui2;

import android.text.InputFilter;
import android.text.Spanned;

import com.google.android.material.card.MaterialCardView;

import java.util.regex.Pattern;

import app.databinding.SplashBinding;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlphanumericInputFilter implements InputFilter {

	public final SplashActivity activity;


	public AlphanumericInputFilter(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		SplashCompanion companion = SplashActivity.Companion;
		// Empty text also matches, so deletions pass. The whole source is tested, not just start
		// to end: "ab-1" passes, while "a b" fails on the space.
		Pattern compile = Pattern.compile("^([-a-zA-Z0-9]+)?$");
		Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
		String charSequence = source.toString();
		Intrinsics.checkNotNullParameter(charSequence, "input");
		if (!compile.matcher(charSequence).matches()) {
			SplashActivity activity = this.activity;
			SplashBinding splashBinding = activity.binding;
			if (splashBinding != null) {
				MaterialCardView materialCardView = (MaterialCardView) splashBinding.cardView;
				// The rejected text is formatted into the message, which is shown anchored to the
				// card view.
				String string = activity.getString(2131952624, source.toString());
				Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
				DialogUtils.showMessage(activity, string, null, materialCardView, 2);
				// Returning "" drops the whole insert, while the null returned below keeps it
				// unchanged.
				return "";
			} else {
				// Rejected input that arrives before binding is set throws instead of being
				// filtered.
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
		return null;
	}
}
