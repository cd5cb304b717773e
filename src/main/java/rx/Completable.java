package rx;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.Subscriptions;

public class Completable {

    public final OnSubscribe onSubscribe;

    /**
     * Represents a function that is called separate subscription to a
     * Completable.
     */
    public interface OnSubscribe extends Action1<CompletableSubscriber> {
    }

    /**
     * Represents a hook to return a potentially new CompletableSubscriber instance and
     * called when the a subscribe() happens.
     */
    public interface Operator extends Func1<CompletableSubscriber, CompletableSubscriber> {
    }

    static {
        new Completable(new OnSubscribe() {
            @Override
            public void call(CompletableSubscriber s) {
                s.onSubscribe(Subscriptions.unsubscribed());
                s.onCompleted();
            }
        }, false);

        new Completable(new OnSubscribe() {
            @Override
            public void call(CompletableSubscriber s) {
                s.onSubscribe(Subscriptions.unsubscribed());
            }
        }, false);
    }


    /**
     * Creates a Completable instance.
     * @param onSubscribe the function called on subscription
     * @param useHook whether the function is passed through RxJavaHooks.onCreate
     */
    public Completable(OnSubscribe onSubscribe, boolean useHook) {
        this.onSubscribe = useHook ? RxJavaHooks.onCreate(onSubscribe) : onSubscribe;
    }
}
