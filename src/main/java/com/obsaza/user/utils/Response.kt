package com.obsaza.user.utils

/** State of a sign-in step emitted by the auth repository. */
sealed class Response<out T> {
    object Loading : Response<Nothing>()
    data class Success<out T>(val data: T?) : Response<T>()
    data class Failure(val e: Exception) : Response<Nothing>()
}
