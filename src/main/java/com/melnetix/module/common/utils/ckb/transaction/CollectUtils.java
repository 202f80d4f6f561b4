package com.melnetix.module.common.utils.ckb.transaction;

import com.melnetix.module.common.bean.ckb.type.cell.CellOutput;
import com.melnetix.module.common.utils.ckb.service.Api;

import org.web3j.utils.Numeric;

import java.util.ArrayList;
import java.util.List;

public class CollectUtils {

    private final Api api;

    public CollectUtils(Api api) {
        this.api = api;
    }

    /** One output per receiver, then a change output of zero capacity to the change address. */
    public List<CellOutput> generateOutputs(List<Receiver> receivers, String changeAddress) {
        List<CellOutput> outputs = new ArrayList<>();
        for (Receiver receiver : receivers) {
            outputs.add(new CellOutput(Numeric.toHexStringWithPrefix(receiver.capacity),
                    LockUtils.generateLockScriptWithAddress(receiver.address)));
        }
        outputs.add(new CellOutput("0x0", LockUtils.generateLockScriptWithAddress(changeAddress)));
        return outputs;
    }
}
