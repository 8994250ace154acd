package com.calvelio.shop.ui.login.Event;

/**
 * The new login password was set: the screens of that flow close.
 */
public class EditNewPwdEvent {
}
