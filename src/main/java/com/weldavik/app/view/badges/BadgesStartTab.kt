/*
 * Start tabs of the badges pager, each holding its page index.
 */
package com.weldavik.app.view.badges

import androidx.annotation.Keep

@Keep
enum class BadgesStartTab(val index: Int) {
  ALL(0),
  COMPLETED(1);
}
