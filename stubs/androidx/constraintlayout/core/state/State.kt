// Stand-ins for ConstraintLayout's transition state (not served): the plain, linear curve.
package androidx.constraintlayout.core.state

fun interface Interpolator {
    fun getInterpolation(value: Float): Float
}

object Transition {
    fun f(curve: String, value: Float) = value
}
