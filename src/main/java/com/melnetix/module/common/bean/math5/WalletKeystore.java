/*
 * Holds one wallet keystore record and makes it Parcelable so it can be passed between Android
 * components. The record has an id, public key, version, encryption type and sort order. It owns
 * one WalletExtra (name, creation time, chain fields, wallet type, optional Payment, string map)
 * and one WalletCrypto (ciphertext, mac, cipher and kdf strings, plus cipher and KDF parameter
 * objects). Each class writes its fields to a Parcel in a fixed order and reads them back, in the
 * same order, through a protected Parcel constructor reached via its CREATOR. Nested objects go
 * through writeParcelable, so each level hands its children to their own writeToParcel and
 * CREATOR.
 */
package com.melnetix.module.common.bean.math5;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * The own string fields start non-null (id, pubkey, encryptionType), while extra and crypto start
 * null until set or read from a parcel.
 */
public class WalletKeystore implements Parcelable {

    /**
     * Every new instance gets a fresh random UUID string, including one made by the no-arg
     * constructor; setId and the Parcel constructor replace it.
     */
    private String id = UUID.randomUUID().toString();
    /**
     * 钱包扩展字段
     */
    private WalletExtra extra;

    /**
     * 加密信息
     */
    private WalletCrypto crypto;
    /**
     * 公钥
     */
    private String pubkey = "";
    /**
     * 版本号
     */
    private int version = 4;
    /**
     * 加密类型
     */
    private String encryptionType = "";
    /**
     * 排序
     */
    private int sort = 0;

    /**
     * Leaves extra and crypto null, so crypto with its kdfparams must be set before getPasswordKey
     * is called.
     */
    public WalletKeystore() {

    }

    public WalletCrypto getCrypto() {
        return crypto;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public WalletExtra getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    /**
     * Joins the public key and the KDF salt with an underscore, e.g. pubkey "abc" and salt "s1"
     * give "abc_s1". A null crypto or kdfparams throws NullPointerException, while a null pubkey
     * or salt shows up as the text "null".
     */
    public String getPasswordKey() {
        return getPubkey() + "_" + getCrypto().getKdfparams().getSalt();
    }

    public String getPubkey() {
        return pubkey;
    }

    public int getSort() {
        return sort;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Returns true only when extra holds a Payment whose payment string is neither null nor empty.
     * With a null extra, getExtra().getPayment() throws, and the catch turns that into false, so
     * callers always get a boolean.
     */
    public boolean isAddressSupportFreePay() {
        try {
            WalletExtra.Payment payment = getExtra().getPayment();
            return (payment != null && !TextUtils.isEmpty(payment.payment)) ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    public void setCrypto(WalletCrypto crypto) {
        this.crypto = crypto;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setExtra(WalletExtra extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPubkey(String pubkey) {
        this.pubkey = pubkey;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns 0 because none of the parcelled values are file descriptors; the nested classes
     * return 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, extra, crypto, pubkey, version, encryptionType, sort. The Parcel
        // constructor reads in exactly this order, so adding or moving a field means changing
        // both, or later reads pick up the wrong values.
        dest.writeString(this.id);
        // writeParcelable stores the class name with the object and writes a null marker for a
        // null extra or crypto; the matching readParcelable turns that marker back into null.
        dest.writeParcelable(this.extra, flags);
        dest.writeParcelable(this.crypto, flags);
        dest.writeString(this.pubkey);
        dest.writeInt(this.version);
        dest.writeString(this.encryptionType);
        dest.writeInt(this.sort);
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel; the random id from the field
     * initialiser is replaced by the stored one.
     */
    protected WalletKeystore(Parcel in) {
        this.id = in.readString();
        // The nested types' class loaders are passed so readParcelable can locate their CREATOR
        // fields.
        this.extra = in.readParcelable(WalletExtra.class.getClassLoader());
        this.crypto = in.readParcelable(WalletCrypto.class.getClassLoader());
        this.pubkey = in.readString();
        this.version = in.readInt();
        this.encryptionType = in.readString();
        this.sort = in.readInt();
    }

    /**
     * Android calls createFromParcel to unparcel, which delegates to the protected constructor;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<WalletKeystore> CREATOR = new Creator<WalletKeystore>() {
        @Override
        public WalletKeystore createFromParcel(Parcel source) {
            return new WalletKeystore(source);
        }

        @Override
        public WalletKeystore[] newArray(int size) {
            return new WalletKeystore[size];
        }
    };

    /**
     * Per-wallet metadata. Its own write/read order is name, time, chaintype, chainid, wallettype,
     * passwordtext, payment, extra. The passwordtext slot is always written as null, so the plain
     * password never travels in a parcel.
     */
    public static class WalletExtra implements Parcelable {
        /**
         * 钱包名
         */
        private String name = "";
        /**
         * 钱包创建时间
         */
        private String time = String.valueOf(System.currentTimeMillis());
        /**
         * 钱包链类型
         */
        private String chaintype;
        /**
         * 钱包链ID
         */
        private String chainid;
        /**
         * 钱包类型
         */
        private String wallettype;
        /**
         * 钱包明文密码
         */
        private String passwordtext;
        /**
         * 钱包的免费支付信息
         */
        private Payment payment = null;
        /**
         * 钱包的扩展字段
         */
        private HashMap<String, String> extra = new HashMap<>();

        /**
         * Sets the four identity fields only. time keeps its initialiser value, the creation
         * moment in milliseconds as a decimal string; extra stays an empty map; payment and
         * passwordtext stay null.
         */
        public WalletExtra(String name, String chaintype,
                           String chainid, String wallettype) {
            this.name = name;
            this.chaintype = chaintype;
            this.chainid = chainid;
            this.wallettype = wallettype;
        }

        /**
         * Formats chainid, then chaintype, joined by an underscore, e.g. chainid "7" and chaintype
         * "main" give "7_main"; a null part appears as "null".
         */
        public String getChainFlag() {
            return String.format("%s_%s", chainid, chaintype);
        }

        public String getChainid() {
            return chainid;
        }

        public String getChaintype() {
            return chaintype;
        }

        /**
         * Returns the field itself, so changes the caller makes to the map show up in this object
         * and in whatever writeToParcel writes later.
         */
        public HashMap<String, String> getExtra() {
            return extra;
        }

        public String getName() {
            return name;
        }

        public String getPasswordtext() {
            return passwordtext;
        }

        public Payment getPayment() {
            return payment;
        }

        public String getTime() {
            return time;
        }

        public String getWallettype() {
            return wallettype;
        }

        /**
         * Refills this existing instance in the same order as the Parcel constructor. For a parcel
         * written by writeToParcel, passwordtext comes back null and overwrites any value held
         * here.
         */
        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.time = source.readString();
            this.chaintype = source.readString();
            this.chainid = source.readString();
            this.wallettype = source.readString();
            this.passwordtext = source.readString();
            this.payment = source.readParcelable(Payment.class.getClassLoader());
            // readSerializable returns the HashMap that writeSerializable stored; a null map
            // round-trips as null.
            this.extra = (HashMap<String, String>) source.readSerializable();
        }

        public void setChainid(String chainid) {
            this.chainid = chainid;
        }

        public void setChaintype(String chaintype) {
            this.chaintype = chaintype;
        }

        public void setExtra(HashMap<String, String> extra) {
            this.extra = extra;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPasswordtext(String passwordtext) {
            this.passwordtext = passwordtext;
        }

        public void setPayment(Payment payment) {
            this.payment = payment;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWallettype(String wallettype) {
            this.wallettype = wallettype;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.time);
            dest.writeString(this.chaintype);
            dest.writeString(this.chainid);
            dest.writeString(this.wallettype);
            // A value is still written in the sixth position so the eight-step read sequence stays
            // aligned; removing this call would shift payment and extra onto the wrong reads.
            dest.writeString(null);
            dest.writeParcelable(this.payment, flags);
            dest.writeSerializable(this.extra);
        }

        /**
         * Stores the given map reference as it is, so a null argument replaces the default empty
         * map with null; time still comes from the initialiser.
         */
        public WalletExtra(String name, String chaintype, String chainid,
                           String wallettype, HashMap<String, String> extra) {
            this.name = name;
            this.chaintype = chaintype;
            this.chainid = chainid;
            this.wallettype = wallettype;
            this.extra = extra;
        }

        /**
         * Reads the eight slots in write order; time takes the stored value instead of the current
         * clock.
         */
        protected WalletExtra(Parcel in) {
            this.name = in.readString();
            this.time = in.readString();
            this.chaintype = in.readString();
            this.chainid = in.readString();
            this.wallettype = in.readString();
            this.passwordtext = in.readString();
            this.payment = in.readParcelable(Payment.class.getClassLoader());
            this.extra = (HashMap<String, String>) in.readSerializable();
        }

        public static final Creator<WalletExtra> CREATOR = new Creator<WalletExtra>() {
            @Override
            public WalletExtra createFromParcel(Parcel source) {
                return new WalletExtra(source);
            }

            @Override
            public WalletExtra[] newArray(int size) {
                return new WalletExtra[size];
            }
        };

        /**
         * Two strings parcelled in the order payment, deviceTag. isAddressSupportFreePay reads the
         * payment field directly, which the shared top-level class allows, and treats a non-empty
         * value as support.
         */
        public static class Payment implements Parcelable {
            /**
             * 免费支付信息
             */
            private String payment;
            /**
             * 免费支付设备标签
             */
            private String deviceTag;

            public Payment(String payment, String deviceTag) {
                this.payment = payment;
                this.deviceTag = deviceTag;
            }

            public String getDeviceTag() {
                return deviceTag;
            }

            public String getPayment() {
                return payment;
            }

            public void setDeviceTag(String deviceTag) {
                this.deviceTag = deviceTag;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.payment);
                dest.writeString(this.deviceTag);
            }

            protected Payment(Parcel in) {
                this.payment = in.readString();
                this.deviceTag = in.readString();
            }

            /**
             * Unparcels through the protected constructor, which is what readParcelable uses when
             * WalletExtra reads its payment slot.
             */
            public static final Creator<Payment> CREATOR = new Creator<Payment>() {
                @Override
                public Payment createFromParcel(Parcel source) {
                    return new Payment(source);
                }

                @Override
                public Payment[] newArray(int size) {
                    return new Payment[size];
                }
            };
        }
    }

    /**
     * Parcel order is ciphertext, cipherparams, kdf, kdfparams, mac, cipher, and the Parcel
     * constructor mirrors it; the two parameter objects go through writeParcelable and may be
     * null.
     */
    public static class WalletCrypto implements Parcelable {
        private String ciphertext;
        private WalletCipherParams cipherparams;
        private String kdf;
        private WalletKdfParams kdfparams;
        private String mac;
        private String cipher;

        /**
         * Takes every field at once. With no no-arg constructor, an instance comes only from here
         * or from a Parcel.
         */
        public WalletCrypto(String ciphertext,
                            WalletCipherParams cipherparams, String kdf, WalletKdfParams kdfparams,
                            String mac, String cipher) {
            this.ciphertext = ciphertext;
            this.cipherparams = cipherparams;
            this.kdf = kdf;
            this.kdfparams = kdfparams;
            this.mac = mac;
            this.cipher = cipher;
        }

        public String getCipher() {
            return cipher;
        }

        public WalletCipherParams getCipherparams() {
            return cipherparams;
        }

        public String getCiphertext() {
            return ciphertext;
        }

        public String getKdf() {
            return kdf;
        }

        public WalletKdfParams getKdfparams() {
            return kdfparams;
        }

        public String getMac() {
            return mac;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setCipherparams(WalletCipherParams cipherparams) {
            this.cipherparams = cipherparams;
        }

        public void setCiphertext(String ciphertext) {
            this.ciphertext = ciphertext;
        }

        public void setKdf(String kdf) {
            this.kdf = kdf;
        }

        public void setKdfparams(WalletKdfParams kdfparams) {
            this.kdfparams = kdfparams;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ciphertext);
            dest.writeParcelable(this.cipherparams, flags);
            dest.writeString(this.kdf);
            dest.writeParcelable(this.kdfparams, flags);
            dest.writeString(this.mac);
            dest.writeString(this.cipher);
        }

        /**
         * Each nested parameter object is read with its own class loader and comes back null if
         * null was written.
         */
        protected WalletCrypto(Parcel in) {
            this.ciphertext = in.readString();
            this.cipherparams = in.readParcelable(WalletCipherParams.class.getClassLoader());
            this.kdf = in.readString();
            this.kdfparams = in.readParcelable(WalletKdfParams.class.getClassLoader());
            this.mac = in.readString();
            this.cipher = in.readString();
        }

        public static final Creator<WalletCrypto> CREATOR = new Creator<WalletCrypto>() {
            @Override
            public WalletCrypto createFromParcel(Parcel source) {
                return new WalletCrypto(source);
            }

            @Override
            public WalletCrypto[] newArray(int size) {
                return new WalletCrypto[size];
            }
        };

        /**
         * Three strings, iv, type and extra, parcelled in that order. The no-arg constructor
         * leaves all three null so they can be filled through setters.
         */
        public static class WalletCipherParams implements Parcelable {
            /**
             * 加密参数
             */
            private String iv;
            private String type;
            private String extra;

            public WalletCipherParams() {

            }

            public String getExtra() {
                return extra;
            }

            public String getIv() {
                return iv;
            }

            public String getType() {
                return type;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setIv(String iv) {
                this.iv = iv;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.iv);
                dest.writeString(this.type);
                dest.writeString(this.extra);
            }

            /**
             * Sets all three strings at once, as an alternative to the no-arg constructor followed
             * by setters.
             */
            public WalletCipherParams(String iv, String type, String extra) {
                this.iv = iv;
                this.type = type;
                this.extra = extra;
            }

            protected WalletCipherParams(Parcel in) {
                this.iv = in.readString();
                this.type = in.readString();
                this.extra = in.readString();
            }

            public static final Creator<WalletCipherParams> CREATOR = new Creator<WalletCipherParams>() {
                @Override
                public WalletCipherParams createFromParcel(Parcel source) {
                    return new WalletCipherParams(source);
                }

                @Override
                public WalletCipherParams[] newArray(int size) {
                    return new WalletCipherParams[size];
                }
            };
        }

        /**
         * Four ints and the salt string, parcelled in the order r, p, n, dklen, salt. The salt
         * also feeds WalletKeystore.getPasswordKey, so changing it changes that key.
         */
        public static class WalletKdfParams implements Parcelable {
            /**
             * 加密参数
             */
            private int r;
            private int p;
            private int n;
            private int dklen;
            private String salt;

            public WalletKdfParams(int r, int p, int n, int dklen, String salt) {
                this.r = r;
                this.p = p;
                this.n = n;
                this.dklen = dklen;
                this.salt = salt;
            }

            public int getDklen() {
                return dklen;
            }

            public int getN() {
                return n;
            }

            public int getP() {
                return p;
            }

            public int getR() {
                return r;
            }

            public String getSalt() {
                return salt;
            }

            public void setDklen(int dklen) {
                this.dklen = dklen;
            }

            public void setN(int n) {
                this.n = n;
            }

            public void setP(int p) {
                this.p = p;
            }

            public void setR(int r) {
                this.r = r;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Parcel keeps no field tags, only position, so the four writeInt calls and the
                // writeString must stay in step with the four readInt calls and readString in the
                // Parcel constructor.
                dest.writeInt(this.r);
                dest.writeInt(this.p);
                dest.writeInt(this.n);
                dest.writeInt(this.dklen);
                dest.writeString(this.salt);
            }

            protected WalletKdfParams(Parcel in) {
                this.r = in.readInt();
                this.p = in.readInt();
                this.n = in.readInt();
                this.dklen = in.readInt();
                this.salt = in.readString();
            }

            /**
             * createFromParcel is what WalletCrypto's readParcelable reaches for the kdfparams
             * slot; newArray only allocates.
             */
            public static final Creator<WalletKdfParams> CREATOR = new Creator<WalletKdfParams>() {
                @Override
                public WalletKdfParams createFromParcel(Parcel source) {
                    return new WalletKdfParams(source);
                }

                @Override
                public WalletKdfParams[] newArray(int size) {
                    return new WalletKdfParams[size];
                }
            };
        }

    }

}
