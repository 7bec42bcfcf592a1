/*
 * Serializable wrapper around one Throwable, used as an error marker. Two wrappers are equal when
 * Objects.equals finds their errors equal, and hashCode and toString both delegate to the wrapped
 * error.
 */
package app.rx.internal;

import java.io.Serializable;
import java.util.Objects;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            ErrorNotification n = (ErrorNotification)obj;
            return Objects.equals(error, n.error);
        }
        return false;
    }
    @Override
    public int hashCode() {
        return error.hashCode();
    }
    @Override
    public String toString() {
        return "NotificationLite.Error[" + error + "]";
    }
}
