package com.melnetix.module.common.bean;

public class KeyStoreBean {
    private String version;
    private String address;
    private KeyStoreBean.CryptoBean crypto;

    public String getVersion() {
        return version;
    }

    public String getAddress() {
        return address;
    }

    public KeyStoreBean.CryptoBean getCrypto() {
        return crypto;
    }

    public static class CryptoBean {
        private String cipher;
        private String ciphertext;
        private String kdf;
        private KeyStoreBean.CryptoBean.CipherparamsBean cipherparams;
        private KeyStoreBean.CryptoBean.KdfparamsBean kdfparams;
        private String mac;

        public String getCipher() {
            return cipher;
        }

        public String getCiphertext() {
            return ciphertext;
        }

        public String getKdf() {
            return kdf;
        }

        public KeyStoreBean.CryptoBean.CipherparamsBean getCipherparams() {
            return cipherparams;
        }

        public KeyStoreBean.CryptoBean.KdfparamsBean getKdfparams() {
            return kdfparams;
        }

        public String getMac() {
            return mac;
        }

        public static class CipherparamsBean {
            private String iv;
            private String encryptiontext;
            private String ciphertext;
            private String cipheriv;
            private String encryptioniv;

            public String getIv() {
                return iv;
            }

            public String getEncryptiontext() {
                return encryptiontext;
            }

            public String getCiphertext() {
                return ciphertext;
            }

            public String getCipheriv() {
                return cipheriv;
            }

            public String getEncryptioniv() {
                return encryptioniv;
            }
        }

        public static class KdfparamsBean {
            private String salt;
            private int dklen;
            private int n;
            private String p;
            private String r;
            private int c;

            public String getSalt() {
                return salt;
            }

            public int getDklen() {
                return dklen;
            }

            public int getN() {
                return n;
            }

            public String getP() {
                return p;
            }

            public String getR() {
                return r;
            }

            public int getC() {
                return c;
            }
        }
    }
}
