package com.calvelio.shop.ui.home.bean;

/**
 * Drag state of a refresh layout (old and new): whether it is opening and whether it is at the footer.
 */
public class SmartDragLoadMoreEvent {

    private boolean oldIsOpening;
    private boolean newIsOpening;
    private boolean oldIsFooter;
    private boolean newIsFooter;

    public SmartDragLoadMoreEvent(boolean oldIsOpening, boolean newIsOpening, boolean oldIsFooter, boolean newIsFooter) {
        this.oldIsOpening = oldIsOpening;
        this.newIsOpening = newIsOpening;
        this.oldIsFooter = oldIsFooter;
        this.newIsFooter = newIsFooter;
    }

    public boolean isOldIsOpening() {
        return oldIsOpening;
    }

    public boolean isNewIsOpening() {
        return newIsOpening;
    }

    public boolean isOldIsFooter() {
        return oldIsFooter;
    }

    public boolean isNewIsFooter() {
        return newIsFooter;
    }
}
