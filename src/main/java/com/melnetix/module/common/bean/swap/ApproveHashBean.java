/*
 * Holds one approval record: a numeric id, a chain type and address, a token contract address and
 * an approval hash. It can be filled all at once by the constructor or one field at a time through
 * the setters.
 */
package com.melnetix.module.common.bean.swap;

public class ApproveHashBean {
        private String approveHash;
        private String chainAddress;
        private String chainType;
        private Long id;

        private String tokenContractAddress;

    /**
     * The parameters run id, chainType, chainAddress, tokenContractAddress, approveHash, which
     * differs from the field order, so positional calls must follow this list.
     */
    public ApproveHashBean(Long id, String chainType, String chainAddress, String tokenContractAddress, String approveHash) {
        this.id = id;
        this.chainType = chainType;
        this.chainAddress = chainAddress;
        this.tokenContractAddress = tokenContractAddress;
        this.approveHash = approveHash;
    }

    /**
     * Leaves every field null, including the boxed id, so getId returns null until setId is
     * called.
     */
    public ApproveHashBean() {
    }

    public String getApproveHash() {
        return approveHash;
    }

    public String getChainAddress() {
        return chainAddress;
    }

    public String getChainType() {
        return chainType;
    }

    public Long getId() {
        return id;
    }

    public String getTokenContractAddress() {
        return tokenContractAddress;
    }

    public void setApproveHash(String approveHash) {
        this.approveHash = approveHash;
    }

    public void setChainAddress(String chainAddress) {
        this.chainAddress = chainAddress;
    }

    public void setChainType(String chainType) {
        this.chainType = chainType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTokenContractAddress(String tokenContractAddress) {
        this.tokenContractAddress = tokenContractAddress;
    }
}
