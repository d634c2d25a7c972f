/*
 * Parcelable navigation argument holding the numbers and codes the call sheet shows; the first
 * number and its code may be null.
 */
package com.dorvano.locals.ui.fragment.callcustomer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallCustomerServiceData(
    val isGGOrder: Boolean,
    val customerServiceNumber: String?,
    val customerServiceCode: String?,
    val localsCustomerServiceNumber: String,
    val orderApproveCode: String
) : Parcelable
