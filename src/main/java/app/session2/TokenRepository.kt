/*
 * Adapts AuthStorage to ActionListener, so that its callbacks store, clear and read the artisan
 * token.
 */
package app.session2

import app.extensions.isNotEmptyString
import listener.ActionListener
import app.token.AuthStorage

class TokenRepository(private val baseLocalDataSource: AuthStorage) : ActionListener {

    override fun onMessage(token: String) {
        baseLocalDataSource.setArtisanToken(token)
    }

    override fun dismiss() {
        baseLocalDataSource.clearArtisanToken()
    }

    override fun getTitle(): String? {
        return baseLocalDataSource.getArtisanToken()
    }

    /**
     * The result comes from applying isNotEmptyString to the stored token, which may be null.
     */
    override fun isEnabled(): Boolean {
        return baseLocalDataSource.getArtisanToken().isNotEmptyString()
    }
}
