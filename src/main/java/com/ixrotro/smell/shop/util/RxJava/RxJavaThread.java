/*
 * Runs one piece of work on RxJava's io scheduler and then a second piece on the Android main
 * thread. ioToMain wraps the IO code in an Observable that emits one value after that code
 * returns. The value is observed on a Scheduler backed by a Handler on the main Looper, and the
 * observer runs the main code there. Both callbacks receive the same RxJavaThread instance.
 */
package com.ixrotro.smell.shop.util.RxJava;

import android.os.Handler;
import android.os.Looper;

import com.ixrotro.smell.shop.util.Clog;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 先在IO线程执行，再切换到主线程执行。
 * The main thread is reached through a Handler on the main Looper (there is no RxAndroid).
 */
public class RxJavaThread {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Wrapping the Handler as an Executor lets Schedulers.from turn posting to the main Looper
     * into a Scheduler that observeOn can use.
     */
    private final Scheduler mainThread = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    });

    public RxJavaThread() {
    }

    /**
     * ioCode 在IO线程执行，执行完成后 mainCode 在主线程执行。
     * If ioCode throws, the error is logged and mainCode does not run.
     */
    public void ioToMain(final OnIoThreadCode ioCode, final OnMainThreadCode mainCode) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // ioCode gets this same emitter, so any onNext it emits also triggers mainCode,
                // and an onComplete it sends ends the stream early.
                ioCode.onIoThread(emitter, RxJavaThread.this);
                // The true value only signals that the IO step finished. mainCode runs once per
                // emission, so a single emission runs it once.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        mainCode.onMainThread(RxJavaThread.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Clog.e(throwable);
                    }
                });
    }
}
