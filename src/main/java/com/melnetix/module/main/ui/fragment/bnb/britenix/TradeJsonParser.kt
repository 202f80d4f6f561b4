package com.melnetix.module.main.ui.fragment.bnb.britenix

import com.google.gson.Gson
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade
import rx.functions.Func1

/**
 * A stateless parser that turns the raw response string into BriteNixTrade with a new Gson each
 * call.
 */
internal object TradeJsonParser : Func1<String, BriteNixTrade> {
    override fun call(t: String?): BriteNixTrade {
        return Gson().fromJson(t, BriteNixTrade::class.java)
    }

}
