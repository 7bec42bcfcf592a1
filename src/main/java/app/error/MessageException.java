/*
 * Checked exception whose two constructors pass the message through Preconditions.g, together with
 * the empty-message text, before handing it and an optional cause to Exception.
 */
package app.error;

import common.Preconditions;

public final class MessageException extends Exception {
    public MessageException(String message) {
        super((String)Preconditions.g(message, "Provided message must not be empty."));
    }

    public MessageException(String message, Exception cause) {
        super((String)Preconditions.g(message, "Provided message must not be empty."), cause);
    }
}
