package com.syberix.drug.api

import com.google.gson.annotations.SerializedName

/**
 * The backend's reply envelope: code 0 is success, data holds the payload, message (sent as both
 * "message" and "msg") explains a failure.
 */
class Response<T>(
    var code: Int = 0,
    @SerializedName(value = "message", alternate = ["msg"])
    var message: String? = null,
    var data: T? = null,
)
