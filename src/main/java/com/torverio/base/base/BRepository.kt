/*
 * Wraps network calls with page feedback, either as suspending calls through req or as RxJava
 * streams through request and subscribeReq. Both paths take two flags. pageReq moves the page's
 * load service between loading, success, login and timeout states. loading shows a TipDialogHelper
 * progress dialog and dismisses it afterwards. A response code of 10 sends the user to login, and
 * attachView must run before any request because each path reads the lateinit bView.
 */
package com.torverio.base.base

import android.widget.Toast
import com.torverio.base.dialog.TipDialogHelper
import com.torverio.base.mvp.PageView
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.torverio.base.status.LoadingCallback
import com.torverio.base.status.TimeoutCallback
import com.torverio.base.status.ToLoginCallback
import com.torverio.base.error.ErrorMessages
import com.torverio.base.util.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

open class BRepository : BRepositoryBase() {
    /**
     * Reading this before attachView throws UninitializedPropertyAccessException.
     */
    open lateinit var bView: PageView
    open fun attachView(bView: PageView) {
        this.bView = bView
    }

    /**
     * reqLoading shows a progress dialog, reqQuiet shows no loading UI, and reqPage drives the
     * page's load service.
     */
    suspend fun <D> reqLoading(block: suspend () -> Resp<D>) =
        req(true, false, block)
    suspend fun <D> reqQuiet(block: suspend () -> Resp<D>) = req(false, false, block)
    suspend fun <D> reqPage(block: suspend () -> Resp<D>) = req(false, true, block)

    /**
     * The success and error branches are checked in the order pageReq, loading, refresh, so only
     * the first flag that applies chooses the UI update.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <D> req(
        loading: Boolean = false,
        pageReq: Boolean = false,
        block: suspend () -> Resp<D>
    ): Resp<D> {
        var progressDialog: TipDialogHelper? = null
        return try {
            // The loading state is shown before block suspends, so it stays visible while the call
            // is in flight.
            if (pageReq) bView.loadService?.showCallback(LoadingCallback::class.java)
            if (loading) {
                progressDialog = TipDialogHelper()
                progressDialog.showDefaultTip(bView.context())
            }
            // For example, with pageReq true and a code other than 10, the page switches to
            // success. With neither flag set and isNeedRefresh true, only the refresh indicator
            // stops.
            block().also {
                // 10: offline, the user has to log in again
                if (it.code() == 10) {
                    if (pageReq) bView.loadService?.showCallback(ToLoginCallback::class.java)
                    else if (loading) progressDialog?.dismissDialog()
                    else if (view().isNeedRefresh) view().refreshing(false)
                    bView.toLogin()
                } else if (pageReq) {
                    bView.loadService?.showSuccess()
                } else if (loading) {
                    progressDialog?.dismissDialog()
                } else if (view().isNeedRefresh) {
                    view().refreshing(false)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels, but the dialog is dismissed
            // first so it does not stay on screen.
            progressDialog?.dismissDialog()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            val unknownMsg = ErrorMessages.toUserMessage(e)
            // pageReq shows the timeout page without a toast. With loading, the dialog is closed
            // and the message toasted. A refreshing view only stops refreshing, and otherwise the
            // message is toasted.
            if (pageReq) {
                bView.loadService?.showCallback(
                    TimeoutCallback::class.java
                )
            } else if (loading) {
                progressDialog?.dismissDialog()
                view().toast(unknownMsg)
            } else if (view().isNeedRefresh)
                view().refreshing(false)
            else view().toast(unknownMsg)
            // The exception is not rethrown, so the caller gets a Resp with code -12 and the
            // user message ErrorMessages.toUserMessage(e) as message.
            Resp<D>(-12, unknownMsg)
        }
    }

    open fun toastResId(resId: Int) {
        // Always uses Toast.LENGTH_SHORT.
        ToastUtils.instance.showResToast(view().context(), resId, Toast.LENGTH_SHORT)
    }

    override fun view(): PageView = bView

    /**
     * A page request: pageReq true, loading false.
     */
    fun <D, T : ApiResult<D>> wrapPageObservable(observable: Observable<T>): Observable<T> {
        return request(observable, false, true)
    }

    /**
     * Nothing runs until the returned Observable is subscribed, and each subscription starts its
     * own subscribeReq.
     */
    @JvmOverloads
    fun <D, T : ApiResult<D>> request(
        observable: Observable<T>,
        pageReq: Boolean = false,
        loading: Boolean = false
    ): Observable<T> =
        Observable.create { emitter ->
            subscribeReq(observable, this, pageReq, loading, emitter)
        }

    private fun <T : ApiResult<*>> subscribeReq(
        observable: Observable<T>,
        bRepository: BRepository,
        pageReq: Boolean,
        loading: Boolean,
        emitter: ObservableEmitter<T>
    ) {
        // A one-element array lets the doOnSubscribe lambda store the dialog and the observer
        // callbacks read it later.
        val progressDialog = arrayOfNulls<TipDialogHelper>(1)

        // throttleFirst passes the first item, then drops items for 2000 ms. For example, items at
        // 0 ms and 1500 ms yield only the first, and one at 2100 ms passes again.
        var req = observable
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (!it.isDisposed) {
                    if (pageReq) {
                        bRepository.bView.loadService!!.showCallback(LoadingCallback::class.java)
                    }
                    if (loading) {
                        progressDialog[0] = TipDialogHelper()
                        progressDialog[0]!!.showDefaultTip(bRepository.bView.context())
                    }
                }
            }

        // bindToLifecycle ends the stream when the view's lifecycle reaches its matching end
        // event.
        if (bRepository.view() is RxAppCompatActivity) {
            req = req.compose((bRepository.view() as RxAppCompatActivity).bindToLifecycle<T>())
        }
        if (bRepository.view() is LifecycleProvider<*>) {
            req = req.compose((bRepository.view() as LifecycleProvider<*>).bindToLifecycle<T>())
        }
        req
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    // Handing the inner Disposable to the emitter means disposing the outer
                    // Observable also cancels this subscription.
                    emitter.setDisposable(d)
                }

                override fun onNext(responseBody: T) {
                    // 10: offline, the user has to log in again
                    if (responseBody.code() == 10) {
                        if (pageReq)
                            bRepository.bView.loadService
                                ?.showCallback(ToLoginCallback::class.java)


                        bRepository.bView.toLogin()
                    } else if (pageReq) {
                        bRepository.bView.loadService?.showSuccess()
                    }
                    emitter.onNext(responseBody)
                }

                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    if (pageReq) {
                        bRepository.bView.loadService!!.showCallback(
                            TimeoutCallback::class.java
                        )
                    } else if (loading) {
                        // The dialog is only non-null if doOnSubscribe ran with loading set.
                        progressDialog[0]!!.dismissDialog()
                        bRepository.view().toast(ErrorMessages.toUserMessage(throwable))
                    } else {
                        bRepository.view().toast(ErrorMessages.toUserMessage(throwable))
                    }
                    // The refresh indicator is stopped regardless of which branch ran, and the
                    // error is then passed on to the outer subscriber.
                    if (bRepository.view().isNeedRefresh) {
                        bRepository.view().refreshing(false)
                    }

                    emitter.onError(throwable)
                }

                override fun onComplete() {
                    if (loading) {
                        // The dialog is closed on completion rather than in onNext, so it stays up
                        // until the source finishes.
                        progressDialog[0]!!.dismissDialog()
                    }
                    if (bRepository.view().isNeedRefresh) {
                        bRepository.view().refreshing(false)
                    }

                    emitter.onComplete()
                }
            })
    }
}
