// Stand-in for the push/marketing SDK's inbox com.ad4screen.sdk.Inbox: the messages it holds.
package com.ad4screen.sdk;

public class Inbox {

    public Message[] a;

    public Inbox(Message[] messages) {
        this.a = messages;
    }
}
