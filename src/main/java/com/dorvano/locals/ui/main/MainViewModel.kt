/*
 * A view model that holds a ResourceProvider and adds no logic of its own.
 */
package com.dorvano.locals.ui.main

import androidx.lifecycle.LifecycleObserver
import app.base.BaseViewModel
import app.resource.ResourceProvider

class MainViewModel(private val resourceProvider: ResourceProvider) : BaseViewModel(), LifecycleObserver
