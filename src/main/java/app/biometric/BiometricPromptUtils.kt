/*
 * Builds the pieces of a biometric login: createPrompt wraps the caller's success and failure
 * lambdas in a BiometricPrompt tied to a fragment, createPromptInfo supplies the dialog text and
 * buttons, and checkBiometricType reports whether any usable biometric exists. The prompt and the
 * prompt info are built separately, and nothing here calls authenticate, so the caller pairs them
 * when starting a login.
 */
package app.biometric

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dorvano.biometriclogin.biometric.BiometricType
import java.util.concurrent.Executor
import resources.StringResources

object BiometricPromptUtils {
  internal fun createPrompt(
      activity: AppCompatActivity,
      fragment: Fragment,
      processSuccess: () -> Unit,
      processFailed: (Int) -> Unit
  ): BiometricPrompt {
    // The main executor makes every callback, and so processSuccess and processFailed, run on the
    // UI thread.
    val executor: Executor = ContextCompat.getMainExecutor(activity)
    val callback: BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
      override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errCode, errString)
        val message: String =
            " : errCode is $errCode and errString is: $errString"
        Log.d(
            "BiometricPromptUtils",
            message
        )
        // Only errors reach processFailed, with the code passed through unchanged; pressing the
        // negative button also arrives here, as the library's negative-button error code.
        processFailed(errCode)
      }

      // A rejected biometric only logs: the prompt stays open for another try and neither lambda
      // is called.
      override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        val message: String = " : User biometric rejected."
        Log.d(
            "BiometricPromptUtils",
            message
        )
      }

      override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        val message: String = " : Authentication was successful"
        Log.d(
            "BiometricPromptUtils",
            message
        )
        processSuccess()
      }
    }
    return BiometricPrompt(fragment, executor, callback)
  }

  fun createPromptInfo(activity: AppCompatActivity): BiometricPrompt.PromptInfo {
    val builder: BiometricPrompt.PromptInfo.Builder = BiometricPrompt.PromptInfo.Builder()
    builder.setTitle(activity.getString(StringResources.promptTitle))
    builder.setSubtitle(activity.getString(StringResources.promptSubtitle))
    builder.setDescription(activity.getString(StringResources.promptDescription))
    // The negative button text is required here, because the builder throws on build when device
    // credentials are not allowed and no negative text is set.
    builder.setConfirmationRequired(true)
    builder.setNegativeButtonText(activity.getString(StringResources.promptPassword))
    return builder.build()
  }

  /**
   * Any non-success result, such as no hardware or nothing enrolled, falls through to the next
   * check. Both levels map to the same value, so callers cannot tell strong from weak.
   */
  fun checkBiometricType(context: Context): BiometricType {
    // Strong biometrics are checked first, then weak ones.
    when (BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)) {
      BiometricManager.BIOMETRIC_SUCCESS -> return BiometricType.BIOMETRIC_SUCCESS
    }

    when (BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK)) {
      BiometricManager.BIOMETRIC_SUCCESS -> return BiometricType.BIOMETRIC_SUCCESS
    }

    return BiometricType.BIOMETRIC_NONE
  }

}
