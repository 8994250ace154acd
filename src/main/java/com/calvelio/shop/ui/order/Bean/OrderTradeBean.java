/*
 * Holds one checkout row of the cart: the stores whose goods go out together, each as a TradeItem
 * with its goods and gifts, plus the row's delivery choice, flags, remarks and the logistics
 * company picked. Most fields are set by plain setters, but two normalize their input:
 * setMallBulkMarketId turns null into 0, and setAddress derives the address text from the company.
 * Goods and gifts reuse OrderDetailBean.TradeItemsBean, so rows here share that type with order
 * details and freight requests. deliveryRemarks starts as an empty map owned by the bean and is
 * filled through its getter.
 */
package com.calvelio.shop.ui.order.Bean;

import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.LogisticsCompanyListBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A row of the cart checkout: the stores delivered together. */
public class OrderTradeBean {
    /**
     * Null until setAllTradeItems; the setter keeps the caller's list rather than a copy.
     */
    private List<TradeItem> allTradeItems;
    /** The delivery way picked, 0 none. */
    private int selectMoreType;
    /**
     * Kept apart from selectMoreType; nothing here keeps the two in step.
     */
    private int deliverWay;
    private boolean freeDeliver;
    private boolean moreLine;
    /**
     * No setter in this class, so it reads 0 unless set from outside; each TradeItem has its own
     * goodsNum with a setter.
     */
    private int goodsNum;
    private int byNumber;
    /** Market of the row, 0 when unknown (compared by value). */
    private long mallBulkMarketId;
    /**
     * Boxed and kept as given, unlike mallBulkMarketId, so it may be null.
     */
    private Long mallSupplierTabId;
    private String orderRemark;
    private CheckHomeFlagBean homeFlagDTO;
    private CheckHomeFlagBean toStorePickSit;
    /**
     * The type and name arrays come in through separate setters, and nothing checks that their
     * lengths match.
     */
    private int[] spliteType;
    private String[] spliteName;
    /**
     * Created with the bean and without a setter, so remarks go into this same map through
     * getDeliveryRemarks; with Integer keys, an int such as 2 finds the entry put under 2.
     */
    private Map<Integer, String> deliveryRemarks = new HashMap<>();
    private Map<Integer, Integer> haveDeliverWays;
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOTYB;
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOZDZX;
    /** The logistics company picked. */
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean addressVo;
    /** Address of the logistics company picked. */
    private String address;
    private String mStoreName;

    public String getmStoreName() {
        return mStoreName;
    }

    public void setmStoreName(String mStoreName) {
        this.mStoreName = mStoreName;
    }

    /** Keeps the market of the row; a missing one counts as 0. */
    public void setMallBulkMarketId(Long mallBulkMarketId) {
        // Example: null stores 0 and 7L stores 7, so getMallBulkMarketId can return a long without
        // a null check.
        this.mallBulkMarketId = mallBulkMarketId == null ? 0 : mallBulkMarketId;
    }

    /** Keeps the logistics company picked and its address (its name when it has none). */
    public void setAddress(LogisticsCompanyListBean.LogisticsCompanyVOListBean addressVo) {
        this.addressVo = addressVo;
        // Clearing the company clears the address too, so the pair never disagree.
        if (addressVo == null) {
            this.address = null;
        } else if (addressVo.getLogisticsAddress() != null && addressVo.getLogisticsAddress().length() > 0) {
            this.address = addressVo.getLogisticsAddress();
        } else {
            // The name can itself be null, so address may still end up null here.
            this.address = addressVo.getLogisticsName();
        }
    }

    public List<TradeItem> getAllTradeItems() {
        return allTradeItems;
    }

    public void setAllTradeItems(List<TradeItem> allTradeItems) {
        this.allTradeItems = allTradeItems;
    }

    public int getSelectMoreType() {
        return selectMoreType;
    }

    public void setSelectMoreType(int selectMoreType) {
        this.selectMoreType = selectMoreType;
    }

    public int getDeliverWay() {
        return deliverWay;
    }

    public void setDeliverWay(int deliverWay) {
        this.deliverWay = deliverWay;
    }

    public boolean isFreeDeliver() {
        return freeDeliver;
    }

    public void setFreeDeliver(boolean freeDeliver) {
        this.freeDeliver = freeDeliver;
    }

    public void setMoreLine(boolean moreLine) {
        this.moreLine = moreLine;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setByNumber(int byNumber) {
        this.byNumber = byNumber;
    }

    public long getMallBulkMarketId() {
        return mallBulkMarketId;
    }

    public Long getMallSupplierTabId() {
        return mallSupplierTabId;
    }

    public void setMallSupplierTabId(Long mallSupplierTabId) {
        this.mallSupplierTabId = mallSupplierTabId;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public CheckHomeFlagBean getHomeFlagDTO() {
        return homeFlagDTO;
    }

    public void setHomeFlagDTO(CheckHomeFlagBean homeFlagDTO) {
        this.homeFlagDTO = homeFlagDTO;
    }

    public void setToStorePickSit(CheckHomeFlagBean toStorePickSit) {
        this.toStorePickSit = toStorePickSit;
    }

    public int[] getSpliteType() {
        return spliteType;
    }

    public void setSpliteType(int[] spliteType) {
        this.spliteType = spliteType;
    }

    public void setSpliteName(String[] spliteName) {
        this.spliteName = spliteName;
    }

    public Map<Integer, String> getDeliveryRemarks() {
        return deliveryRemarks;
    }

    public void setHaveDeliverWays(Map<Integer, Integer> haveDeliverWays) {
        this.haveDeliverWays = haveDeliverWays;
    }

    public void setLogisticsCompanyVOTYB(LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOTYB) {
        this.logisticsCompanyVOTYB = logisticsCompanyVOTYB;
    }

    public void setLogisticsCompanyVOZDZX(LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOZDZX) {
        this.logisticsCompanyVOZDZX = logisticsCompanyVOZDZX;
    }

    /**
     * addressVo and address change only together in setAddress, so read them as a pair.
     */
    public LogisticsCompanyListBean.LogisticsCompanyVOListBean getAddressVo() {
        return addressVo;
    }

    public String getAddress() {
        return address;
    }

    /** A store of the row with its goods. */
    public static class TradeItem {
        private String storeName;
        /**
         * Primitives, so a store id or company type left unset reads 0.
         */
        private int storeId;
        private int companyType;
        private int goodsNum;
        /**
         * Gifts use the goods row type, so they can carry setGift(true) and be listed beside the
         * goods.
         */
        private List<OrderDetailBean.TradeItemsBean> tradeItems;
        private List<OrderDetailBean.TradeItemsBean> gifts;
        private String mallMarketName;
        private String tradeconfirmRmark;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setTradeItems(List<OrderDetailBean.TradeItemsBean> tradeItems) {
            this.tradeItems = tradeItems;
        }

        public void setGifts(List<OrderDetailBean.TradeItemsBean> gifts) {
            this.gifts = gifts;
        }

        public void setMallMarketName(String mallMarketName) {
            this.mallMarketName = mallMarketName;
        }

        public void setTradeconfirmRmark(String tradeconfirmRmark) {
            this.tradeconfirmRmark = tradeconfirmRmark;
        }
    }
}
