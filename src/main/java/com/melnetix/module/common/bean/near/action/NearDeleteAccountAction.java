/*
 * Delete-account action, type 7, whose only field is a beneficiary id written as a string after
 * the type byte.
 */
package com.melnetix.module.common.bean.near.action;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.near.NearType;

import java.util.HashMap;

public class NearDeleteAccountAction extends NearAction {

    private String beneficiaryId;

    public NearDeleteAccountAction() {
        this.type = 7;
    }

    public String getBeneficiaryId() {
        return this.beneficiaryId;
    }


    public void pack(NearType.Writer writer) {
        super.pack(writer);
        // Written through putString; unpack reads it back with getString at the same position.
        writer.putString(this.beneficiaryId);

    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }


    /**
     * Produces a JSON object with the single key "beneficiaryId".
     */
    public String toValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("beneficiaryId",this.beneficiaryId);
        return new Gson().toJson(map);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        this.beneficiaryId = reader.getString();
    }

    /**
     * Sets type 7 and the beneficiary in one step.
     */
    public NearDeleteAccountAction(String beneficiaryId) {
        this.type = 7;
        this.beneficiaryId = beneficiaryId;
    }

    public String toKey() {
        return "DeleteAccount";
    }


}
