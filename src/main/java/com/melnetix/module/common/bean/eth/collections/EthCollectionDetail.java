/*
 * Groups one asset with its event list and links. Unlike its asset and links, this class is not
 * Parcelable, so only those parts, not the whole detail, can go into a Parcel.
 */
package com.melnetix.module.common.bean.eth.collections;

import java.util.List;

public class EthCollectionDetail {

    private EthCollectionAsset asset;
    private List<EthCollectionEvent> events;
    private EthCollectionLink links;

    public EthCollectionAsset getAsset() {
        return asset;
    }

    public List<EthCollectionEvent> getEvents() {
        return events;
    }

    public EthCollectionLink getLinks() {
        return links;
    }

    public void setAsset(EthCollectionAsset asset) {
        this.asset = asset;
    }

    public void setEvents(List<EthCollectionEvent> events) {
        this.events = events;
    }

    public void setLinks(EthCollectionLink links) {
        this.links = links;
    }
}
