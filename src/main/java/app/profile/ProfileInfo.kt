package app.profile

/** What the profile sheet's header shows: the user's name over the selected shop's name. */
data class ProfileInfo(val title: String?, val subTitle: String?)
