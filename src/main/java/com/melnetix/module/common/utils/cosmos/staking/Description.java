package com.melnetix.module.common.utils.cosmos.staking;

import java.util.ArrayList;
import java.util.List;

import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;

/**
 * Five free-text validator fields, encoded as a flat list of raw string bytes.
 */
public class Description {

    private String moniker;
    private String identity;
    private String website;
    private String securityContact;
    private String details;

    /**
     * Leaves every field null. All five must be set before toRlpList, because RlpString.create
     * dereferences each string. Use "" for a blank field.
     */
    public Description() {

    }

    /**
     * Setter for property 'details'.
     *
     * @param details Value to set for property 'details'.
     */
    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Setter for property 'identity'.
     *
     * @param identity Value to set for property 'identity'.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Setter for property 'moniker'.
     *
     * @param moniker Value to set for property 'moniker'.
     */
    public void setMoniker(String moniker) {
        this.moniker = moniker;
    }

    /**
     * Getter for property 'moniker'.
     *
     * @return Value for property 'moniker'.
     */
    public String getMoniker() {
        return moniker;
    }

    /**
     * Setter for property 'website'.
     *
     * @param website Value to set for property 'website'.
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Getter for property 'website'.
     *
     * @return Value for property 'website'.
     */
    public String getWebsite() {
        return website;
    }

    /**
     * Setter for property 'securityContact'.
     *
     * @param securityContact Value to set for property 'securityContact'.
     */
    public void setSecurityContact(String securityContact) {
        this.securityContact = securityContact;
    }

    public Description(String moniker, String identity, String website, String securityContact, String details) {
        this.moniker = moniker;
        this.identity = identity;
        this.website = website;
        this.securityContact = securityContact;
        this.details = details;
    }

    /**
     * The order moniker, identity, website, security contact, details is the wire order.
     */
    public List<RlpType> toRlpList() {
        List<RlpType> form = new ArrayList<>();

        form.add(RlpString.create(getMoniker()));
        form.add(RlpString.create(getIdentity()));
        form.add(RlpString.create(getWebsite()));
        form.add(RlpString.create(getSecurityContact()));
        form.add(RlpString.create(getDetails()));

        return form;
    }

    /**
     * Getter for property 'details'.
     *
     * @return Value for property 'details'.
     */
    public String getDetails() {
        return details;
    }

    /**
     * Getter for property 'identity'.
     *
     * @return Value for property 'identity'.
     */
    public String getIdentity() {
        return identity;
    }

    /**
     * Getter for property 'securityContact'.
     *
     * @return Value for property 'securityContact'.
     */
    public String getSecurityContact() {
        return securityContact;
    }
}
