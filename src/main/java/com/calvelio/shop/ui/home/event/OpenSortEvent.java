package com.calvelio.shop.ui.home.event;

/**
 * Posted just before the category (sort) screen is opened from a home category strip.
 */
public class OpenSortEvent {
}
