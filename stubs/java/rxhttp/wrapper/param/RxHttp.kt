// Stand-in for the class rxhttp-compiler generates (rxhttp.wrapper.param.RxHttp) for the app's ResponseParser.
package rxhttp.wrapper.param

import com.google.gson.reflect.TypeToken
import com.syberix.drug.api.ResponseParser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.parse.Parser
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RxHttp private constructor(val param: Param<*>) {

    fun add(key: String, value: Any?) = apply { param.add(key, value) }

    fun addFile(key: String, file: File) = apply { (param as FormParam).addFile(key, file) }

    // The call runs on an io thread; disposing cancels it.
    fun <T : Any> toObservable(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        try {
            RxHttpPlugins.onParamAssembly(param)
            val call = RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest())
            emitter.setCancellable(call::cancel)
            // With debug on, this stub logs only this line and the status line, unlike RxHttp,
            // which also logs the request's headers and parameters and the response body.
            RxHttpPlugins.log("--> POST ${call.request().url}")
            val result = call.execute().use {
                RxHttpPlugins.log("<-- ${it.code} ${call.request().url}")
                parser.onParse(it)
            }
            emitter.onNext(result)
            emitter.onComplete()
        } catch (t: Throwable) {
            emitter.tryOnError(t)
        }
    }.subscribeOn(Schedulers.io())

    fun <T : Any> toObservableResponse(type: Class<T>): Observable<T> = toObservable(ResponseParser(type))

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T : Any> toObservableResponse(): Observable<T> = toObservable(ResponseParser(typeOf<T>().javaType))

    fun <T : Any> toObservableResponseList(type: Class<T>): Observable<MutableList<T>> =
        toObservable(ResponseParser(TypeToken.getParameterized(List::class.java, type).type))

    inline fun <reified T : Any> toObservableResponseList(): Observable<MutableList<T>> = toObservableResponseList(T::class.java)

    companion object {
        @JvmStatic
        fun postJson(url: String) = RxHttp(JsonParam(url))

        @JvmStatic
        fun postForm(url: String) = RxHttp(FormParam(url))
    }
}

/** Adds the field only when [isAdd] is true. */
fun RxHttp.add(key: String, value: Any?, isAdd: Boolean) = if (isAdd) add(key, value) else this
