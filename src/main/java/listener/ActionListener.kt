/*
 * Callback contract for reading a title and enabled state, receiving messages and dismissing.
 */
package listener

interface ActionListener
{
    fun getTitle(): String?

    fun isEnabled(): Boolean

    fun onMessage(message: String)

    fun dismiss()
}
