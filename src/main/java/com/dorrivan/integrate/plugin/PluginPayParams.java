/*
 * Read-only copy of three PayParams fields. It is built fresh when the order is created and again
 * on pay success, and any field the game did not set is null.
 */
package com.dorrivan.integrate.plugin;

import com.dorrivan.integrate.bean.PayParams;

/**
 * The order a plugin is told of.
 */
public class PluginPayParams {
    public final String orderId;
    public final String productName;
    public final String money;

    public PluginPayParams(PayParams params) {
        orderId = params.getOrderId();
        productName = params.getProductName();
        money = params.getMoney();
    }
}
