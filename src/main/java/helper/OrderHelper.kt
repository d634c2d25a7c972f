package helper

import javax.inject.Inject

/**
 * Injected into OrderDetailFragment; the fragment calls none of its members yet.
 */
class OrderHelper @Inject constructor()
