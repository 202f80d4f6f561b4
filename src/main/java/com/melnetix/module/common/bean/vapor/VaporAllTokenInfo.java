package com.melnetix.module.common.bean.vapor;

public class VaporAllTokenInfo {
}
