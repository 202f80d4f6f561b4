/*
 * Holds one network entry for display: name, description, icon URL, network identifier and an
 * integer sort order, set either through the full constructor or one setter at a time.
 */
package com.melnetix.module.common.data.db.model;

public class NetworkInfoBean {

    public NetworkInfoBean() {
    }

    private String name;

    /**
     * Starts as an empty string, so a bean from the no-argument constructor has a non-null
     * description; the setter and the full constructor can still store null.
     */
    private String description = "";

    private String iconUrl;
    private String network;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    private int sortOrder;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public NetworkInfoBean(String name, String description, String network, String iconUrl, int sortOrder) {
        this.name = name;
        this.description = description;
        this.network = network;
        this.iconUrl = iconUrl;
        this.sortOrder = sortOrder;
    }
}
