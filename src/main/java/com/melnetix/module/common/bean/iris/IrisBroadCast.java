package com.melnetix.module.common.bean.iris;

public class IrisBroadCast {
}
