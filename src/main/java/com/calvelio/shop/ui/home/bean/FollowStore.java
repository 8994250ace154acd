package com.calvelio.shop.ui.home.bean;

/**
 * A store the user follows.
 */
public class FollowStore {
}
