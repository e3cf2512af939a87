/*
 * Holds the install attribution as eight string fields: device id, tracker token and name,
 * network, campaign, ad group, creative and click label. The bean only stores and returns these
 * values with no checks, so any field left unset reads back as null.
 */
package com.app.model;

import java.io.Serializable;

/**
 * The install attribution Adjust reports, sent to the server with InstallSourceAttrRequest.
 */
public class InstallSourceInfo implements Serializable {
    /**
     * Kept fixed so serialized copies stay readable after the class changes.
     */
    private static final long serialVersionUID = 12029218415015L;

    /**
     * The device id of the attribution; the other seven fields describe the tracker and campaign.
     */
    private String adid;
    private String trackerToken;
    private String trackerName;
    private String network;
    private String campaign;
    private String adgroup;
    private String creative;
    private String clickLabel;

    /**
     * A public no-argument constructor, so the bean can be created empty and filled through its
     * setters.
     */
    public InstallSourceInfo() {
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getTrackerToken() {
        return trackerToken;
    }

    public void setTrackerToken(String trackerToken) {
        this.trackerToken = trackerToken;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getAdgroup() {
        return adgroup;
    }

    public void setAdgroup(String adgroup) {
        this.adgroup = adgroup;
    }

    public String getCreative() {
        return creative;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public String getClickLabel() {
        return clickLabel;
    }

    public void setClickLabel(String clickLabel) {
        this.clickLabel = clickLabel;
    }
}
