/*
 * An exception that carries the parsed Error so catch sites can read it.
 */
package com.dorvano.locals.core.base.network

class ArtisanNetworkException(val errorBody: Error) : Exception()
