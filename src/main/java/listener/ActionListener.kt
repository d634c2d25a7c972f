package listener

/**
 * Exposes a read-only title and enabled flag plus message and dismiss callbacks.
 */
interface ActionListener
{
    val title: String

    val isEnabled: Boolean

    fun onMessage(message: String)

    fun dismiss()
}
