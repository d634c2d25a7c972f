package app.session

import app.remote.ShopProfile
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import local.LocalDataSource

/**
 * Holds no state of its own. Every read and write goes straight to localDataSource, so values
 * always reflect its current contents.
 */
class LocalSessionRepository(private val localDataSource: LocalDataSource) : ShopProfile {
  override val id: String
    get() = localDataSource.getId()

  override val name: String
    get() = localDataSource.getName()

  override var shops: List<ArtisanLoginResponse.Shop>?
    get() = localDataSource.shops
    set(list) {
      localDataSource.shops = list
    }

  override var userName: String
    get() = localDataSource.userName
    set(name) {
      localDataSource.userName = name
    }

  /**
   * The admin flag can only be written here; no getter is exposed.
   */
  override fun setAdmin(isAdmin: Boolean) {
    localDataSource.setAdmin(isAdmin)
  }

  override var shopId: String
    get() = localDataSource.shopId
    set(shopId) {
      localDataSource.shopId = shopId
    }

  override var userId: String
    get() = localDataSource.userId
    set(id) {
      localDataSource.userId = id
    }

  /**
   * The shop type can only be read here, and it may be null.
   */
  override fun getShopType(): String? {
    return localDataSource.getShopType()
  }

  override var userMail: String
    get() = localDataSource.userMail
    set(mail) {
      localDataSource.userMail = mail
    }
}
