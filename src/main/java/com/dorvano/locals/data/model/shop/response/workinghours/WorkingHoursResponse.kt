/*
 * Groups shop and courier working hours; either part may be null independently.
 */
package com.dorvano.locals.data.model.shop.response.workinghours

data class WorkingHoursResponse(val shop: Shop?, val courier: Courier?)
