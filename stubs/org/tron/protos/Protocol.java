// Stand-in for the TRON protocol messages org.tron.protos.Protocol (generated code no registry serves): transaction, account, transaction info.
package org.tron.protos;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Protocol {

    private Protocol() {
    }

    interface Encodable {
        void writeTo(CodedOutputStream out) throws IOException;
    }

    static byte[] encode(Encodable message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            message.writeTo(out);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static ByteString bytes(byte[] value) {
        return value == null || value.length == 0 ? ByteString.EMPTY : ByteString.copyFrom(value);
    }

    static byte[] array(ByteString value) {
        return value == null ? new byte[0] : value.toByteArray();
    }

    static void writeBytes(CodedOutputStream out, int field, byte[] value) throws IOException {
        if (value != null && value.length > 0) {
            out.writeByteArray(field, value);
        }
    }

    static void writeLong(CodedOutputStream out, int field, long value) throws IOException {
        if (value != 0) {
            out.writeInt64(field, value);
        }
    }

    static InvalidProtocolBufferException invalid(IOException e) {
        return e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException) e
                : new InvalidProtocolBufferException(e);
    }

    public static final class Transaction implements Encodable {

        private raw rawData;
        private List<byte[]> signature = new ArrayList<>();

        private Transaction() {
        }

        public raw getRawData() {
            return rawData != null ? rawData : raw.getDefaultInstance();
        }

        public List<ByteString> getSignatureList() {
            List<ByteString> list = new ArrayList<>();
            if (signature != null) {
                for (byte[] s : signature) {
                    list.add(bytes(s));
                }
            }
            return Collections.unmodifiableList(list);
        }

        public int getSignatureCount() {
            return signature == null ? 0 : signature.size();
        }

        public ByteString getSignature(int index) {
            return bytes(signature.get(index));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.rawData = rawData;
            if (signature != null) {
                builder.signature.addAll(signature);
            }
            return builder;
        }

        public static Transaction getDefaultInstance() {
            return new Transaction();
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            if (rawData != null) {
                out.writeByteArray(1, rawData.toByteArray());
            }
            if (signature != null) {
                for (byte[] s : signature) {
                    out.writeByteArray(2, s);
                }
            }
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public ByteString toByteString() {
            return ByteString.copyFrom(toByteArray());
        }

        public int getSerializedSize() {
            return toByteArray().length;
        }

        public static Transaction parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(data.toByteArray());
        }

        public static Transaction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Transaction message = new Transaction();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1:
                            message.rawData = raw.parseFrom(in.readByteArray());
                            break;
                        case 2:
                            message.signature.add(in.readByteArray());
                            break;
                        default:
                            in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return message;
        }

        public static final class Builder {

            private raw rawData;
            private final List<byte[]> signature = new ArrayList<>();

            private Builder() {
            }

            public raw getRawData() {
                return rawData != null ? rawData : raw.getDefaultInstance();
            }

            public Builder setRawData(raw value) {
                rawData = value;
                return this;
            }

            public Builder setRawData(raw.Builder value) {
                rawData = value.build();
                return this;
            }

            public Builder addSignature(ByteString value) {
                signature.add(value.toByteArray());
                return this;
            }

            public Builder setSignature(int index, ByteString value) {
                signature.set(index, value.toByteArray());
                return this;
            }

            public Builder clearSignature() {
                signature.clear();
                return this;
            }

            public int getSignatureCount() {
                return signature.size();
            }

            public Transaction build() {
                Transaction message = new Transaction();
                message.rawData = rawData;
                message.signature.addAll(signature);
                return message;
            }
        }

        public static final class Contract implements Encodable {

            public enum ContractType {
                TransferContract(1),
                TransferAssetContract(2),
                FreezeBalanceContract(3),
                UnfreezeBalanceContract(4),
                ExchangeTransactionContract(5),
                TriggerSmartContract(6);

                private final int number;

                ContractType(int number) {
                    this.number = number;
                }

                public int getNumber() {
                    return number;
                }

                public static ContractType forNumber(int number) {
                    for (ContractType type : values()) {
                        if (type.number == number) {
                            return type;
                        }
                    }
                    return null;
                }
            }

            private ContractType type;
            private String parameterTypeUrl = "";
            private byte[] parameterValue = new byte[0];

            private Contract() {
            }

            public ContractType getType() {
                return type;
            }

            public Any getParameter() {
                return Any.newBuilder()
                        .setTypeUrl(parameterTypeUrl == null ? "" : parameterTypeUrl)
                        .setValue(bytes(parameterValue))
                        .build();
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static Contract getDefaultInstance() {
                return new Contract();
            }

            @Override
            public void writeTo(CodedOutputStream out) throws IOException {
                if (type != null) {
                    out.writeEnum(1, type.getNumber());
                }
                out.writeByteArray(2, getParameter().toByteArray());
            }

            public byte[] toByteArray() {
                return encode(this);
            }

            public static Contract parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Contract message = new Contract();
                CodedInputStream in = CodedInputStream.newInstance(data);
                try {
                    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 1:
                                message.type = ContractType.forNumber(in.readEnum());
                                break;
                            case 2:
                                Any parameter = Any.parseFrom(in.readByteArray());
                                message.parameterTypeUrl = parameter.getTypeUrl();
                                message.parameterValue = parameter.getValue().toByteArray();
                                break;
                            default:
                                in.skipField(tag);
                        }
                    }
                } catch (IOException e) {
                    throw invalid(e);
                }
                return message;
            }

            public static final class Builder {

                private ContractType type;
                private Any parameter = Any.getDefaultInstance();

                private Builder() {
                }

                public Builder setType(ContractType value) {
                    type = value;
                    return this;
                }

                public Builder setParameter(Any value) {
                    parameter = value;
                    return this;
                }

                public Contract build() {
                    Contract message = new Contract();
                    message.type = type;
                    message.parameterTypeUrl = parameter.getTypeUrl();
                    message.parameterValue = parameter.getValue().toByteArray();
                    return message;
                }
            }
        }

        public static final class raw implements Encodable {

            private List<Contract> contract = new ArrayList<>();
            private byte[] refBlockBytes = new byte[0];
            private byte[] refBlockHash = new byte[0];
            private long expiration;
            private long timestamp;
            private long feeLimit;

            private raw() {
            }

            public List<Contract> getContractList() {
                return contract == null ? Collections.<Contract>emptyList() : Collections.unmodifiableList(contract);
            }

            public int getContractCount() {
                return contract == null ? 0 : contract.size();
            }

            public Contract getContract(int index) {
                return contract.get(index);
            }

            public ByteString getRefBlockBytes() {
                return bytes(refBlockBytes);
            }

            public ByteString getRefBlockHash() {
                return bytes(refBlockHash);
            }

            public long getExpiration() {
                return expiration;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public long getFeeLimit() {
                return feeLimit;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public Builder toBuilder() {
                Builder builder = new Builder();
                if (contract != null) {
                    builder.contract.addAll(contract);
                }
                builder.refBlockBytes = refBlockBytes;
                builder.refBlockHash = refBlockHash;
                builder.expiration = expiration;
                builder.timestamp = timestamp;
                builder.feeLimit = feeLimit;
                return builder;
            }

            public static raw getDefaultInstance() {
                return new raw();
            }

            @Override
            public void writeTo(CodedOutputStream out) throws IOException {
                if (contract != null) {
                    for (Contract c : contract) {
                        out.writeByteArray(1, c.toByteArray());
                    }
                }
                writeBytes(out, 2, refBlockBytes);
                writeBytes(out, 3, refBlockHash);
                writeLong(out, 4, expiration);
                writeLong(out, 5, timestamp);
                writeLong(out, 6, feeLimit);
            }

            public byte[] toByteArray() {
                return encode(this);
            }

            public ByteString toByteString() {
                return ByteString.copyFrom(toByteArray());
            }

            public static raw parseFrom(byte[] data) throws InvalidProtocolBufferException {
                raw message = new raw();
                CodedInputStream in = CodedInputStream.newInstance(data);
                try {
                    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 1:
                                message.contract.add(Contract.parseFrom(in.readByteArray()));
                                break;
                            case 2:
                                message.refBlockBytes = in.readByteArray();
                                break;
                            case 3:
                                message.refBlockHash = in.readByteArray();
                                break;
                            case 4:
                                message.expiration = in.readInt64();
                                break;
                            case 5:
                                message.timestamp = in.readInt64();
                                break;
                            case 6:
                                message.feeLimit = in.readInt64();
                                break;
                            default:
                                in.skipField(tag);
                        }
                    }
                } catch (IOException e) {
                    throw invalid(e);
                }
                return message;
            }

            public static final class Builder {

                private final List<Contract> contract = new ArrayList<>();
                private byte[] refBlockBytes = new byte[0];
                private byte[] refBlockHash = new byte[0];
                private long expiration;
                private long timestamp;
                private long feeLimit;

                private Builder() {
                }

                public Builder addContract(Contract value) {
                    contract.add(value);
                    return this;
                }

                public Builder setRefBlockBytes(ByteString value) {
                    refBlockBytes = array(value);
                    return this;
                }

                public Builder setRefBlockHash(ByteString value) {
                    refBlockHash = array(value);
                    return this;
                }

                public Builder setExpiration(long value) {
                    expiration = value;
                    return this;
                }

                public Builder setTimestamp(long value) {
                    timestamp = value;
                    return this;
                }

                public Builder setFeeLimit(long value) {
                    feeLimit = value;
                    return this;
                }

                public raw build() {
                    raw message = new raw();
                    message.contract.addAll(contract);
                    message.refBlockBytes = refBlockBytes;
                    message.refBlockHash = refBlockHash;
                    message.expiration = expiration;
                    message.timestamp = timestamp;
                    message.feeLimit = feeLimit;
                    return message;
                }
            }
        }
    }

    public static final class Account implements Encodable {

        private byte[] accountName = new byte[0];
        private long balance;
        private List<Frozen> frozen = new ArrayList<>();
        private AccountResource accountResource;
        private Map<String, Long> assetV2 = new LinkedHashMap<>();
        private long createTime;

        private Account() {
        }

        public ByteString getAccountName() {
            return bytes(accountName);
        }

        public long getBalance() {
            return balance;
        }

        public List<Frozen> getFrozenList() {
            return frozen == null ? Collections.<Frozen>emptyList() : Collections.unmodifiableList(frozen);
        }

        public AccountResource getAccountResource() {
            return accountResource != null ? accountResource : AccountResource.getDefaultInstance();
        }

        public Map<String, Long> getAssetV2Map() {
            return assetV2 == null ? Collections.<String, Long>emptyMap() : Collections.unmodifiableMap(assetV2);
        }

        public long getCreateTime() {
            return createTime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Account getDefaultInstance() {
            return new Account();
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            writeBytes(out, 1, accountName);
            writeLong(out, 2, balance);
            if (frozen != null) {
                for (Frozen f : frozen) {
                    out.writeByteArray(3, f.toByteArray());
                }
            }
            if (accountResource != null) {
                out.writeByteArray(4, accountResource.toByteArray());
            }
            if (assetV2 != null) {
                for (final Map.Entry<String, Long> entry : new TreeMap<>(assetV2).entrySet()) {
                    out.writeByteArray(5, encode(new Encodable() {
                        @Override
                        public void writeTo(CodedOutputStream entryOut) throws IOException {
                            entryOut.writeString(1, entry.getKey());
                            writeLong(entryOut, 2, entry.getValue() == null ? 0 : entry.getValue());
                        }
                    }));
                }
            }
            writeLong(out, 6, createTime);
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public ByteString toByteString() {
            return ByteString.copyFrom(toByteArray());
        }

        public static Account parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Account message = new Account();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1:
                            message.accountName = in.readByteArray();
                            break;
                        case 2:
                            message.balance = in.readInt64();
                            break;
                        case 3:
                            message.frozen.add(Frozen.parseFrom(in.readByteArray()));
                            break;
                        case 4:
                            message.accountResource = AccountResource.parseFrom(in.readByteArray());
                            break;
                        case 5:
                            CodedInputStream entry = CodedInputStream.newInstance(in.readByteArray());
                            String key = "";
                            long value = 0;
                            for (int t = entry.readTag(); t != 0; t = entry.readTag()) {
                                switch (WireFormat.getTagFieldNumber(t)) {
                                    case 1:
                                        key = entry.readString();
                                        break;
                                    case 2:
                                        value = entry.readInt64();
                                        break;
                                    default:
                                        entry.skipField(t);
                                }
                            }
                            message.assetV2.put(key, value);
                            break;
                        case 6:
                            message.createTime = in.readInt64();
                            break;
                        default:
                            in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return message;
        }

        public static final class Builder {

            private byte[] accountName = new byte[0];
            private long balance;
            private final List<Frozen> frozen = new ArrayList<>();
            private AccountResource accountResource;
            private final Map<String, Long> assetV2 = new LinkedHashMap<>();
            private long createTime;

            private Builder() {
            }

            public Builder setAccountName(ByteString value) {
                accountName = array(value);
                return this;
            }

            public Builder setBalance(long value) {
                balance = value;
                return this;
            }

            public Builder addFrozen(Frozen value) {
                frozen.add(value);
                return this;
            }

            public Builder setAccountResource(AccountResource value) {
                accountResource = value;
                return this;
            }

            public Builder putAssetV2(String key, long value) {
                assetV2.put(key, value);
                return this;
            }

            public Builder setCreateTime(long value) {
                createTime = value;
                return this;
            }

            public Account build() {
                Account message = new Account();
                message.accountName = accountName;
                message.balance = balance;
                message.frozen.addAll(frozen);
                message.accountResource = accountResource;
                message.assetV2.putAll(assetV2);
                message.createTime = createTime;
                return message;
            }
        }

        public static final class Frozen implements Encodable {

            private long frozenBalance;
            private long expireTime;

            private Frozen() {
            }

            public long getFrozenBalance() {
                return frozenBalance;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static Frozen getDefaultInstance() {
                return new Frozen();
            }

            @Override
            public void writeTo(CodedOutputStream out) throws IOException {
                writeLong(out, 1, frozenBalance);
                writeLong(out, 2, expireTime);
            }

            public byte[] toByteArray() {
                return encode(this);
            }

            public static Frozen parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Frozen message = new Frozen();
                CodedInputStream in = CodedInputStream.newInstance(data);
                try {
                    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 1:
                                message.frozenBalance = in.readInt64();
                                break;
                            case 2:
                                message.expireTime = in.readInt64();
                                break;
                            default:
                                in.skipField(tag);
                        }
                    }
                } catch (IOException e) {
                    throw invalid(e);
                }
                return message;
            }

            public static final class Builder {

                private long frozenBalance;
                private long expireTime;

                private Builder() {
                }

                public Builder setFrozenBalance(long value) {
                    frozenBalance = value;
                    return this;
                }

                public Builder setExpireTime(long value) {
                    expireTime = value;
                    return this;
                }

                public Frozen build() {
                    Frozen message = new Frozen();
                    message.frozenBalance = frozenBalance;
                    message.expireTime = expireTime;
                    return message;
                }
            }
        }

        public static final class AccountResource implements Encodable {

            private Frozen frozenBalanceForEnergy;

            private AccountResource() {
            }

            public boolean hasFrozenBalanceForEnergy() {
                return frozenBalanceForEnergy != null;
            }

            public Frozen getFrozenBalanceForEnergy() {
                return frozenBalanceForEnergy != null ? frozenBalanceForEnergy : Frozen.getDefaultInstance();
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static AccountResource getDefaultInstance() {
                return new AccountResource();
            }

            @Override
            public void writeTo(CodedOutputStream out) throws IOException {
                if (frozenBalanceForEnergy != null) {
                    out.writeByteArray(1, frozenBalanceForEnergy.toByteArray());
                }
            }

            public byte[] toByteArray() {
                return encode(this);
            }

            public static AccountResource parseFrom(byte[] data) throws InvalidProtocolBufferException {
                AccountResource message = new AccountResource();
                CodedInputStream in = CodedInputStream.newInstance(data);
                try {
                    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                        if (WireFormat.getTagFieldNumber(tag) == 1) {
                            message.frozenBalanceForEnergy = Frozen.parseFrom(in.readByteArray());
                        } else {
                            in.skipField(tag);
                        }
                    }
                } catch (IOException e) {
                    throw invalid(e);
                }
                return message;
            }

            public static final class Builder {

                private Frozen frozenBalanceForEnergy;

                private Builder() {
                }

                public Builder setFrozenBalanceForEnergy(Frozen value) {
                    frozenBalanceForEnergy = value;
                    return this;
                }

                public AccountResource build() {
                    AccountResource message = new AccountResource();
                    message.frozenBalanceForEnergy = frozenBalanceForEnergy;
                    return message;
                }
            }
        }
    }

    public static final class TransactionInfo implements Encodable {

        private long fee;

        private TransactionInfo() {
        }

        public long getFee() {
            return fee;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static TransactionInfo getDefaultInstance() {
            return new TransactionInfo();
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            writeLong(out, 1, fee);
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public static TransactionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            TransactionInfo message = new TransactionInfo();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    if (WireFormat.getTagFieldNumber(tag) == 1) {
                        message.fee = in.readInt64();
                    } else {
                        in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return message;
        }

        public static final class Builder {

            private long fee;

            private Builder() {
            }

            public Builder setFee(long value) {
                fee = value;
                return this;
            }

            public TransactionInfo build() {
                TransactionInfo message = new TransactionInfo();
                message.fee = fee;
                return message;
            }
        }
    }
}
