/*
 * Part of the stand-in shop server: start-up and home calls.
 */
package shopserver;

class HomeRoutes {

    static void register(ShopServer s) {
    }
}
