/*
 * Backs a paged list of the people booked on one order: the list request built in getRequestBlock
 * reads seatId, orderId, seatKey and pageNumLive each time it runs, and other requests fill
 * LiveData for counts, remarks, settlement and loading. Row actions enter through setChoseType,
 * which opens a popup and, once confirmed, sends a request inside viewModelScope through
 * repository.reqLoading. A success reloads counts, relaunches the first page or posts
 * "REFRESH_LIST" or "ORDER_SUM" on RxBus. The popups need layout and repository.context to be set
 * first. The functions at the end turn item state values into visibility, colors, labels and icons
 * for binding.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.OrderDetailActivity
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.BitmapUtils
import com.tellelia.heikeng.dialog.BuyFishPopup
import com.tellelia.heikeng.dialog.FileOpener
import com.tellelia.heikeng.dialog.RemarkDialog
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.popup.FinishSumPopup
import com.tellelia.heikeng.popup.PaymentSuccessPopup
import com.tellelia.heikeng.popup.RefundPopup
import com.tellelia.heikeng.model.CountData
import com.tellelia.heikeng.model.CouponShare
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.dialog.TipDialogHelper
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.torverio.base.util.ActivityJumper
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import com.zhy.http.okhttp.request.RequestCall
import com.hwangjr.rxbus.RxBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.Call

class PersonnelVModel(application: Application) : BRViewModel<BRRepository>(application) {

  private val userLive = MutableLiveData(User.get())
  /** uid of the activity's owner; only the owner gets the row menu. */
  var ownerUid: String? = null
  /**
   * Stores the uid in ownerUid and sets nothing else.
   */
  fun setPayType(uid: String?) {
    ownerUid = uid
  }
  val countLive = MutableLiveData<CountData>()
  val totalNumLive = MutableLiveData<String>()
  val statusLive = MutableLiveData<Int>()
  //所选的参数~
  var reserveRemark: String? = ""
  var fishPrice: String? = ""
  var depositFee: String? = ""
  var orderNote: String? = ""
  val settleLive = MutableLiveData<Int>()
  var seatCount: String? = ""

  val seatStatusLive = MutableLiveData<Int>()
  var loadingSeat: String? = ""

  var seatName: String? = ""
  val listLive = MutableLiveData<ListUser>()
  val strLive = MutableLiveData<String>()
  var selectedPosition: Int? = 0
    private set
  var name: String? = ""
  var layout: LinearLayout? = null
  //底部选项
  val choseTypeLive = MutableLiveData<String>()
  val refreshLive = MutableLiveData(true)
  val expandLive = MutableLiveData(false)
  val seatSelectLive = MutableLiveData(true)
  val reserveLive = MutableLiveData(false)


  val remarkLive = MutableLiveData<String>()
  val loadingLive = MutableLiveData<Boolean>( false)
  val emptyLive = MutableLiveData<Boolean>()

  val seatTitleLive = MutableLiveData("钓位号")
  /**
   * Sent as the key name next to seatId in the list request, so seatId and seatKey should be
   * changed together.
   */
  var seatKey: String? = "seat_id"
  val pageNumLive = MutableLiveData(0)
  var chooseType: String? = null
    private set
  var chosenSeat: String? = null
    private set
  var seatId: String? = ""
    private set
  var fishNum: String? = ""
  var settleTime: String? = ""

  /**
   * Returns a lambda rather than a result, so the fields it reads are taken when the lambda runs;
   * a new seatId or pageNumLive value applies to the next load without rebuilding the block.
   */
  override fun getRequestBlock(): suspend () -> ApiResult<*> {
       return {
            ApiClient.service.
            getListUser(seatId, orderId, seatKey, pageNumLive.value.toString(), repository.page)
       }
   }
  //修改备注
  fun updateRemark(id: String?, remark: String?) {
    viewModelScope.launch {
      // remarkLive changes only after the server accepts the edit, so observers never show a
      // rejected remark.
      if (repository.reqLoading { ApiClient.service.setMark(id, remark) }.ok()) {
        remarkLive.value = remark
      }
    }
  }

  fun loadCountData() {
    viewModelScope.launch {
      val resp = repository.reqLoading { countDataRequest() }
      if (resp.ok()) {
        countLive.value = resp.datas
        // Both values come from the same response; if datas is null, totalNumLive receives null
        // while countLive keeps the response's null too.
        totalNumLive.value = resp.datas?.total_num
      }
    }
  }

  fun loadStr() {
    viewModelScope.launch {
      val resp = repository.reqLoading { ApiClient.service.getStr(orderId) }
      if (resp.ok()) {
        // The cast expects the payload to be a String; any other type throws ClassCastException
        // inside the coroutine.
        strLive.value = resp.datas as String
      }
    }
  }
  //修改了钓位号
  fun setSeatIdAndNotify(str: String?) {
    // seatId has no effect until getRequestBlock runs again.
    seatId = str
    notifyChange(15)
  }
  //分享战报
  fun loadBattleReport() {
    viewModelScope.launch {
      val resp = repository.reqLoading { zhanBaoRequest() }
      if (resp.ok(true)) {
        if (!TextUtils.isEmpty(resp.datas?.img)) {
          val nickname = User.get()?.nickname + "分享的战报"
          // viewModelScope runs on the main thread, so loading the bitmap and sharing are moved to
          // a new plain thread.
          Thread { shareCoupon(resp, nickname) }.start()
        }
      }
    }
  }
  //分享图片
  private fun shareCoupon(resp: Resp<CouponShare>, nickname: String) {
    // The caller has already checked that img is not empty, which is what this !! relies on.
    val bitmap = BitmapUtils.loadBitmap(resp.datas?.img!!)
    ShareUtils.SessionManager.share(repository.context!!, nickname, "", resp.datas?.path, resp.datas?.user_name, bitmap)
  }

  fun reserveSeat() {
    viewModelScope.launch {
      val resp = repository.reqLoading { addHostSuspend() }
      if (resp.ok()) {
        RxBus.get().post("REFRESH_LIST", "")
        listLive.value = resp.datas
      }
    }
  }

  fun loadAllSeats() {
    viewModelScope.launch {
      val resp = repository.reqLoading { ApiClient.service.setAllSeat(orderId) }
      // The server message is shown whether the call succeeded or failed, and loadingLive is
      // cleared in both branches.
      Toast.makeText(repository.context, resp.msg(), Toast.LENGTH_LONG).show()
      if (resp.ok()) {
        loadingLive.value = false
        loadCountData()
        // After all seats are assigned, counts and the first page are reloaded so the new seat
        // numbers appear.
        launchFirstRequest()
      } else {
        loadingLive.value = false
      }
    }
  }

  fun fishNumber(id: String?, fish_num: String?) {
    viewModelScope.launch {
      if (repository.reqLoading { ApiClient.service.setFishNum(id, fish_num) }.ok()) {
        fishNum = fish_num
        // The value "3" tells observers that the fish count changed; fishNum holds the new value.
        choseTypeLive.value = "3"
        loadCountData()
      }
    }
  }

  fun loadSeatName() {
    viewModelScope.launch {
      // Sends chosenSeat, which chooseSeatByName stores, so that must run first.
      val resp = repository.reqQuiet { ApiClient.service.setOneSeat(chosenSeat) }
      if (resp.ok()) {
        loadingLive.value = false
        val activity = repository.context as Activity
        val seat_name = resp.datas?.seat_name
        PaymentSuccessPopup.show(activity, seat_name, layout!!, object : StringCallback {
          override fun onValue(any: String?) {
            // seatName is stored and the list reloaded only when the popup reports back, not as
            // soon as the request succeeds.
            seatName = resp.datas?.seat_name
            launchFirstRequest()
          }
        })
      } else {
        loadingLive.value = false
      }
    }
  }

  fun markAsLoading() {
    // chooseType records which path raised loadingLive: "1" here, "2" in chooseSeatByName.
    chooseType ="1"
    loadingLive.value = true
  }

  fun settleAllSum() {
    viewModelScope.launch {
      val resp = repository.reqLoading { settleAllSuspend() }
      // Status 2 is checked before ok(), so a low balance shows the recharge tip and stops before
      // any refresh or settleLive update.
      if (resp.status == 2) {
        TipsPopup.showText(repository.context!!, "余额不足，请充值", layout!!, RechargeNavCallback(this@PersonnelVModel))
        return@launch
      }
      if (resp.ok(true)) {
        RxBus.get().post("ORDER_SUM", "")
        loadCountData()
        launchFirstRequest()
        settleLive.value = 1
      }
    }
  }

  fun chooseSeatByName(id: String?) {
    chooseType ="2"
    chosenSeat = id
    loadingLive.value = true
  }

  /**
   * Shared by the list, string, export and all-seat requests; it must be set before any of them
   * run.
   */
  var orderId: String? = ""

  /**
   * Branches are tested in order with contains(), so the first digit that matches wins; a value
   * such as "13" takes the seat-draw branch. Values matching no branch are shown through toast.
   */
  fun setChoseType(str: String, state: Int, remark: String?, amount: String?, id: String?, bean: ListUser, select: Int) {
    // Stored before branching, so every menu choice, even an unmatched one, updates
    // selectedPosition.
    selectedPosition = select
    if (str.contains("1")){

      //抽取钓位号
        TipsPopup.showText(repository.context!!, "确定抽取钓位么？", layout!!, choiceData = object:  StringCallback{
          override fun onValue(any: String?) {
             chooseSeatByName(id)
          }
        })

    }else if (str.contains("2")){

      BuyFishPopup.showBuyFishPopup(repository.context, amount, fishPrice, bean.avatar, bean.name, bean.fish_num, layout, object:StringCallback{
        override fun onValue(any: String?) {
          fishNumber(id, any)
        }
      })

    }else if (str.contains("3")){

      //取消预约
      Log.e("-shy-","bean.is_pay=: "+bean.is_pay)
      Log.e("-shy-","bean.state=: "+bean.state)
      // is_pay is "1" only when the row is paid and its state is not 0; for example, is_pay "1"
      // with state 0 gives "0".
      val is_pay = if (bean.is_pay =="1"&&bean.state!=0){
        "1"
      }else{
        "0"
      }
      // State 6 (labelled deposit paid in stateLabel) refunds depositFee with type 2; any other
      // state refunds bean.total_fee with type 1.
      val refund_fee= if (state==6){
        depositFee
      }else{
        bean.total_fee
      }
      val lx = if (state==6){
        2
      }else{
        1
      }
      RefundPopup.show(repository.context!!, lx, refund_fee, is_pay, layout!!, object:StringCallback{
        override fun onValue(any: String?) {
          // An empty popup value cancels through the two-argument call; otherwise the entered text
          // is passed as the extra argument.
          if (TextUtils.isEmpty(any)){
            viewModelScope.launch{
              if (repository.reqLoading { ApiClient.service.cancel(bean.k_id, "") }.ok(true)){
                RxBus.get().post("REFRESH_LIST", "")
              }
            }
          }else{
            viewModelScope.launch{
              if (repository.reqLoading { ApiClient.service.cancel(bean.k_id, any, "") }.ok(true)){
                RxBus.get().post("REFRESH_LIST", "")
              }
            }
          }
        }
      })
    }else if (str.contains("4")){

      viewModelScope.launch {
        if (repository.reqLoading { setDaochangRequest(bean) }.ok(true)) {
          val date = Date(System.currentTimeMillis())
          // settleTime holds the device's local time to the minute, in the pattern shown.
          val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
          val time = simpleDateFormat.format(date)
          settleTime =time
          choseTypeLive.value="4"
        }
      }

    }else if (str.contains("5")){

      viewModelScope.launch {
        val resp = repository.reqLoading { getOneStrRequest(bean) }
        if (resp.ok()) {
          val content = resp.datas as String
          // The content from the first request is only shown; settlement is sent after the user
          // confirms in the popup.
          FinishSumPopup.show(repository.context!!, content, layout!!, object : StringCallback {
            override fun onValue(any: String?) {
              viewModelScope.launch {
                if (repository.reqLoading { ApiClient.service.setOneJiesuan(bean.k_id) }.ok(true)) {
                  RxBus.get().post("REFRESH_LIST", "")
                }
              }
            }
          })
        }
      }

    }else if (str.contains("6")){
      RemarkDialog.show(repository.context!!, remark, layout!!, object : StringCallback {
        override fun onValue(any: String?) {
          updateRemark(id, any)
        }
      })
    }else if (str.contains("7")){
      //跳转到订单详情
      val activity = repository.context as Activity
      val bundle = Bundle()
      bundle.putString("id", id)
      bundle.putString("type", "2")
      // The result comes back to the activity under request code 10086, with type "2" in the
      // extras.
      ActivityJumper.startActivityForResult(activity, OrderDetailActivity::class.java,bundle,10086)
    }else{
      toast(str)
    }
  }

  fun seatVisibilityByAmount(stateStr: String?): Int {
    if (!TextUtils.isEmpty(stateStr) && stateStr!!.toDouble() > 0) {
      return View.VISIBLE
    } else {
      return View.GONE
    }
  }

  fun amountVisibility(stateStr: String?): Int {
    // Same test as seatVisibilityByAmount: only a positive number shows the view, and non-numeric
    // text throws.
    if (!TextUtils.isEmpty(stateStr) && stateStr!!.toDouble() > 0) {
      return View.VISIBLE
    } else {
      return View.GONE
    }
  }

  fun downloadImage(url: String) {
    val tipDialogHelper = TipDialogHelper()
    tipDialogHelper.showDefaultTip(requireBView().context())
    // The file name is the text after the last slash, so ".../img/a.png" becomes "a.png"; with no
    // slash, lastIndexOf returns -1 and the whole URL is used.
    val fileName = url.substring(url.lastIndexOf("/") + 1)
    val okHttpRequest: RequestCall = OkHttpUtils.get().url(url)
        .build()
    // The file is written to the public Pictures directory, and the tip dialog is dismissed on
    // both error and success.
    okHttpRequest.execute(object : FileCallBack(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path,
        fileName
    ) {
      override fun onError(call: Call, e: Exception, id: Int) {
        tipDialogHelper.dismissDialog()
      }
      override fun onResponse(response: File, id: Int) {
        // 保存图片成功时，打开图片文件
        FileOpener.openFile(repository.context as Activity, response)
        tipDialogHelper.dismissDialog()
      }
    })
  }

  fun loadUrl() {
    viewModelScope.launch {
      val resp = repository.reqLoading { getListUserExportSuspend() }
      // The payload's toString() is used as the download URL, so an empty result skips the
      // download.
      if (resp.ok() && resp.datas != null && !TextUtils.isEmpty(resp.datas.toString())){
        downloadImage(resp.datas.toString())
      }
    }
  }

  fun seatVisibility(stateStr: String?): Int {
    if (!TextUtils.isEmpty(stateStr)){
      // Matching is by substring, so "13" or "3" shows the view; null or empty hides it.
      if (stateStr!!.contains("3")){
        return View.VISIBLE
      }
    }
    return View.GONE
  }
  fun setPageNum(num:Int){
    pageNumLive.value=num
  }

  fun colorForState(state: Int?): Int {
    return when (state) {
      1 -> Color.parseColor("#0CA2FA")
      else -> Color.parseColor("#333333")
    }
  }

  fun battleVisibility(reserveRemark: String?, state: Int?): Int {
     // This parameter shadows the reserveRemark field. The view shows only for "1" with state 0 or
     // 6; for example, "1" with state 2 gives GONE.
     return if (reserveRemark=="1"&&state!=null&&(state ==0||state==6)){
         View.VISIBLE
    }else{
        View.GONE
    }
  }

  fun priceColor(state: Int?): Int {
    return when (state) {
      1 -> Color.parseColor("#999999")
      else -> Color.parseColor("#FF0000")
    }
  }

  fun visibilityForState(state: Int,contain:Int): Int {
    // Both conditions must hold: state 2 with contain 0 is VISIBLE, while state 2 with contain 1
    // is GONE.
    return if ((state == 2 || state == 3)&&contain==0) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  fun hideIfNotOne(str: String?): Int {
    // This inverts the usual test: a string containing "1" hides the view, and null or empty shows
    // it.
    return if (!TextUtils.isEmpty(str)&&str!!.contains("1")){
      View.GONE
    }else{
      View.VISIBLE
    }
  }

  fun stateLabel(state: Int?): String {
    // 0 gives the awaiting-payment label, 6 gives the deposit-paid label, and null or any other
    // state gives "".
    if (state!=null&&state==0){
      return "(等待支付)"
    }
    if (state!=null&&state==6){
      return "(已付定金)"
    }
    return ""
  }

  fun colorForPending(state: Int?): Int {

    return when (state) {
      1 -> Color.parseColor("#999999")
      else -> Color.parseColor("#FF9900")
    }
  }

  fun seatIcon(isFish: Boolean, isContain: Boolean): Int {
    // isContain only matters when isFish is true; otherwise the same off icon is returned.
    return if (isFish) {
      if (isContain) {
        R.drawable.ic_yu_on_zheng
      } else {
        R.drawable.ic_yu_on_dao
      }
    } else {
      R.drawable.ic_yu_off_dao
    }
  }

}
