package com.calvelio.shop.ui.mine.Bean;

/** State of the merchant sign-up of the user. */
public class ContractStatusEntity {
    /** null or 0 not started, 3000 finished, 9999 handed to staff. */
    private Integer status;
    private String employeeName;

    public Integer getStatus() {
        return status;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
