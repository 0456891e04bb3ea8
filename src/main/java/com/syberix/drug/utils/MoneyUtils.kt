package com.syberix.drug.utils

import android.widget.TextView

object MoneyUtils {

    /**
     * 将金额文本设置到 TextView
     *
     * @param fen 金额
     */
    fun setMoneySmart(tv: TextView, fen: String) {
        tv.text = fenToYuanOptimal(fen)
    }

    /**
     * 将带货币符号的金额文本设置到 TextView，如 ¥5000
     *
     * @param fen 金额
     */
    fun setMoneyWithSymbol(tv: TextView, fen: String) {
        tv.text = formatMoneyWithSymbol(fen)
    }

    /**
     * 在金额前添加货币符号
     * @param fen 金额
     * @param symbol 货币符号
     * @return 格式化后的货币字符串
     */
    fun formatMoneyWithSymbol(
        fen: String,
        symbol: String = "¥"
    ): String {
        return "$symbol${fenToYuanOptimal(fen)}"
    }

    /**
     * 返回金额文本，不做换算
     * @param fen 金额
     * @return 金额字符串
     */
    fun fenToYuanOptimal(fen: String): String {
        // Returns the input unchanged, with no conversion. "5000" stays "5000", and
        // formatMoneyWithSymbol gives "¥5000".
        return fen
    }
}
