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
   * Open state can only be written here; no getter is exposed.
   */
  override fun setShopOpen(isOpen: Boolean) {
    localDataSource.setShopOpen(isOpen)
  }

  override var shopPhone: String
    get() = localDataSource.shopPhone
    set(lastShop) {
      localDataSource.shopPhone = lastShop
    }

  override var userId: String
    get() = localDataSource.userId
    set(id) {
      localDataSource.userId = id
    }

  /**
   * Email can only be read here, and it may be null.
   */
  override fun getShopEmail(): String? {
    return localDataSource.getShopEmail()
  }

  override var shopCode: String
    get() = localDataSource.shopCode
    set(mail) {
      localDataSource.shopCode = mail
    }
}
