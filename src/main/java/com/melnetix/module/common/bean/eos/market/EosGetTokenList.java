package com.melnetix.module.common.bean.eos.market;

public class EosGetTokenList {
}
