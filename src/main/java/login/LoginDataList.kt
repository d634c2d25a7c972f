/*
 * Extension functions on LoginDataList that treat email as the key of each saved login.
 * addOrReplaceLogin keeps the newest login at index 0. The lookups, the change check and removal
 * all match on email with plain equality, so a null email matches another null email.
 */
package login

import login.LoginDataList as LoginDataCollection

/**
 * Drops only the first entry with the same email, then inserts the new login at the front, so the
 * list reads most recent first.
 */
fun LoginDataCollection.addOrReplaceLogin(newLogin: LoginData) {
    for (i in loginDataArraylist.indices) {
        if (loginDataArraylist[i].email == newLogin.email) {
            loginDataArraylist.removeAt(i)
            break
        }
    }
    loginDataArraylist.add(0, newLogin)
}

fun LoginDataCollection.hasMultipleLogins() = loginDataArraylist.size > 1

/**
 * Reads by position and throws for an index outside the list.
 */
fun LoginDataCollection.getLoginData(index: Int) = loginDataArraylist[index]

fun LoginDataCollection.isLoginListEmpty() = loginDataArraylist.isEmpty()

fun LoginDataCollection.getUsernames(): ArrayList<String> {
    return ArrayList(loginDataArraylist.map { it.email }.filterNotNull())
}

/**
 * An email that is not in the list counts as changed, so a first save returns true.
 */
fun LoginDataCollection.isPasswordChanged(newLoginData: LoginData): Boolean {
    for (i in loginDataArraylist.indices) {
        if (loginDataArraylist[i].email == newLoginData.email) {
            return loginDataArraylist[i].password != newLoginData.password
        }
    }
    return true
}

/**
 * Returns null when no entry matches or when the matching entry has no password.
 */
fun LoginDataCollection.getPasswordForUsername(username: String?): String? {
    return loginDataArraylist.firstOrNull { it.email == username }?.password
}

/**
 * Matches on email alone and ignores the password, removing at most one entry.
 */
fun LoginDataCollection.removeLogin(loginDataToRemove: LoginData) {
    for (i in loginDataArraylist.indices) {
        if (loginDataArraylist[i].email == loginDataToRemove.email) {
            loginDataArraylist.removeAt(i)
            break
        }
    }
}
