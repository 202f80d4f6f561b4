/*
 * Base permission holding only a type tag, written and read as a single byte; subclasses may
 * append fields after it.
 */
package com.melnetix.module.common.bean.near;

public class NearAccessKeyPermission implements NearType.Packer, NearType.Unpacker {

    public int type;

    @Override
    public void pack(NearType.Writer w)  {
        w.put((byte)type);
    }

    @Override
    public void unpack(NearType.Reader r) throws NearType.InsufficientBytesException {
        type = r.get();
    }

}
