/*
 * Stand-in for the app-modified Tencent TUIKit chat (not served): a message bus between the chat
 * kit and the app; one receiver per action name, called at once by doAction1.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoutMessageUtil {

    private static final RemoutMessageUtil INSTANCE = new RemoutMessageUtil();

    private final Map<String, Interface1> actions = new ConcurrentHashMap<>();

    public interface Interface1 {
        void onAction(Object o);
    }

    public static RemoutMessageUtil getInstance() {
        return INSTANCE;
    }

    /** Registers the receiver of an action, replacing an earlier one. */
    public void addAction(Interface1 receiver, String action) {
        actions.put(action, receiver);
    }

    public void removeAction(String action) {
        actions.remove(action);
    }

    /** Hands the value to the action's receiver, if any. */
    public void doAction1(Object o, String action) {
        Interface1 receiver = actions.get(action);
        if (receiver != null) {
            receiver.onAction(o);
        }
    }
}
