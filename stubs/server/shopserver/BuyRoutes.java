/*
 * Part of the stand-in shop server: buy-now order and payment calls.
 */
package shopserver;

class BuyRoutes {

    static void register(ShopServer s) {
    }
}
