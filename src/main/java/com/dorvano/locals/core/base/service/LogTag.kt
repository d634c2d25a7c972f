package com.dorvano.locals.core.base.service

import app.service.BaseService

/**
 * The tag a service logs its caught errors under: its class name.
 */
fun BaseService.logTag(): String = getServiceName()
