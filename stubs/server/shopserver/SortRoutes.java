/*
 * Part of the stand-in shop server: sort screen calls.
 */
package shopserver;

class SortRoutes {

    static void register(ShopServer s) {
    }
}
