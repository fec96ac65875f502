package cn.garrarix.app.common.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter基类: 持有View, 管理网络请求
 */
public class BasePresenter<V extends BaseView> {

    private V mView;
    /**
     * clear() on detach keeps the container usable, so the presenter can be attached again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Disposes the running requests, so no callback reaches a detached view.
     */
    public void detachView() {
        mDisposables.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Runs the request on an IO thread and hands the reply to the consumer on the main thread;
     * any failure, also one thrown by the consumer, reaches the view's onNetworkError.
     */
    protected <T> void addTask(Observable<T> observable, Consumer<? super T> consumer) {
        // Every task is tracked so detachView can cancel it.
        mDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> {
                    throwable.printStackTrace();
                    // An error can arrive after detachView; then only the stack trace is printed.
                    if (mView != null) {
                        mView.onNetworkError();
                    }
                }));
    }
}
