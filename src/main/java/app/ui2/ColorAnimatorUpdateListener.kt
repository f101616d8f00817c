/*
 * Applies each animated integer colour from a ValueAnimator to a view, either as its plain
 * background or, for kinds 1 and 3, as a MaterialCardView's card colour by handing off to
 * CardColorAnimatorUpdateListener.
 */
package app.ui2

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.card.MaterialCardView

class ColorAnimatorUpdateListener(
    private val v: View?
) : ValueAnimator.AnimatorUpdateListener {
    // Kinds 1 and 3 animate a card's own colour; the others, the view background.
    private var card = false

    constructor(v: View?, kind: Int) : this(v) {
        card = kind == 1 || kind == 3
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A new card listener is built on every frame; a null view is skipped in both branches.
        if (card) { if (v != null) CardColorAnimatorUpdateListener(v).onAnimationUpdate(animator); return }
        v?.setBackgroundColor(animator.animatedValue as Int)
    }
}

class CardColorAnimatorUpdateListener(
    private val v: View?
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The view must be a MaterialCardView, or the cast throws.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        (v as MaterialCardView).setCardBackgroundColor(animator.animatedValue as Int)
    }
}
