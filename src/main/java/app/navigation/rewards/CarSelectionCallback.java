/*
 * Receives the car index that SelectCarHandler takes from a selection event.
 */
package app.navigation.rewards;

public interface CarSelectionCallback {
    public void onCarSelected(int carIndex);
}
