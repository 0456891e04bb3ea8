// Stand-in for rxlife-rxjava3: results arrive on the main thread and the stream is disposed when its owner is destroyed.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Gives a plain Observable and takes no event argument, so disposal always comes at ON_DESTROY;
 * rxlife's lifeOnMain gives an ObservableLife instead, which can only be subscribed to.
 */
fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): Observable<T> =
    observeOn(AndroidSchedulers.mainThread()).lift { LifeObserver(owner.lifecycle, it) }

private class LifeObserver<T : Any>(private val lifecycle: Lifecycle, private val downstream: Observer<in T>) :
    Observer<T>, Disposable, LifecycleEventObserver {
    @Volatile
    private var upstream: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        upstream = d
        onMain { if (lifecycle.currentState == Lifecycle.State.DESTROYED) dispose() else if (!d.isDisposed) lifecycle.addObserver(this) }
        downstream.onSubscribe(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dispose()
    }

    override fun onNext(t: T) = downstream.onNext(t)

    override fun onError(e: Throwable) {
        removeObserver()
        downstream.onError(e)
    }

    override fun onComplete() {
        removeObserver()
        downstream.onComplete()
    }

    override fun dispose() {
        upstream?.dispose()
        removeObserver()
    }

    override fun isDisposed() = upstream?.isDisposed ?: false

    private fun removeObserver() = onMain { lifecycle.removeObserver(this) }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
