/*
 * Adapts a bank name to the picker's OptionDataSet: the name serves as both displayed text and
 * value, and no sub-options are returned.
 */
package com.syberix.drug.bean

import org.jaaksi.pickerview.dataset.OptionDataSet

data class DataChooseBank(val bankName: String) : OptionDataSet{
    override fun getCharSequence(): CharSequence? {
        return bankName
    }

    override fun getValue(): String? {
        return bankName
    }

    override fun getSubs(): MutableList<OptionDataSet?>? {
        return null
    }

}
