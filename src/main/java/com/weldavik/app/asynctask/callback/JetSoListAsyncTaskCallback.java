package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.JetSo;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface JetSoListAsyncTaskCallback {

	public void getJetSoListResult(boolean isSuccess, List<JetSo> jetSoList, Object object);
}
