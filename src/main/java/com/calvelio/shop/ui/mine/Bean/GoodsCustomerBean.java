package com.calvelio.shop.ui.mine.Bean;

import java.util.List;

/** Page of goods the user follows. */
public class GoodsCustomerBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }
}
