// Stands in for the action code operations.
package authbridge;

public enum ActionCodeOperation {
    PASSWORD_RESET,
    VERIFY_EMAIL,
    RECOVER_EMAIL,
    EMAIL_SIGN_IN,
    VERIFY_AND_CHANGE_EMAIL,
    REVERT_SECOND_FACTOR_ADDITION
}
