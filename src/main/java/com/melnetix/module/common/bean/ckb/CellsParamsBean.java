package com.melnetix.module.common.bean.ckb;

import com.google.gson.annotations.SerializedName;
import com.melnetix.module.common.bean.ckb.type.Script;

public class CellsParamsBean {
    private Script script;
    @SerializedName("script_type")
    private String scriptType;

    public void setScript(Script script) {
        this.script = script;
    }

    public void setScriptType(String scriptType) {
        this.scriptType = scriptType;
    }
}
