/*
 * Process-wide singleton that polls a ConditionalRunnable on the main thread and runs it once, as
 * soon as canRun returns true. start cancels any earlier run, then emits 200 ticks, the first
 * after 100 ms and then one every 300 ms. Polling therefore gives up after about 100 + 199 × 300 =
 * 59800 ms. setCallback should come before start, because the callback is read on every tick.
 */
package com.cyvarel.lanbaoclean.utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class IntervalTask {
    public long initialDelay=100;
    public int count=200;
    public long period=300;
    public ConditionalRunnable callback;
    public Disposable disposable;

    public static IntervalTask getInstance() {
        return InstanceHolder.get();
    }

    private IntervalTask(){}

    public IntervalTask setCallback(ConditionalRunnable callback) {
        this.callback = callback;
        return this;
    }
    public void start(){
        stop();
        disposable = Flowable.intervalRange(0L, count, initialDelay, period, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer(3000)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(time -> {
                    if (callback != null && callback.canRun()) {
                        // Stopping before run means the callback runs at most once per start, even
                        // if run itself starts a new round.
                        stop();
                        callback.run();
                    }
                }).subscribe();
    }

    private static final class InstanceHolder {
        public static final IntervalTask INSTANCE = new IntervalTask();

        public static IntervalTask get() {
            return INSTANCE;
        }
    }
    public interface ConditionalRunnable extends Runnable {
        boolean canRun();
    }
    public void stop() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
