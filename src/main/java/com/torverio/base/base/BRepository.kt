package com.torverio.base.base

import com.torverio.base.dialog.QMUIProgressDialog
import com.torverio.base.mvp.BView
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.torverio.base.status.callback.LoadingCallback
import com.torverio.base.status.callback.TimeoutCallback
import com.torverio.base.status.callback.ToLoginCallback
import com.torverio.base.util.ExceptionUtils
import com.torverio.base.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class BRepository {
    /**
     * Must be set through attachView before any request, because it is lateinit.
     */
    open lateinit var bView: BView
    open fun attachView(bView: BView) {
        this.bView = bView
    }

    fun getContext() = view().context()

    suspend fun <T : ApiResult<*>> reqLoading(block: suspend () -> T) =
        req(true, false, block)
    suspend fun <T : ApiResult<*>> reqQuiet(block: suspend () -> T) = req(false, false, block)
    suspend fun <T : ApiResult<*>> reqPage(block: suspend () -> T) = req(false, true, block)

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : ApiResult<*>> req(
        loading: Boolean = false,
        pageReq: Boolean = false,
        block: suspend () -> T
    ): T {
        var progressDialog: QMUIProgressDialog? = null
        return try {
            if (pageReq) bView.loadService?.showCallback(LoadingCallback::class.java)
            if (loading) {
                progressDialog = QMUIProgressDialog()
                progressDialog.show(bView.context())
            }
            // Exactly one UI state is cleared per outcome: the page state if pageReq, else the
            // dialog if loading, else the refresh indicator.
            block().also {
                // 10: offline, the user has to log in again
                if (it.code() == 10) {
                    if (pageReq) bView.loadService?.showCallback(ToLoginCallback::class.java)
                    else if (loading) progressDialog?.dismiss()
                    else if (view().isNeedRefresh) view().refreshing(false)
                    bView.toLogin()
                } else if (pageReq) {
                    bView.loadService?.showSuccess()
                } else if (loading) {
                    progressDialog?.dismiss()
                } else if (view().isNeedRefresh) {
                    view().refreshing(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val unknownMsg = ExceptionUtils.getExceptionName(e)
            if (pageReq) {
                bView.loadService?.showCallback(
                    TimeoutCallback::class.java
                )
            } else if (loading) {
                progressDialog?.dismiss()
                view().toast(unknownMsg)
            } else if (view().isNeedRefresh)
                view().refreshing(false)
            else view().toast(unknownMsg)
            // The exception is not rethrown, so the caller gets a Resp with code -12 and the
            // exception name as message, unchecked-cast to T.
            Resp<Any>(-12, unknownMsg) as T
        }
    }

    open fun toastResId(resId: Int) {
        ToastUtils.showResToast(view().context(), resId)
    }

    open fun view(): BView = bView

    fun <D, T : ApiResult<D>> wrapPageObservable(observable: Observable<T>): Observable<T> {
        // The arguments map to pageReq = false and loading = true, so this shows the progress
        // dialog, not the page loading state.
        return wrapObservable(observable, false, true)
    }

    fun <D, T : ApiResult<D>> wrapObservable(
        observable: Observable<T>,
        pageReq: Boolean,
        loading: Boolean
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
        // Single-slot holder, so the dialog created in doOnSubscribe can be reached from the
        // observer callbacks.
        val progressDialog = arrayOfNulls<QMUIProgressDialog>(1)

        // Only the first item in any 2-second window passes, and later ones in that window are
        // dropped.
        var req = observable
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (!it.isDisposed) {
                    if (pageReq) {
                        bRepository.bView.loadService!!.showCallback(LoadingCallback::class.java)
                    }
                    if (loading) {
                        progressDialog[0] = QMUIProgressDialog()
                        progressDialog[0]!!.show(bRepository.bView.context())
                    }
                }
            }

        // These transformers are composed only when the view implements the matching type.
        if (bRepository.view() is f.q.a.f.b.a) {
            req = req.compose((bRepository.view() as f.q.a.f.b.a).bindToLifecycle())
        }
        if (bRepository.view() is f.q.a.f.a) {
            req = req.compose((bRepository.view() as f.q.a.f.a).a())
        }
        // The source runs on the io scheduler because the first subscribeOn wins, while
        // doOnSubscribe and all callbacks run on the main thread, so the UI calls are made there.
        req
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {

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
                    // The response is forwarded even for code 10, after the login handling.
                    emitter.onNext(responseBody)
                }

                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    if (pageReq) {
                        bRepository.bView.loadService!!.showCallback(
                            TimeoutCallback::class.java
                        )
                    } else if (loading) {
                        progressDialog[0]!!.dismiss()
                        bRepository.view().toast(ExceptionUtils.getExceptionName(throwable))
                    } else {
                        bRepository.view().toast(ExceptionUtils.getExceptionName(throwable))
                    }
                    // The refresh indicator is reset on every error, whichever branch above ran.
                    if (bRepository.view().isNeedRefresh) {
                        bRepository.view().refreshing(false)
                    }

                    emitter.onError(throwable)
                }

                override fun onComplete() {
                    if (loading) {
                        progressDialog[0]!!.dismiss()
                    }
                    if (bRepository.view().isNeedRefresh) {
                        bRepository.view().refreshing(false)
                    }

                    emitter.onComplete()
                }
            })
    }
}
