/*
 * Turns error code strings into a closed set of error values: each known code has a singleton
 * object, and any other string is kept inside UNKNOWN_ERROR.
 */
package com.taptap.sdk.common.network.throwable

sealed interface ApiErr {
    val err: String

    object JSON_PARSE_ERROR : ApiErr {
        override val err: String
            get()= "json parse error"
    }

    object ERROR_SERVER_ERROR : ApiErr {
        override val err: String
            get() = "server_error"
    }

    object ERROR_BUSINESS_ERROR : ApiErr {
        override val err: String
            get() = "business_code_error"
    }

    object INVALID_TIME : ApiErr {
        override val err: String
            get() = "invalid_time"
    }

    object INVALID_CLIENT : ApiErr {
        override val err: String
            get() = "invalid_client"
    }

    object INVALID_REQUEST : ApiErr {
        override val err: String
            get() = "invalid_request"
    }

    object INVALID_GRANT : ApiErr {
        override val err: String
            get() = "invalid_grant"
    }

    /**
     * As a data class, two instances with the same text are equal, so callers can compare them by
     * value.
     */
    data class UNKNOWN_ERROR(override val err: String) : ApiErr

    companion object {
        /**
         * Only these six objects can come back from from, and matching is exact and
         * case-sensitive.
         */
        private val DEFINED = listOf(
            ERROR_SERVER_ERROR,
            ERROR_BUSINESS_ERROR,
            INVALID_TIME,
            INVALID_CLIENT,
            INVALID_REQUEST,
            INVALID_GRANT
        )

        /**
         * Builds a map keyed by err on each call, so "invalid_grant" yields INVALID_GRANT, while
         * "expired" yields UNKNOWN_ERROR("expired").
         */
        fun from(error: String): ApiErr =
            DEFINED.associateBy { it.err }[error]
                ?: UNKNOWN_ERROR(error)
    }
}
