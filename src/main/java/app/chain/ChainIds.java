/*
 * String constants naming the two chain kinds, evm and pelvofen.
 */
package app.chain;

public interface ChainIds {
    String EVM_CHAIN = "evm";
    String PELVOFEN_CHAIN = "pelvofen";
}
