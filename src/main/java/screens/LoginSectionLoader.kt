package screens

import app.screens.updateButtonsLambda
import kotlinx.coroutines.CoroutineScope
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment

/**
 * The drawer's switcher section: the group's events are read off the main thread; the section
 * shows only with two or more, its button naming the active one (updateButtonsLambda).
 */
class LoginSectionLoader(val fragment: NavigationDrawerFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateButtonsLambda(fragment)
}
