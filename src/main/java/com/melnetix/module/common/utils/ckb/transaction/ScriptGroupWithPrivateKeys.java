package com.melnetix.module.common.utils.ckb.transaction;

import java.util.List;

public class ScriptGroupWithPrivateKeys {

    public ScriptGroup scriptGroup;
    public List<String> privateKeys;

    public ScriptGroupWithPrivateKeys(ScriptGroup scriptGroup, List<String> privateKeys) {
        this.scriptGroup = scriptGroup;
        this.privateKeys = privateKeys;
    }
}
