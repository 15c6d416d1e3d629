/*
 * Carries a status with optional data and message, built through the companion factories.
 */
package resource

/** A value that is loading, loaded, or failed with a message. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    val isSuccessful: Boolean
        get() = status == Status.SUCCESS

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * JvmOverloads lets Java callers such as ApiCallback call error with just a message.
         */
        @JvmOverloads
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
