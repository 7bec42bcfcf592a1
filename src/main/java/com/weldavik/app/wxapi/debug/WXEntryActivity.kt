/*
 * Reuses the main WeChat entry activity unchanged under the debug package.
 */
package com.weldavik.app.wxapi.debug

class WXEntryActivity : com.weldavik.app.wxapi.WXEntryActivity()
