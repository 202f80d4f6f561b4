/*
 * Turns a memo string into instruction data with no account entries. The memo's bytes are the
 * whole payload, with no length prefix, and memo must be set through the String constructor before
 * pack is called.
 */
package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SolanaTokenMemoTransfer extends SolanaInstructionData {

    private String memo;

    public SolanaTokenMemoTransfer() {
    }

    @Override
    public List<SolanaTransaction.Keys> getKeys() {
        return new ArrayList<>();
    }

    @Override
    public void pack(SolanaType.Writer writer) {
        char[] charArray = this.memo.toCharArray();
        Charset utf8 = StandardCharsets.UTF_8;
        CharBuffer chars = CharBuffer.allocate(charArray.length);
        chars.put(charArray);
        ((Buffer) chars).flip();
        // getBytes() uses the default charset, which is UTF-8 on Android; for example, "hi" gives
        // 2 bytes.
        writer.putBytes(chars.toString().getBytes());
    }

    public SolanaTokenMemoTransfer(String memo) {
        this.memo = memo;
    }


    @Override
    public String getProgramId() {
        return "";
    }
}
