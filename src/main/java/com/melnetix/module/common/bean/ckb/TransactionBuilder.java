package com.melnetix.module.common.bean.ckb;

import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.ckb.type.OutPoint;
import com.melnetix.module.common.bean.ckb.type.Witness;
import com.melnetix.module.common.bean.ckb.type.cell.CellDep;
import com.melnetix.module.common.bean.ckb.type.cell.CellInput;
import com.melnetix.module.common.bean.ckb.type.cell.CellOutput;
import com.melnetix.module.common.bean.ckb.type.transaction.Transaction;
import com.melnetix.module.common.utils.ckb.service.Api;
import com.melnetix.module.common.utils.ckb.utils.Serializer;

import org.web3j.utils.Numeric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TransactionBuilder {
    private final List<CellDep> cellDeps = new ArrayList<>();
    private final List<CellInput> inputs = new ArrayList<>();
    private List<CellOutput> outputs = new ArrayList<>();
    private final List<String> witnesses = new ArrayList<>();

    /**
     * The secp256k1 lock's cells come in as one dep group: output 0 of the genesis block's second
     * transaction.
     */
    public TransactionBuilder(Api api) throws IOException {
        JsonObject genesis = api.getBlockByNumber("0x0");
        OutPoint outPoint = new OutPoint();
        outPoint.txHash = genesis.getAsJsonArray("transactions").get(1).getAsJsonObject().get("hash").getAsString();
        outPoint.index = "0x0";
        cellDeps.add(new CellDep(outPoint, CellDep.DEP_GROUP));
    }

    public void addInputs(List<CellInput> cellInputs) {
        inputs.addAll(cellInputs);
    }

    public void addOutputs(List<CellOutput> cellOutputs) {
        outputs.addAll(cellOutputs);
    }

    public void setOutputs(List<CellOutput> outputs) {
        this.outputs = outputs;
    }

    /** A Witness goes in as WitnessArgs with its lock; a hex string goes in as those bytes. */
    public void addWitness(Object witness) {
        if (witness instanceof Witness) {
            witnesses.add(Numeric.toHexString(Serializer.witnessArgs(Numeric.hexStringToByteArray(((Witness) witness).lock))));
        } else {
            witnesses.add((String) witness);
        }
    }

    public Transaction buildTx() {
        Transaction tx = new Transaction();
        tx.cellDeps.addAll(cellDeps);
        tx.inputs.addAll(inputs);
        tx.outputs.addAll(outputs);
        for (int i = 0; i < outputs.size(); i++) {
            tx.outputsData.add("0x");
        }
        tx.witnesses.addAll(witnesses);
        return tx;
    }
}
