/*
 * Callback contract that receives one AuthResult per handle call.
 */
package events;

public interface Listener {
    void handle(AuthResult result);
}
