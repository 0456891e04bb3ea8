/*
 * Income and expenses strings together with a month_data list of DataBillItem entries.
 */
package com.syberix.drug.bean

import java.util.ArrayList

data class DataBillList(val income: String, val expenses: String, val month_data: ArrayList<DataBillItem>)
