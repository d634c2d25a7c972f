/*
 * Parcelable product record, so it can be put in a Bundle; isActive is its only mutable field.
 */
package com.dorvano.locals.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductUIModel(
    val id: Int,
    val name: String,
    val barcodes: List<String?>,
    var isActive: Boolean,
    val price: Double,
    val mediaUrl: String,
    val type: ProductType,
    val etcCode: String?
) : Parcelable
