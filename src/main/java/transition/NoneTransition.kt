package transition

import coil.request.ErrorResult as e_2
import coil.request.ImageResult as i_2
import coil.request.SuccessResult as l_2
import coil.transition.TransitionTarget as c_2

/** A [Transition2] implementation that does not do any animation. */
object NoneTransition : Transition2 {

    /**
     * Applies the result at once: l_2 goes to target.onSuccess, e_2 to target.onError; any other i_2 is ignored.
     */
    override suspend fun a(target: c_2, result: i_2) {
        when (result) {
            is l_2 -> target.onSuccess(result.drawable)
            is e_2 -> target.onError(result.drawable)
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
