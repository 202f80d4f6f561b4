/*
 * Full-access permission: packs only the type byte 1, with no further fields.
 */
package com.melnetix.module.common.bean.near;

public class NearAccessKeyFullAccessPermission extends NearAccessKeyPermission {

    public NearAccessKeyFullAccessPermission() {
        this.type = 0x1;
    }

    @Override
    public void pack(NearType.Writer w) {
        super.pack(w);
    }
}
