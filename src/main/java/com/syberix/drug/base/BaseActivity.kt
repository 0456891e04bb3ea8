/*
 * Wraps each subclass screen in a shared base layout that holds a status bar view, a title bar and
 * a container. `onCreate` sets the title bar's left button to finish the activity and applies a
 * dark-font status bar through `ImmersionBar`. It then inflates the subclass binding with the
 * constructor's inflater, adds its root to the container and calls `initData`. `binding` and
 * `baseTitleBar` are `lateinit`, so they can be read only once `onCreate` has set them.
 */
package com.syberix.drug.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.syberix.drug.R
import com.syberix.drug.utils.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

abstract class BaseActivity<T : ViewBinding>(private val inflater: (LayoutInflater) -> T) :
    ParentActivity() {
    /**
     * `JvmName` gives the property getter a different JVM name, so it does not clash with the
     * explicit `getBinding()` that has the same signature.
     */
    @get:JvmName("binding") lateinit var binding: T
    protected lateinit var statusView: View //状态栏
    @get:JvmName("baseTitleBar") protected lateinit var baseTitleBar: TitleBar //titlebar

    // Java-style accessors, as subclasses call them.
    fun getBinding(): T = binding
    protected fun getBaseTitleBar(): TitleBar = baseTitleBar

    /**
     * 将子类的布局放入带标题栏的基础布局中
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var baseView = LayoutInflater.from(this).inflate(R.layout.activity_base_layout, null)
        baseTitleBar = baseView.findViewById(R.id.base_title);
        baseTitleBar!!.setLineVisible(false)
        baseTitleBar!!.setChildHorizontalPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f))
        baseTitleBar!!.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })

        var bottomLayout = baseView.findViewById<FrameLayout>(R.id.bottom_layout)

        statusView = baseView.findViewById(R.id.status_view)

        ImmersionBar.with(this).statusBarView(statusView).statusBarDarkFont(true).init();

        // The binding must be set before `initData`, because subclasses read it there.
        binding = inflater(layoutInflater)
        bottomLayout.addView(binding.root);
        setContentView(baseView);

        initData()
    }

    protected abstract fun initData()
}
