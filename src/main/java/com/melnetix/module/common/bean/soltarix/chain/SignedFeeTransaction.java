package com.melnetix.module.common.bean.soltarix.chain;

import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import java.util.ArrayList;
import java.util.List;

public class SignedFeeTransaction {
    private ArrayList<Object> transaction_extensions;
    private String expiration;
    private String ref_block_num;
    private String ref_block_prefix;
    private String fee;
    private List<Action> context_free_actions;
    private List<Action> actions;

    public void setTransaction_extensions(ArrayList<Object> transaction_extensions) {
        this.transaction_extensions = transaction_extensions;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setRef_block_num(String ref_block_num) {
        this.ref_block_num = ref_block_num;
    }

    public void setRef_block_prefix(String ref_block_prefix) {
        this.ref_block_prefix = ref_block_prefix;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setContext_free_actions(List<Action> context_free_actions) {
        this.context_free_actions = context_free_actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }
}
