package com.dorvano.biometriclogin.biometric

/*
 * Result of checking whether biometric authentication can be used.
 */
enum class BiometricType {
    /**
     * Only this value lets bind and detach show a prompt.
     */
    BIOMETRIC_SUCCESS,
    BIOMETRIC_NONE
}
