package transition

import coil.request.ImageResult
import coil.transition.TransitionTarget

/** An interface for image loading transitions. */
interface Transition2 {

    /** Applies [result] to [target]. */
    suspend fun a(target: TransitionTarget, result: ImageResult)

    companion object {

        /**
         * Uses [NoneTransition] for all targets and results.
         */
        @JvmField
        val NONE: Transition2 = NoneTransition
    }
}
