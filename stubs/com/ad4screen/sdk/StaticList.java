// Stand-in for the push/marketing SDK's static (subscription) list com.ad4screen.sdk.StaticList.
package com.ad4screen.sdk;

import java.util.Date;

public class StaticList {

    private final String name;
    private final String listId;
    private final Date expireAt;
    private final int status;

    public StaticList(String name, String listId, Date expireAt, int status) {
        this.name = name;
        this.listId = listId;
        this.expireAt = expireAt;
        this.status = status;
    }

    public String getListId() {
        return listId;
    }

    public Date getExpireAt() {
        return expireAt;
    }
}
