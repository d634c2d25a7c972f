package transition

import coil.request.ImageResult as i_2
import coil.transition.TransitionTarget as c_2

/** An interface for image loading transitions. */
interface Transition2 {

    /** Applies [result] to [target]. */
    suspend fun a(target: c_2, result: i_2)

    companion object {

        /**
         * Uses [NoneTransition] for all targets and results.
         */
        @JvmField
        val NONE: Transition2 = NoneTransition
    }
}
