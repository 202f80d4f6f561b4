package com.melnetix.module.common.utils.ckb.utils;

import com.melnetix.module.common.bean.ckb.type.OutPoint;
import com.melnetix.module.common.bean.ckb.type.Script;
import com.melnetix.module.common.bean.ckb.type.cell.CellDep;
import com.melnetix.module.common.bean.ckb.type.cell.CellInput;
import com.melnetix.module.common.bean.ckb.type.cell.CellOutput;
import com.melnetix.module.common.bean.ckb.type.transaction.Transaction;

import org.web3j.utils.Numeric;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** Molecule encoding of CKB transactions, as hashed for the transaction id and signed. */
public class Serializer {

    public static byte[] uint32(long value) {
        byte[] out = new byte[4];
        for (int i = 0; i < 4; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    public static byte[] uint64(BigInteger value) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = value.shiftRight(8 * i).byteValue();
        }
        return out;
    }

    private static BigInteger number(String hex) {
        return hex == null || hex.isEmpty() || hex.equals("0x") ? BigInteger.ZERO : Numeric.toBigInt(hex);
    }

    private static byte[] concat(List<byte[]> parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    public static byte[] fixVec(List<byte[]> items) {
        List<byte[]> parts = new ArrayList<>();
        parts.add(uint32(items.size()));
        parts.addAll(items);
        return concat(parts);
    }

    public static byte[] bytes(byte[] value) {
        List<byte[]> parts = new ArrayList<>();
        parts.add(uint32(value.length));
        parts.add(value);
        return concat(parts);
    }

    /** A table, and a dynvec, share this layout: total size, one offset per item, the items. */
    public static byte[] table(List<byte[]> fields) {
        int header = 4 + 4 * fields.size();
        int total = header;
        for (byte[] field : fields) {
            total += field.length;
        }
        List<byte[]> parts = new ArrayList<>();
        parts.add(uint32(total));
        int offset = header;
        for (byte[] field : fields) {
            parts.add(uint32(offset));
            offset += field.length;
        }
        parts.addAll(fields);
        return concat(parts);
    }

    private static byte hashType(String hashType) {
        if ("type".equals(hashType)) {
            return 1;
        }
        if ("data1".equals(hashType)) {
            return 2;
        }
        return 0;
    }

    public static byte[] script(Script script) {
        List<byte[]> fields = new ArrayList<>();
        fields.add(Numeric.hexStringToByteArray(script.codeHash));
        fields.add(new byte[]{hashType(script.hashType)});
        fields.add(bytes(Numeric.hexStringToByteArray(script.args)));
        return table(fields);
    }

    public static byte[] outPoint(OutPoint outPoint) {
        List<byte[]> parts = new ArrayList<>();
        parts.add(Numeric.hexStringToByteArray(outPoint.txHash));
        parts.add(uint32(number(outPoint.index).longValue()));
        return concat(parts);
    }

    public static byte[] cellInput(CellInput input) {
        List<byte[]> parts = new ArrayList<>();
        parts.add(uint64(number(input.getSince())));
        parts.add(outPoint(input.getPreviousOutput()));
        return concat(parts);
    }

    public static byte[] cellDep(CellDep dep) {
        List<byte[]> parts = new ArrayList<>();
        parts.add(outPoint(dep.outPoint));
        parts.add(new byte[]{(byte) (CellDep.DEP_GROUP.equals(dep.depType) ? 1 : 0)});
        return concat(parts);
    }

    public static byte[] cellOutput(CellOutput output) {
        List<byte[]> fields = new ArrayList<>();
        fields.add(uint64(number(output.capacity)));
        fields.add(script(output.lock));
        fields.add(output.type == null ? new byte[0] : script(output.type));
        return table(fields);
    }

    public static byte[] rawTransaction(Transaction tx) {
        List<byte[]> deps = new ArrayList<>();
        for (CellDep dep : tx.cellDeps) {
            deps.add(cellDep(dep));
        }
        List<byte[]> headerDeps = new ArrayList<>();
        for (String headerDep : tx.headerDeps) {
            headerDeps.add(Numeric.hexStringToByteArray(headerDep));
        }
        List<byte[]> inputs = new ArrayList<>();
        for (CellInput input : tx.inputs) {
            inputs.add(cellInput(input));
        }
        List<byte[]> outputs = new ArrayList<>();
        for (CellOutput output : tx.outputs) {
            outputs.add(cellOutput(output));
        }
        List<byte[]> outputsData = new ArrayList<>();
        for (String data : tx.outputsData) {
            outputsData.add(bytes(Numeric.hexStringToByteArray(data)));
        }
        List<byte[]> fields = new ArrayList<>();
        fields.add(uint32(number(tx.version).longValue()));
        fields.add(fixVec(deps));
        fields.add(fixVec(headerDeps));
        fields.add(fixVec(inputs));
        fields.add(table(outputs));
        fields.add(table(outputsData));
        return table(fields);
    }

    /** WitnessArgs with only its lock set; a null lock leaves the field empty. */
    public static byte[] witnessArgs(byte[] lock) {
        List<byte[]> fields = new ArrayList<>();
        fields.add(lock == null ? new byte[0] : bytes(lock));
        fields.add(new byte[0]);
        fields.add(new byte[0]);
        return table(fields);
    }

    public static String transactionHash(Transaction tx) {
        return Numeric.toHexString(Blake2b.digest(rawTransaction(tx)));
    }
}
