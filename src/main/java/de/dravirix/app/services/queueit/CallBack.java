/*
 * Holds one pending request against a waiting room, identified by its URL, plus the channel its
 * outcome is reported through. The first constructor wires a Flowable emitter of sections with a
 * result callback; the second wires a string Subject. Whichever constructor is used, the fields of
 * the other stay null. The result starts as OK until setQueueItResult changes it.
 */
package de.dravirix.app.services.queueit;

import de.dravirix.app.model.Section;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.subjects.Subject;

public class CallBack {

    /**
     * Defaults to OK, so a caller reading the result before any update sees OK rather than null.
     */
    private QueueItResultEnum qResult = QueueItResultEnum.OK;
    private FlowableEmitter<Section> subscriber;
    private String url;
    private QueueItResultCallbackInterface callBack;
    private Subject<String> emitterSubject;

    public CallBack(FlowableEmitter<Section> subscriber, String url, QueueItResultCallbackInterface callBack) {
        this.subscriber = subscriber;
        this.url = url;
        this.callBack = callBack;
    }

    public CallBack(Subject<String> emitterSubject, String url) {
        this.emitterSubject = emitterSubject;
        this.url = url;
    }

    public QueueItResultEnum getQueueItResult() {
        return qResult;
    }

    public void setQueueItResult(QueueItResultEnum qResult) {
        this.qResult = qResult;
    }

    public FlowableEmitter<Section> getSubscriber() {
        return subscriber;
    }

    public QueueItResultCallbackInterface getCallBack() {
        return callBack;
    }

    public Subject<String> getEmitterSubject() {
        return emitterSubject;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the result and URL are printed; emitter, subject and callback are left out.
     */
    @Override
    public String toString() {
        return "CallBack{ " +
            "qResult=" + qResult +
            ", url='" + url + '\'' +
            '}';
    }
}
