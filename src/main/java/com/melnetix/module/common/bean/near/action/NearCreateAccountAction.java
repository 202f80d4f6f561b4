/*
 * Create-account action, type 0, with no body: pack writes only the type byte and unpack reads
 * nothing, because the caller has already consumed that byte.
 */
package com.melnetix.module.common.bean.near.action;

import com.melnetix.module.common.bean.near.NearType;

public class NearCreateAccountAction extends NearAction  {

    public NearCreateAccountAction() {
        this.type = 0;
    }

    @Override
    public void pack(NearType.Writer writer) {
        super.pack(writer);
    }

    @Override
    public String toKey() {
        return "CreateAccount";
    }


    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
    }
}
