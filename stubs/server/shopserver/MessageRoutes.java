/*
 * Part of the stand-in shop server: message calls.
 */
package shopserver;

class MessageRoutes {

    static void register(ShopServer s) {
    }
}
