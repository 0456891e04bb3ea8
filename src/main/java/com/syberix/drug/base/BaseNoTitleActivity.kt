/*
 * Activities subclassing this inflate their ViewBinding as content, get a transparent status bar
 * with dark icons, then run initData.
 */
package com.syberix.drug.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.syberix.drug.R
import com.gyf.immersionbar.ImmersionBar

abstract class BaseNoTitleActivity<T: ViewBinding>(private val inflater: (LayoutInflater) -> T ) : ParentActivity() {


    /**
     * JvmName renames the getter so it doesn't clash with the explicit getBinding() below.
     */
    @get:JvmName("binding") lateinit var binding: T

    fun getBinding(): T = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全面屏
        binding= inflater(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)

                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init()

        // Runs after the content view and status bar are set, so subclasses can use binding.
        initData()
    }

    /**
     * 获取数据
     */
    protected abstract fun  initData()

}
