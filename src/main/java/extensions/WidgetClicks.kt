package extensions

import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.ShadowLayout
import com.weldavik.app.widget.base.observable.clicks
import io.reactivex.rxjava3.core.Observable

/** Taps on the app bar's navigation (back, close or menu) button, at the left. */
fun AppBar.navigationClicks(): Observable<Unit> = binding.leftButton.clicks()

fun AppBar.leftClicks(): Observable<Unit> = navigationClicks()

fun AppBar.backClicks(): Observable<Unit> = navigationClicks()

/** Taps on the app bar's action button, at the right. */
fun AppBar.rightClicks(): Observable<Unit> = binding.rightButton.clicks()

fun AppBar.actionClicks(): Observable<Unit> = rightClicks()

fun AppBar.appBarClicks(): Observable<Unit> = navigationClicks()

/** Taps on the shadow layout's card. */
fun ShadowLayout.shadowClicks(): Observable<Unit> = binding.card.clicks()
