package app.views

import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import views.ViewUtils

/** Gives the button the colour as its background tint. */
fun MaterialButton.applyColorToButton(color: Int) = ViewUtils.setTint(this, color)

/** Gives the floating button the colour as its background tint. */
fun ExtendedFloatingActionButton.applyColorToFabButton(color: Int) = ViewUtils.setTint(this, color)
