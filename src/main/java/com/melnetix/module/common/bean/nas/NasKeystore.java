package com.melnetix.module.common.bean.nas;

public class NasKeystore {
    private String address;
    private String version;
    private String id;
    private NasKeystore.CryptoBean crypto;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCrypto(NasKeystore.CryptoBean crypto) {
        this.crypto = crypto;
    }

    public static class CryptoBean {
        private NasKeystore.CryptoBean.CipherparamsBean cipherparams;
        private NasKeystore.CryptoBean.KdfparamsBean kdfparams;
        private String ciphertext;
        private String mac;
        private String machash;
        private String cipher;
        private String kdf;

        public void setCipherparams(NasKeystore.CryptoBean.CipherparamsBean cipherparams) {
            this.cipherparams = cipherparams;
        }

        public void setKdfparams(NasKeystore.CryptoBean.KdfparamsBean kdfparams) {
            this.kdfparams = kdfparams;
        }

        public void setCiphertext(String ciphertext) {
            this.ciphertext = ciphertext;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMachash(String machash) {
            this.machash = machash;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setKdf(String kdf) {
            this.kdf = kdf;
        }

        public static class CipherparamsBean {
            private String iv;

            public void setIv(String iv) {
                this.iv = iv;
            }
        }

        public static class KdfparamsBean {
            private String dklen;
            private String c;
            private String n;
            private String p;
            private String r;
            private String salt;

            public void setDklen(String dklen) {
                this.dklen = dklen;
            }

            public void setC(String c) {
                this.c = c;
            }

            public void setN(String n) {
                this.n = n;
            }

            public void setP(String p) {
                this.p = p;
            }

            public void setR(String r) {
                this.r = r;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }
        }
    }
}
