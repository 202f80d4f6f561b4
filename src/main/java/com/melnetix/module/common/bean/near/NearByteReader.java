package com.melnetix.module.common.bean.near;

public class NearByteReader {
    private byte[] arg;

    public NearByteReader() {
    }

    public NearByteReader(byte[] arg) {
        this.arg = arg;
    }
}
