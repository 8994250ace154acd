package com.calvelio.shop.ui.order.Bean;

import java.io.Serializable;

/** A goods to buy passed to the order screen (none is read yet). */
public class OrderBuyBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
