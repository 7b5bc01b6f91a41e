/*
 * Maps a corporate client read from Simple XML, with every field optional and exposed only through
 * getters; missing numbers stay 0 and missing texts stay null. isValid is the only logic, and it
 * decides from the id and the activation status whether the client can be used.
 */
package com.garnolor.android.common.corporate.dao;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The corporate client of a configuration: its identity, status and its client configurations,
 * of which the one named by the primary client configuration id is in force.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateClient {

    private int id;

    private String name;

    private String shortName;

    private String clientType;

    private String status;

    private String activationStatus;

    private int companyId;

    private String companyName;

    private String corporateId;

    private int costCenterId;

    private int fKey;

    private String primaryClientConfigurationId;

    private String rateRestriction;

    /**
     * Null when absent; nothing here picks the configuration by primaryClientConfigurationId.
     */
    private List<CorporateClientConfiguration> configurations;

    public CorporateClient() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getClientType() {
        return clientType;
    }

    public String getStatus() {
        return status;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public int getCostCenterId() {
        return costCenterId;
    }

    public int getFKey() {
        return fKey;
    }

    public String getPrimaryClientConfigurationId() {
        return primaryClientConfigurationId;
    }

    public String getRateRestriction() {
        return rateRestriction;
    }

    public List<CorporateClientConfiguration> getConfigurations() {
        return configurations;
    }

    /**
     * A client is usable when it has an id and is not switched off.
     */
    public boolean isValid() {
        // Id 42 with status "ACTIVE" gives true; id 0, a null status or exactly "DISABLE" gives
        // false, and the comparison is case-sensitive.
        return id != 0 && activationStatus != null && !"DISABLE".equals(activationStatus);
    }
}
