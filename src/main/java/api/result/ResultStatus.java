/*
 * Two-valued outcome flag, either SUCCESS or ERROR.
 */
package api.result;

public enum ResultStatus {
    SUCCESS,
    ERROR
}
