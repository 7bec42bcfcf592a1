package observable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A value that can be watched: each new value goes to every subscriber, and a new subscriber gets
 * the latest value first. A null value is not passed on.
 */
class ObservableValue<T : Any> : Observable<T>() {
    private val subject = BehaviorSubject.create<T>()

    var value: T?
        get() = subject.value
        set(value) {
            if (value != null) subject.onNext(value)
        }

    fun set(value: T) {
        subject.onNext(value)
    }

    fun observe(): Observable<T> = subject

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
