/*
 * Part of the stand-in shop server: mine, address, privacy and video calls.
 */
package shopserver;

class UserRoutes {

    static void register(ShopServer s) {
    }
}
