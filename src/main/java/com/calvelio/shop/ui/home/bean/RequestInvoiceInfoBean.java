package com.calvelio.shop.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for the invoice info of some stores (companies).
 */
public class RequestInvoiceInfoBean {

    private List<Integer> companyInfoIds = new ArrayList<>();

    public List<Integer> getCompanyInfoIds() {
        return companyInfoIds;
    }
}
