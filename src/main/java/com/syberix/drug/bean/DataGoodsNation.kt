/*
 * Exposes a named option to the pickerview library as a single-level option entry.
 */
package com.syberix.drug.bean

import org.jaaksi.pickerview.dataset.OptionDataSet

data class DataGoodsNation(
    val id: Int,
    val name: String,// 显示的数据必须用getName
    val flag: String
) : OptionDataSet {
    /**
     * The picker shows name as the label.
     */
    override fun getCharSequence(): CharSequence {
        return name
    }

    /**
     * Returning null means the option has no sub-level.
     */
    override fun getSubs(): MutableList<out OptionDataSet>? {
        return null
    }

    override fun getValue(): String? {
        return name
    }
}
