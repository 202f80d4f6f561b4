/*
 * Describes one supported blockchain: its key, short name, display name, numeric type, three
 * Android resource ids for its icons, the system code that picks its router path, and whether
 * cross import is allowed. Instances are plain mutable holders, built either through the full
 * constructors or empty and then filled by setters. defInit supplies an Ethereum default with
 * system SETH.
 */
package com.melnetix.module.common.bean.configs;

import app.resources.R;

public class BlockChainBean {


    /**
     * Stored in whatever case it was given; only the getter upper-cases it.
     */
    private String blockChainKey;
    private String blockChain;
    private String blockChainName;
    /**
     * Treated as 1-based by getActiveWalletType.
     */
    private int blockChainType;
    private int blockChainIconLogo;
    private int blockChainIconGrey;
    private int blcckChainIconHighlight;
    private String blockSystem;
    private boolean isCrossImport;

    /**
     * Leaves every field at its default, so blockChainKey stays null until setBlockChainKey is
     * called, and getBlockChainKey would throw before then.
     */
    public BlockChainBean() {
    }

    /**
     * Goes through the nine-argument constructor, so cross import is true; type 1 makes
     * getActiveWalletType return 0.
     */
    public static BlockChainBean defInit() {
        return new BlockChainBean("ETH", "eth", "Ethereum", 1, R.mipmap.eth_logo, R.drawable.ic_eth_icon_grey, R.drawable.ic_eth_icon_highlight, "SETH", true);
    }

    /**
     * Shifts the 1-based type to a 0-based index, e.g. type 1 gives 0; a type of 0 gives -1.
     */
    public int getActiveWalletType() {
        return this.blockChainType - 1;
    }

    public int getBlcckChainIconHighlight() {
        return blcckChainIconHighlight;
    }

    public String getBlockChain() {
        return blockChain;
    }

    public int getBlockChainIconGrey() {
        return blockChainIconGrey;
    }

    public int getBlockChainIconLogo() {
        return blockChainIconLogo;
    }

    /**
     * Upper-cases on every call, so a key stored as "eth" reads back as "ETH"; a null key raises
     * NullPointerException here.
     */
    public String getBlockChainKey() {
        return blockChainKey.toUpperCase();
    }

    public String getBlockChainName() {
        return blockChainName;
    }

    public int getBlockChainType() {
        return blockChainType;
    }

    public String getBlockSystem() {
        return blockSystem;
    }

    /**
     * Maps SCOSMOS to cosmos, DALRITOR to dalritor, SDOT to pelvofen and SETH to eth. Any other
     * system, including null, falls back to blockChain, except DranoVo's key "okchainex", whose
     * screens are routed under dranovo.
     */
    public String getBlockchainRouterPath() {
        return "okchainex".equals(blockChain) ? "dranovo" : "SCOSMOS".equals(blockSystem) ? "cosmos" : "DALRITOR".equals(blockSystem) ? "dalritor" : "SDOT".equals(blockSystem) ? "pelvofen" : "SETH".equals(blockSystem) ? "eth" : blockChain;
    }

    /**
     * True only for an exact, case-sensitive "SEOS"; a null system gives false.
     */
    public boolean isAccountSystem() {
        return "SEOS".equals(blockSystem);
    }

    public boolean isCrossImport() {
        return isCrossImport;
    }

    public void setBlcckChainIconHighlight(int blcckChainIconHighlight) {
        this.blcckChainIconHighlight = blcckChainIconHighlight;
    }

    public void setBlockChain(String blockChain) {
        this.blockChain = blockChain;
    }

    public void setBlockChainIconGrey(int blockChainIconGrey) {
        this.blockChainIconGrey = blockChainIconGrey;
    }

    public void setBlockChainIconLogo(int blockChainIconLogo) {
        this.blockChainIconLogo = blockChainIconLogo;
    }

    public void setBlockChainKey(String blockChainKey) {
        this.blockChainKey = blockChainKey;
    }

    public void setBlockChainName(String blockChainName) {
        this.blockChainName = blockChainName;
    }

    public void setBlockChainType(int blockChainType) {
        this.blockChainType = blockChainType;
    }

    public void setBlockSystem(String blockSystem) {
        this.blockSystem = blockSystem;
    }

    public void setCrossImport(boolean crossImport) {
        isCrossImport = crossImport;
    }

    /**
     * Delegates with isCrossImport false, so chains built this way are not cross-importable unless
     * setCrossImport is called later.
     */
    public BlockChainBean(String blockChainKey, String blockChain, String blockChainName, int blockChainType, int blockChainIconLogo, int blockChainIconGrey, int blcckChainIconHighlight, String blockSystem) {
        this(blockChainKey, blockChain, blockChainName, blockChainType, blockChainIconLogo, blockChainIconGrey, blcckChainIconHighlight, blockSystem, false);
    }

    public BlockChainBean(String blockChainKey, String blockChain, String blockChainName, int blockChainType, int blockChainIconLogo, int blockChainIconGrey, int blcckChainIconHighlight, String blockSystem, boolean isCrossImport) {
        this.blockChainKey = blockChainKey;
        this.blockChain = blockChain;
        this.blockChainName = blockChainName;
        this.blockChainType = blockChainType;
        this.blockChainIconLogo = blockChainIconLogo;
        this.blockChainIconGrey = blockChainIconGrey;
        this.blcckChainIconHighlight = blcckChainIconHighlight;
        this.blockSystem = blockSystem;
        this.isCrossImport = isCrossImport;
    }
}
