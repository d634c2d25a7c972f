/*
 * Unchecked exception with no message, cause or extra state.
 */
package com.dorvano.locals.core.base.ui.baseadapter

class RecyclerItemMissMatchException : RuntimeException()
