/*
 * Holds an Int that is readable from outside but assignable only inside the class.
 */
package app.orders

class CounterHolder(value: Int) {
    var value: Int = value
        private set

    companion object Defaults
}
