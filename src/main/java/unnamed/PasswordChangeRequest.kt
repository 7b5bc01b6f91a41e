package unnamed

/**
 * The current and the new password of a password change.
 */
data class PasswordChangeRequest(val currentPassword: String?, val newPassword: String?)
