/*
 * Request body filled field by field through setters, with no getters; clientType gives the kind
 * of client that records the view.
 */
package com.calvelio.shop.ui.info_set.Bean;

/** Records a page view of a goods (url, shop, SKU, user). */
public class RequestWmBean {
    private String clientType;
    private String id;
    private String shopId;
    private String skuId;
    private String url;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
