/*
 * Nested holders that mirror a block response: a block id with a hash and a part-set header, and a
 * block whose header carries chain_id, height and version.
 */
package com.melnetix.module.common.bean.iris;

public class IrisBlockLatest {

    private BlockIdBean block_id;
    private BlockBean block;

    public BlockIdBean getBlock_id() {
        return block_id;
    }

    public BlockBean getBlock() {
        return block;
    }

    public static class BlockIdBean {

        private String hash;
        private PartsBean part_set_header;

        public static class PartsBean {

            private Integer total;
            private String hash;
        }
    }

    public static class BlockBean {
        private HeaderBean header;

        public HeaderBean getHeader() {
            return header;
        }

        public static class HeaderBean {

            private String chain_id;
            /**
             * Kept as a String, so callers must parse it before comparing heights numerically.
             */
            private String height;

            private VersionBean version;

            public String getChain_id() {
                return chain_id;
            }

            public String getHeight() {
                return height;
            }

            public VersionBean getVersion() {
                return version;
            }

            public static class VersionBean {
                private String block;
            }
        }
    }
}
