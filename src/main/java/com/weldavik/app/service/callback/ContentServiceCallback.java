package com.weldavik.app.service.callback;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;

/**
 * 
 * This ContentServiceCallback interface is defined the callback action for content service.
 */
public interface ContentServiceCallback
{
    /** Database Version Checking Callback. */
    void onDbVersionCheckingCallback(final String resultCode, final DatabaseVersionCheckResult databaseVersionCheck, final LanghamException exception);
}
