/*
 * Function-call permission, type 0, whose pack writes, after the type byte, a 16-byte
 * little-endian allowance, a count-prefixed list of method names and a length-prefixed receiver
 * id. Method names are held as NearString wrappers so that the writer's putCollection can pack
 * them. setMethodNames builds that wrapper list from plain strings, and unpack reads the fields in
 * pack order before passing the names to it.
 */
package com.melnetix.module.common.bean.near;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class NearAccessKeyFunctionCallPermission extends NearAccessKeyPermission {

    private BigInteger allowance;

    private List<NearString> methodNames;

    private String receiverId;

    public NearAccessKeyFunctionCallPermission(BigInteger allowance, List<String> methodNames, String receiverId) {
        this.methodNames = new ArrayList<>();
        this.type = 0x0;
        this.allowance = allowance;
        // Goes through setMethodNames, so a null or empty list becomes an empty wrapper list
        // rather than null.
        this.setMethodNames(methodNames);
        this.receiverId = receiverId;
    }

    public BigInteger getAllowance() {
        return allowance;
    }

    public List<NearString> getMethodNames() {
        return methodNames;
    }

    public String getReceiverId() {
        return receiverId;
    }

    @Override
    public void pack(NearType.Writer w)  {
        super.pack(w);
        // putUInt128LE throws if the allowance needs more than 16 bytes, and fails on a null
        // allowance.
        w.putUInt128LE(allowance);
        w.putCollection(methodNames);
        w.putString(receiverId);
    }

    public void setAllowance(BigInteger allowance) {
        this.allowance = allowance;
    }

    public void setMethodNames(List<String> methodNames) {
        List<NearString>  collectionMethodNames=new ArrayList<>();
        if(methodNames!=null&&!methodNames.isEmpty()){
            for(String methodName:methodNames){
                collectionMethodNames.add(new NearString(methodName));
            }
        }
        this.methodNames = collectionMethodNames;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    @Override
    public void unpack(NearType.Reader r) throws NearType.InsufficientBytesException {
        super.unpack(r);
        this.allowance = r.getUInt128LE();
        List<String> names = new ArrayList<>();
        // The count is a 4-byte little-endian int, and a zero or negative count reads no names.
        for (int count = r.getIntLE(); count > 0; count--) {
            names.add(r.getString());
        }
        this.setMethodNames(names);
        this.receiverId = r.getString();
    }

    /**
     * Inner, non-static class, so each NearString is tied to an enclosing permission instance.
     */
    public class NearString implements NearType.Packer{

        String methodName;

        public NearString(String string) {
            methodName = string;
        }

        @Override
        public void pack(NearType.Writer w)  {
            w.putString(methodName);
        }

    }
}
