package transition

import app.request.e_2
import app.request.i_2
import app.request.l_2
import transition.c_2

/** A [Transition2] implementation that does not do any animation. */
object NoneTransition : Transition2 {

    /**
     * Applies the result at once: l_2 goes to target.b, e_2 to target.c; any other i_2 is ignored.
     */
    override suspend fun a(target: c_2, result: i_2) {
        when (result) {
            is l_2 -> target.b(result.a())
            is e_2 -> target.c(result.a())
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
