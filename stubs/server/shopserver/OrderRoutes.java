/*
 * Part of the stand-in shop server: order list, detail, refund and logistics calls.
 */
package shopserver;

class OrderRoutes {

    static void register(ShopServer s) {
    }
}
