// Stand-in for io.ipfs.cid.Cid of the IPLD java-cid library (no registry serves it): the multicodec code of a content identifier.
package io.ipfs.cid;

public class Cid {

    public enum Codec {
        DagCbor(0x71);

        public final long type;

        Codec(long type) {
            this.type = type;
        }
    }
}
