package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.TransitionTarget

/** A [Transition2] implementation that does not do any animation. */
object NoneTransition : Transition2 {

    /**
     * Applies the result at once: SuccessResult goes to target.onSuccess, ErrorResult to target.onError; any other ImageResult is ignored.
     */
    override suspend fun a(target: TransitionTarget, result: ImageResult) {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
