package com.tellelio.petting.bean.address

import org.jaaksi.pickerview.dataset.OptionDataSet

/**
 * A province of assets/address.json: its name and its cities, the picker's first level.
 */
class Province(val name: String = "", val city: List<City>? = null) : OptionDataSet {
    override fun getCharSequence(): CharSequence = name

    override fun getValue(): String = name

    override fun getSubs(): List<City>? = city
}
