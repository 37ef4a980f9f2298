/*
 * Joins an AndroidViewModel with data-binding Observable support and LiveData streams for page
 * state. attachView stores the PageView, then builds a repository through createRepository and
 * attaches that view to it. launchFirstRequest runs firstReqImpl in viewModelScope, which by
 * default calls loadData, so the request is cancelled when the ViewModel is cleared.
 * Property-change callbacks are kept in a PropertyChangeRegistry that is created on first use
 * under synchronized(this).
 */
package com.torverio.base.base

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.torverio.base.model.Jump
import com.torverio.base.model.ToastMsg
import com.torverio.base.mvp.PageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.Transient

/**
 * Holds the page view, its repository, data-binding callbacks and LiveData state. attachView must
 * run before getRepository or getBView, since both fields are lateinit.
 */
open class BViewModel<BR : BRepository>(application: Application) : AndroidViewModel(application), Observable {
    @Transient
    private var propertyRegistry: PropertyChangeRegistry? = null
    protected lateinit var pageView: PageView
    /**
     * Assigned only through initRepository, so each attachView call replaces it with a fresh
     * repository.
     */
    lateinit var repository: BR
        private set


    private fun initRepository(): BR {
        repository = createRepository()
        repository.attachView(getBView())
        return repository
    }

    open fun getBView(): PageView {
        return requireBView()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Creation is locked so two threads cannot each build a registry and lose one thread's
        // callbacks.
        synchronized(this) {
            if (propertyRegistry == null) {
                propertyRegistry = PropertyChangeRegistry()
            }
        }
        propertyRegistry!!.add(callback)
    }

    /**
     * The view is stored first because initRepository hands getBView() to the repository, and
     * reading the lateinit pageView earlier would throw.
     */
    open fun attachView(view: PageView) {
        setBView(view)
        initRepository()
    }

    open fun createRepository(): BR {
        // The default instance is cast to BR, so a subclass whose BR is another repository type
        // overrides this.
        return BRepository() as BR
    }

    open suspend fun loadData() {
        //子ViewModel 覆盖
    }

    /**
     * The first request of the page; BRViewModel makes it the list request.
     */
    open suspend fun firstReqImpl() {
        loadData()
    }

    open fun launchFirstRequest(): Job {
        //启动一个有生命周期的请求
        return viewModelScope.launch { firstReqImpl() }
    }

    protected fun requireBView(): PageView {
        return pageView
    }

    open fun onPageReady() {
    }

    /**
     * Loading, empty and error start at false; jump, toast, refreshing and keyboard have no value
     * until one is posted.
     */
    private val loadingState = MutableLiveData(false)
    private val jumpEvent = MutableLiveData<Jump>()
    private val emptyState = MutableLiveData(false)
    private val toastEvent = MutableLiveData<ToastMsg>()
    private val errorState = MutableLiveData(false)
    private val refreshingState = MutableLiveData<Boolean>()
    private val keyboardState = MutableLiveData<Boolean>()

    fun getRefreshing(): LiveData<Boolean> = refreshingState

    fun getKeyboard(): LiveData<Boolean> = keyboardState

    fun getLoadState(): LiveData<Class<out Callback>> {
        return loadSirCallback
    }

    fun getJump(): LiveData<Jump> {
        return jumpEvent
    }

    fun getErrorState(): LiveData<Boolean> {
        return errorState
    }

    fun getEmptyState(): LiveData<Boolean> {
        return emptyState
    }

    fun getLoading(): LiveData<Boolean> {
        return loadingState
    }

    fun getToastMsg(): LiveData<ToastMsg> {
        return toastEvent
    }

    protected fun getLoadSirCallbackMutable(): MutableLiveData<Class<out Callback>> {
        return loadSirCallback
    }


    /**
     * Starts at SuccessCallback, so observers first see content rather than a status layer.
     */
    private val loadSirCallback = MutableLiveData<Class<out Callback>>(SuccessCallback::class.java)


    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        val registry = synchronized(this) {
            // synchronized is inline, so this return exits the whole method when no callback was
            // ever added.
            propertyRegistry ?: return
        }
        registry.remove(callback)
    }

    protected fun getLoadingMutable(): MutableLiveData<Boolean> {
        return loadingState
    }


    open fun notifyChange(propertyId: Int) {
        val registry = synchronized(this) { propertyRegistry ?: return }
        // Callbacks are notified outside the lock with a null argument.
        registry.notifyCallbacks(this, propertyId, null)
    }

    protected fun setBView(view: PageView) {
        pageView = view
    }

    open fun toastRes(resId: Int) {
        // postValue allows calls from background threads; several posts made before the main
        // thread runs can collapse into the last one.
        toastEvent.postValue(ToastMsg(null, resId))
    }

    open fun toast(message: String?) {
        toastEvent.postValue(ToastMsg(message, null))
    }
}
