package de.dravirix.app.model;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Map;

/**
 * Minimal state store: reducers pushed into the subject are folded into the state, and each new
 * state is emitted.
 */
public class Store<State> {
    private State state;
    private final Subject<Reducer<State>> reducers;
    private final Flowable<State> states;

    public Store(State initialState) {
        this.state = initialState;
        this.reducers = PublishSubject.create();
        // The scan also updates the state field, so getState reflects the latest reducer. It runs
        // once, from the start, and hands each subscriber the current state and then each new one.
        this.states = this.reducers
                .scan(initialState, (state, reducer) -> this.state = reducer.apply(state))
                .replay(1)
                .autoConnect(0)
                .toFlowable(BackpressureStrategy.BUFFER);
    }

    public State getState() {
        return this.state;
    }

    public void dispatch(Reducer<State> reducer) {
        this.reducers.onNext(reducer);
    }

    public Flowable<State> states() {
        // skip(1) drops the current state handed over on subscribing, so subscribers see only changes.
        return this.states
                .distinctUntilChanged()
                .skip(1);
    }

    public <T> Flowable<T> states(Function<State, T> mapFn) {
        return this.states
                .map(mapFn)
                .distinctUntilChanged()
                .skip(1);
    }

    @SuppressWarnings("unchecked")
    public <T> Flowable<T> states(String key, Class<T> type) {
        String[] keyParts = key.split("\\.");
        if (keyParts.length == 1) {
            return this.states(s -> type.cast(((Map) s).get(key)));
        } else {
            return this.states(s -> {
                for (String part : keyParts) {
                    if (s instanceof Map) {
                        s = (State) ((Map) s).get(part);
                    } else {
                        s = null;
                        break;
                    }
                }
                return type.cast(s);
            });
        }
    }

    public interface Reducer<State> extends Function<State, State> {
    }
}
