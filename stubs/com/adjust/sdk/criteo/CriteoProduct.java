// Stand-in for the Adjust Criteo plugin's com.adjust.sdk.criteo.CriteoProduct (no registry serves the plugin): one product of a Criteo event.
package com.adjust.sdk.criteo;

public class CriteoProduct {
    final float price;
    final int quantity;
    final String productId;

    public CriteoProduct(float price, int quantity, String productId) {
        this.price = price;
        this.quantity = quantity;
        this.productId = productId;
    }
}
