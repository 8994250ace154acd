package com.calvelio.shop.ui.video.event;

/**
 * Posted when the matched store changes; name is the new store's name.
 */
public class StopNameEvent {


    public String name;

    public StopNameEvent(String name) {
        this.name = name;
    }
}
