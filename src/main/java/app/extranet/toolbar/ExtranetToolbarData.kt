/*
 * Holds the optional settings for an ExtranetToolbar: a title, icons, right-side text with their
 * click listeners, and two display flags.
 */
package app.extranet.toolbar

import com.dorvano.locals.uimodule.components.extranettoolbar.ExtranetToolbar

/**
 * As a data class, equals and hashCode include the mutable showSocketConnectionStatus.
 */
data class ExtranetToolbarData(
        val title: String? = null,
        val leftIconResourceId: Int? = null,
        val toolbarLeftIconClick: ExtranetToolbar.ActionClickListener? = null,
        val rightIconResourceId: Int? = null,
        val toolbarRightIconClick: ExtranetToolbar.ActionClickListener? = null,
        val rightText: String? = null,
        val toolbarRightTextClick: ExtranetToolbar.ActionClickListener? = null,
        val showToolbarCenterIcon: Boolean = false,
        var showSocketConnectionStatus: Boolean = false
)
