/*
 * Base for every action: pack writes the type field as one byte, and subclasses append their own
 * fields after it. toKey and toValue return empty strings unless a subclass overrides them.
 */
package com.melnetix.module.common.bean.near.action;

import com.melnetix.module.common.bean.near.NearType;

public class NearAction implements NearType.Packer, NearType.Unpacker {

    public int type;

    @Override
    public void pack(NearType.Writer writer) {
        writer.put((byte) type);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        this.type = reader.get();
    }

    public String toKey() {
        return "";
    }

    public String toValue() {
        return "";
    }



}
