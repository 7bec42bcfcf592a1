/*
 * A single View.OnTouchListener serves three callers, and the type passed to the constructor picks
 * the branch. Types 0 and 1 behave the same for a reward detail screen: pressing down starts the
 * stored RewardCountdownTimer, and lifting up cancels it, so holding the press lets it keep
 * ticking. Any other type routes the touch to every TouchHandler of the PaymentWebViewClient
 * tagged on a q0_2's view, if its state tag is also present.
 */
package app.reward.ui;

import app.adapter2.ItemCallback;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.q0_2;

import com.weldavik.app.R;
import com.weldavik.app.view.rewards.base.BaseRewardDetailFragment;

import items.TaggedItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import payment.PaymentWebViewClient;
import payment.TouchCallback;
import payment.TouchHandler;

public final class RewardTouchListener implements View.OnTouchListener {
    /**
     * 0 and 1 are the reward-timer branches; every other value takes the view-holder branch.
     */
    public final int type;
    public final Object target;
    /**
     * For types 0 and 1 this must be a RewardCountdownTimer; for other types it must be an
     * ItemCallback.
     */
    public final Object extra;

    public RewardTouchListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                BaseRewardDetailFragment baseRewardDetailFragment = (BaseRewardDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(baseRewardDetailFragment, "this$0");
                CountDownTimer countDownTimer = (RewardCountdownTimer) this.extra;
                Intrinsics.checkNotNullParameter(countDownTimer, "$timer");
                // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; other actions such as move or
                // cancel are still consumed (true) and leave the timer running.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        countDownTimer.cancel();
                        return true;
                    }
                } else {
                    countDownTimer.start();
                    return true;
                }
                return true;
            case 1:
                // This is the same press-and-hold logic as type 0.
                BaseRewardDetailFragment detailFragment = (BaseRewardDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                CountDownTimer timer = (RewardCountdownTimer) this.extra;
                Intrinsics.checkNotNullParameter(timer, "$timer");
                int touchAction = motionEvent.getAction();
                if (touchAction != 0) {
                    if (touchAction == 1) {
                        timer.cancel();
                        return true;
                    }
                } else {
                    timer.start();
                    return true;
                }
                return true;
            default:
                q0_2 viewHolder = (q0_2) this.target;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                ItemCallback itemCallback = (ItemCallback) this.extra;
                Intrinsics.checkNotNullParameter(itemCallback, "$this_attachToView");
                View itemView = viewHolder.a;
                Object tag = itemView.getTag(R.id.tag_payment_wv_client);
                // A missing tag, or a tag of another type, becomes null, so the touch is ignored
                // and passed on.
                PaymentWebViewClient paymentWebViewClient = tag instanceof PaymentWebViewClient ? (PaymentWebViewClient) tag : null;
                // Dispatch happens only when a web-view client is tagged and c() is not -1.
                if (paymentWebViewClient != null && viewHolder.c() != -1) {
                    Object itemTag = itemView.getTag(R.id.tag_payment_wv_state);
                    // Dispatch also needs the TaggedItem stored under the state tag; without it,
                    // nothing is forwarded.
                    TaggedItem item = itemTag instanceof TaggedItem ? (TaggedItem) itemTag : null;
                    if (item != null) {
                        TouchCallback touchCallback = (TouchCallback) itemCallback;
                        Intrinsics.checkNotNullExpressionValue(view, "v");
                        Intrinsics.checkNotNullExpressionValue(motionEvent, "e");
                        // Every handler registered on the client receives the same view, event,
                        // client and item.
                        Iterator it = paymentWebViewClient.handlers.values().iterator();
                        while (it.hasNext()) {
                            TouchHandler handler = (TouchHandler) it.next();
                            handler.handleTouch(view, motionEvent, paymentWebViewClient, item);
                        }
                        // Returns false even after dispatch, so the view's own touch handling
                        // still runs.
                        return false;
                    }
                }
                return false;
        }
    }
}
