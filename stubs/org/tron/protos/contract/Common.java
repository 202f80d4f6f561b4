// Stand-in for the TRON protocol's org.tron.protos.contract.Common (generated code no registry serves): the resource kinds.
package org.tron.protos.contract;

public final class Common {

    private Common() {
    }

    public enum ResourceCode {
        BANDWIDTH(0),
        ENERGY(1);

        private final int number;

        ResourceCode(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public static ResourceCode forNumber(int number) {
            for (ResourceCode code : values()) {
                if (code.number == number) {
                    return code;
                }
            }
            return null;
        }
    }
}
