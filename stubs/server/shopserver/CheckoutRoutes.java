/*
 * Part of the stand-in shop server: cart checkout calls.
 */
package shopserver;

class CheckoutRoutes {

    static void register(ShopServer s) {
    }
}
