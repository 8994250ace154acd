package com.calvelio.shop.ui.mine.Bean;

/** Answer to adding goods to the cart (no field is read). */
public class NewshopCartBean {
}
