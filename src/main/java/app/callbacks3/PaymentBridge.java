/*
 * JavaScript bridge for a WebView page. The page passes a JSON string, which is parsed into
 * AddPaymentResult; its status and token then go to a two-argument callback.
 */
package app.callbacks3;

import com.google.gson.Gson;

import com.google.gson.JsonSyntaxException;

import app.payment.AddPaymentResult;

import android.util.Log;
import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentBridge {
   public final Function2 callback;
	public PaymentBridge(Function2 callback) {
		super();
		this.callback = callback;
	}

   @JavascriptInterface
   public final void returnAddPaymentStatus(String data) {
      AddPaymentResult result = null;
      Intrinsics.checkNotNullParameter(data, "data");

      try {
         // Malformed JSON is caught and leaves result null, so the callback still runs and
         // receives (null, null).
         result = new Gson().fromJson(data, AddPaymentResult.class);
      } catch (JsonSyntaxException exception) {
         exception.printStackTrace();
      }

      Log.i("**",data);
      callback.invoke(result != null ? result.getStatus() : null, result != null ? result.getToken() : null);
   }
}
