/*
 * Part of the stand-in shop server: goods detail, follow and promotion calls.
 */
package shopserver;

class GoodsRoutes {

    static void register(ShopServer s) {
    }
}
