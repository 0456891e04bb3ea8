package com.tellelio.petting.bean.address

import org.jaaksi.pickerview.dataset.OptionDataSet

/**
 * A city of assets/address.json with its districts; a district is a City without an area list.
 */
class City(val name: String = "", val area: List<City>? = null) : OptionDataSet {
    override fun getCharSequence(): CharSequence = name

    override fun getValue(): String = name

    override fun getSubs(): List<City>? = area
}
