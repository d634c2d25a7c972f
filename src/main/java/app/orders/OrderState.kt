/*
 * Closed set of three singleton order states: initial, active and closed.
 */
package app.orders

sealed class OrderState {
    object InitialState : OrderState()
    object ActiveState : OrderState()
    object ClosedState : OrderState()
}
