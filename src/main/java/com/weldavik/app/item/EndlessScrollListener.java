/*
 * Asks its callback for more items once the list has been scrolled forward to its end. onScroll
 * compares the first visible index with the one from the previous call and fires scrollToEnded at
 * most once, until resetCallbackBefore clears the flag. clearCallback detaches the callback so
 * that later scrolls fire nothing.
 */
package com.weldavik.app.item;

import android.widget.AbsListView;

import com.weldavik.app.item.callback.EndlessScrollListenerCallback;
import com.weldavik.app.util.LogController;

public class EndlessScrollListener implements AbsListView.OnScrollListener {

    //====================================================================
    // Private Field
    //====================================================================
    private boolean callbackBefore = false;
    private EndlessScrollListenerCallback endlessScrollListenerCallback;
    /**
     * A call counts as scrolling forward only when the new first index is larger than this value.
     * Scrolling up or repeated calls at the same position never trigger loading.
     */
    private int lastFirstVisibleItem = 0;
    
    //====================================================================
    // Constructors / Destructor
    //====================================================================
    public EndlessScrollListener(EndlessScrollListenerCallback endlessScrollListenerCallback){
        this.endlessScrollListenerCallback = endlessScrollListenerCallback;
        
        LogController.log("EndlessScrollListener >>> new EndlessScrollListener");
    }

    //====================================================================
    // Public Function
    //====================================================================
    public void clearCallback(){
        endlessScrollListenerCallback = null;
    }
    
    public void resetCallbackBefore(){
        callbackBefore = false;
    }
    
    //====================================================================
    // Override Function
    //====================================================================
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
        // True when the last visible row reaches the end. For example, first 15 plus 5 visible is
        // at least 20 total.
        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
        LogController.log("EndlessScrollListener >>> ==================================");
        LogController.log("EndlessScrollListener >>> firstVisibleItem " + firstVisibleItem);
        LogController.log("EndlessScrollListener >>> visibleItemCount " + visibleItemCount);
        LogController.log("EndlessScrollListener >>> totalItemCount " + totalItemCount);

        if(lastFirstVisibleItem < firstVisibleItem){
            
            // When every item fits on screen there is nothing left to reveal, so loading is
            // suppressed.
            if(visibleItemCount == totalItemCount){
                loadMore = false;
            }
            LogController.log("EndlessScrollListener >>> !callbackBefore " + !callbackBefore);
            if(loadMore && endlessScrollListenerCallback != null && !callbackBefore){
                // The flag is set before calling out, so further onScroll calls during the load do
                // not fire again. The owner has to call resetCallbackBefore for the next page to
                // be requested.
                callbackBefore = true;
                LogController.log("EndlessScrollListener >>> more email");
                endlessScrollListenerCallback.scrollToEnded();
            }
        }
        
        // Updated on every call, whether or not the callback fired or is set.
        lastFirstVisibleItem = firstVisibleItem;
    }
}
