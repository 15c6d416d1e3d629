package form

/**
 * The form keys (UserInfo's JSON names) the server rejected.
 */
class ValidationErrors(val invalidFields: List<String>)
