/*
 * Gives fragments a ViewBinding that is inflated by a constructor-supplied function and released
 * when the view is destroyed. initData runs on every view creation, lazyLoadData runs once on the
 * first resume, and show/hide transactions are forwarded to onVisible and onInvisible. EventBus
 * helpers register and unregister only when needed.
 */
package com.syberix.drug.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

//fragment实现懒加载
abstract class BaseFragment<T : ViewBinding>(

   private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    /**
     * Set true on the first onResume and never reset.
     */
    private var isViewPrepare = false
    /**
     * Never reset in onDestroyView, so a recreated view does not trigger lazyLoadData again for
     * the same instance.
     */
    private var hasLoadData = false

    private var _binding: T? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView.
     */
    val binding: T get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passes false for attach because the fragment manager adds the returned root itself.
        _binding = this.inflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Fires only on show/hide transactions, not on resume or pause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        isViewPrepare = true
        lazyLoadDataIfPrepared()
    }

    private fun lazyLoadDataIfPrepared() {
        if (isViewPrepare && !hasLoadData) {
            lazyLoadData()
            // The flag is set after the call, so if lazyLoadData throws, the next resume retries
            // it.
            hasLoadData = true
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping destroyed views alive.
        _binding = null
    }


    //获取数据
    abstract fun initData()

    protected open fun lazyLoadData() {}

    protected open fun onVisible() {}

    protected open fun onInvisible() {}




    /**************事件*************/

    /**
     * 注册事件
     */
    fun registerEvent(context: Any) {
        // The check avoids the EventBusException that a double register throws.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context)
        }
    }

    /**
     * 解绑事件
     */
    fun unRegisterEvent(context: Any) {
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context)
        }
    }

}
