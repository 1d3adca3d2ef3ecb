package com.android.example.github.api

import retrofit2.Response

/**
 * The outcome of one API call: its body, no body, or the error text the server sent.
 */
sealed class ApiResponse<T> {
    companion object {
        /**
         * A throwable without a message falls back to its toString, so errorMessage is never null.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> = ApiErrorResponse(error.message ?: error.toString())

        fun <T> create(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            return when {
                !response.isSuccessful -> ApiErrorResponse(
                    response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: response.message())
                // A successful response without a body, such as 204, becomes ApiEmptyResponse.
                body == null -> ApiEmptyResponse()
                else -> ApiSuccessResponse(body)
            }
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
