package com.melnetix.module.common.bean.nas;

public class NasErrorKeystore {
    private String a;
    private String b;
    private String c;
    private NasErrorKeystore.DBean d;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public NasErrorKeystore.DBean getD() {
        return d;
    }

    public static class DBean {
        private String b;
        private String f;
        private String g;
        private String d;
        private String a;
        private NasErrorKeystore.DBean.CBean c;
        private NasErrorKeystore.DBean.EBean e;

        public String getB() {
            return b;
        }

        public String getF() {
            return f;
        }

        public String getG() {
            return g;
        }

        public String getD() {
            return d;
        }

        public String getA() {
            return a;
        }

        public NasErrorKeystore.DBean.CBean getC() {
            return c;
        }

        public NasErrorKeystore.DBean.EBean getE() {
            return e;
        }

        public static class CBean {
            private String a;

            public String getA() {
                return a;
            }
        }

        public static class DItemBean {
        }

        public static class EBean {
            private String a;
            private String f;
            private String c;
            private String e;
            private String d;
            private String b;

            public String getA() {
                return a;
            }

            public String getF() {
                return f;
            }

            public String getC() {
                return c;
            }

            public String getE() {
                return e;
            }

            public String getD() {
                return d;
            }

            public String getB() {
                return b;
            }

            public static class DItemBean {
            }

            public static class EItemBean {
            }
        }
    }
}
