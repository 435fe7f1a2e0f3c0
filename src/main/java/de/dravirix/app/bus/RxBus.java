/*
 * Publish/subscribe bus built on an RxJava PublishSubject: post pushes an event to current
 * subscribers, and subscribeFor narrows the stream to one event class. A subscriber receives only
 * events posted after it subscribed.
 */
package de.dravirix.app.bus;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.Serializable;

public class RxBus {

    private static String TAG = "RxBus";

    /**
     * Shared by every subscription on this instance. A PublishSubject replays nothing to late
     * subscribers.
     */
    PublishSubject<Event> subject = PublishSubject.create();

    public <E extends Event> Disposable subscribeFor(Class<E> eventType, Consumer<? super E> consumer){
        return subscribeFor(eventType)
                .subscribe(consumer, throwable -> Log.e(TAG,"bus subscribeFor ", throwable));
    }

    public <E extends Event> Flowable<E> subscribeFor(Class<E> eventType){
        // ofType drops events that are not instances of eventType. BUFFER queues events while a
        // downstream consumer is slower than the posts.
        return subject.ofType(eventType).toFlowable(BackpressureStrategy.BUFFER);
    }

    public Disposable subscribe(Consumer<? super Event> consumer){
        return subject.subscribe(consumer, throwable -> Log.e(TAG,"bus subscribe",throwable));
    }

    public void post(Event event){
        try {
            // Any exception escaping onNext is logged and swallowed, so post does not throw to its
            // caller.
            subject.onNext(event);
        } catch (Exception e) {
            Log.e(TAG,"post "+event, e);
        }
    }

    /**
     * Extends Serializable, so an event can be serialized only if all its fields can.
     */
    public interface Event extends Serializable {
        String getEventInfo();
    }
}
