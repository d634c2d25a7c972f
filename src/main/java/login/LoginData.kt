/*
 * Holds one email and password pair for Gson under the keys email and password; two instances are
 * equal when both strings match, with null equal to null.
 */
package login

import com.google.gson.annotations.SerializedName

class LoginData(
    @field:SerializedName("email") val email: String?, @field:SerializedName("password") val password: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginData) return false

        if (email != other.email) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and email's hash is multiplied by 31 before password's hash is
        // added.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (password?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginData(username=$email, password=$password)"
    }
}
