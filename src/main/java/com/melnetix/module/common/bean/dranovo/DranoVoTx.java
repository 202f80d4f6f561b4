/*
 * Models a transaction request made of a mode string and a nested Tx that holds a fee, a memo, a
 * message list and a signature list, and builds a JSON string from it by hand in toString. That
 * output reads only the first message, the first coin of that message's amount list, the first
 * signature and the first fee coin. Any further entries are left out. Signatures and Pub_Key are
 * plain holders reached through Tx's signature list, and escapeJson is applied to the memo alone.
 */
package com.melnetix.module.common.bean.dranovo;

import com.melnetix.module.common.data.cosmos.crypto.enc.Coin;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Msg;

import java.util.List;

public class DranoVoTx {
    private String mode;
    private Tx tx;

    public String getMode() {
        return mode;
    }

    public Tx getTx() {
        return tx;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTx(Tx tx) {
        this.tx = tx;
    }

    /**
     * Body of the transaction. toString needs tx, fee and the fee's amount list set, and msg,
     * signatures and that amount list non-empty, or it throws a NullPointerException or an
     * IndexOutOfBoundsException.
     */
    public static class Tx {
        private Fee fee;
        private String memo;
        private List<Msg> msg;
        private List<Signatures> signatures;

        public Fee getFee() {
            return fee;
        }

        public String getMemo() {
            return memo;
        }

        public List<Msg> getMsg() {
            return msg;
        }

        public List<Signatures> getSignatures() {
            return signatures;
        }

        public void setFee(Fee fee) {
            this.fee = fee;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMsg(List<Msg> msg) {
            this.msg = msg;
        }

        public void setSignatures(List<Signatures> signatures) {
            this.signatures = signatures;
        }

    }

    public static class Signatures {
        private Pub_Key pub_key;
        private String signature;

        public Pub_Key getPub_key() {
            return pub_key;
        }

        public String getSignature() {
            return signature;
        }

        public void setPub_key(Pub_Key pub_key) {
            this.pub_key = pub_key;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    public static class Pub_Key {
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @Override
    public String toString() {

        // Coins come from the first message only, and only the first of them is written. If that
        // message holds coins [10 a, 5 b], the output lists just 10 a. This list must also be
        // non-empty.
        List<Coin> amounts = tx.msg.get(0).value.amount;

        // Key order is fixed: tx with msgs, signatures, memo and fee, then mode. The array key is
        // "msgs" although the field is named msg. Values are concatenated as they are, except the
        // memo, which is JSON-escaped; a null memo or mode becomes the quoted text "null".
        return "{" +
                "\"tx\":{" +
                "\"msgs\":[{" +
                "\"type\":\"" + tx.msg.get(0).type + "\"," +
                "\"value\":{" +
                "\"amount\":[" +
                "{\"amount\":\"" + amounts.get(0).amount + "\",\"denom\":\"" + amounts.get(0).denom + "\"}" +
                "]," +
                "\"from_address\":\"" + tx.msg.get(0).value.from_address + "\"," +
                "\"to_address\":\"" + tx.msg.get(0).value.to_address + "\"" +
                "}" +
                "}" +
                "]," +
                "\"signatures\":[{" +
                "\"pub_key\":{" +
                "\"type\":\"" + tx.signatures.get(0).getPub_key().getType() + "\"," +
                "\"value\":\"" + tx.signatures.get(0).getPub_key().getValue() + "\"" +
                "}," +
                "\"signature\":\"" + tx.signatures.get(0).getSignature() + "\"" +
                "}]," +
                "\"memo\":\"" + escapeJson(tx.memo) + "\"," +
                "\"fee\":{" +
                "\"amount\":[" +
                "{\"amount\":\"" + tx.fee.amount.get(0).amount + "\",\"denom\":\"" + tx.fee.amount.get(0).denom + "\"}" +
                "]," +
                "\"gas\":\"" + tx.fee.gas + "\"" +
                "}" +
                "}," +
                "\"mode\":\"" + mode + "\"" +
                "}";
    }

    private static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
