// Stand-in for RxHttp's Param classes: a POST request's path, body fields, files and headers.
package rxhttp.wrapper.param

import com.syberix.drug.api.ApiUrl
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.utils.GsonUtil
import java.io.File
import java.net.URLConnection

abstract class Param<P : Param<P>>(val url: String) {
    private val headers = Headers.Builder()
    protected val params = LinkedHashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    private fun self() = this as P

    /**
     * addUnsafeNonAscii lets a non-ASCII header value through, unlike RxHttp's addHeader, which
     * uses OkHttp's checked add and throws on such a value.
     */
    fun addHeader(key: String, value: String): P = self().also { headers.addUnsafeNonAscii(key, value) }

    fun add(key: String, value: Any?): P = self().also { params[key] = value }

    protected abstract fun requestBody(): RequestBody

    // A path gets the base URL read now, so a base set after start-up is used.
    fun buildRequest(): Request = Request.Builder()
        .url(if (url.startsWith("http")) url else ApiUrl.BASE_URL + url)
        .headers(headers.build())
        .post(requestBody())
        .build()
}

class JsonParam(url: String) : Param<JsonParam>(url) {
    override fun requestBody() = GsonUtil.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}

class FormParam(url: String) : Param<FormParam>(url) {
    private val files = ArrayList<Pair<String, File>>()

    fun addFile(key: String, file: File) = also { files.add(key to file) }

    override fun requestBody(): RequestBody {
        if (files.isEmpty()) {
            return FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (k, v) -> if (v != null) body.addFormDataPart(k, v.toString()) }
        files.forEach { (k, f) ->
            val type = (URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream").toMediaType()
            body.addFormDataPart(k, f.name, f.asRequestBody(type))
        }
        return body.build()
    }
}
