package com.melnetix.module.common.bean.near;

public class NearNonceAndHeight {
}
