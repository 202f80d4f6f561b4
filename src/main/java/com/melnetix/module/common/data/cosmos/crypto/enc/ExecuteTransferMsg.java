package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.annotations.SerializedName;

/**
 * The message a token contract executes to transfer an amount to a recipient.
 */
public class ExecuteTransferMsg {

    @SerializedName("transfer")
    private Transfer transfer;

    public Transfer getTransfer() {
        return transfer;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public static class Transfer {
        @SerializedName("recipient")
        private String recipient;
        @SerializedName("amount")
        private String amount;

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
