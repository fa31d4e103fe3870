package com.norvolin.taskassistant.data.entities

/**
 * Class for data in communication between repository, view models and UI.
 * Helps to distinguish between different cases(response from server vs failed attempt to connect to server).
 * Distinguishes between non-empty data and data when internet communication error occurred.
 */
data class StatusAwareData<T>(val status: Int, val data: T) {

    /**
     * Status is a plain Int, so error() may also carry an HTTP status code such as 404 instead of
     * one of these constants.
     */
    companion object {
        /**
         *  There is data available from server or db and there is no communication error.
         */
        const val STATUS_OK = 1

        /**
         *  Communication with server is ok but server data is empty.
         */
        const val STATUS_EMPTY = 2

        /**
         *  Communication with server failed and error occurred.
         */
        const val STATUS_ERROR = 3

        fun <T> success(data: T): StatusAwareData<T> {
            return StatusAwareData(STATUS_OK, data)
        }

        /**
         * Data is kept even on error so callers can still show local database content alongside
         * the failure status.
         */
        fun <T> error(status: Int, data: T): StatusAwareData<T> {
            return StatusAwareData(status, data)
        }
    }
}
