/*
 * Models a nested block response: block, then header, then chain_id, height and version. A caller
 * reaches the height through getBlock().getHeader().getHeight(), and every level is null until it
 * is set, so each step can return null.
 */
package com.melnetix.module.common.bean.terra;

public class TerraBlockHeight {

    private BlockInfo block;

    public BlockInfo getBlock() {
        return block;
    }

    public void setBlock(BlockInfo block) {
        this.block = block;
    }


    public static class BlockInfo {
        private HeaderBean header;

        public HeaderBean getHeader() {
            return header;
        }

        public void setHeader(HeaderBean header) {
            this.header = header;
        }

        /**
         * height is the only field here with a setter; chain_id and version have getters only.
         */
        public static class HeaderBean {
            private VersionBean version;
            private String chain_id;
            /**
             * The height is kept as a string, so comparing or adding heights needs a parse first.
             */
            private String height;

            public String getChain_id() {
                return chain_id;
            }

            public String getHeight() {
                return height;
            }

            public VersionBean getVersion() {
                return version;
            }

            public void setHeight(String height) {
                this.height = height;
            }


            public static class VersionBean {

                private String block;


            }
        }
    }

}
