package com.calvelio.shop.ui.info_set.event;

/**
 * An address of the user was edited.
 */
public class EditAddress {
}
