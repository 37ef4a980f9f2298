/*
 * Holds the form state for creating or editing a fishing contest and calls the server through
 * ApiClient inside viewModelScope coroutines. fetchFinishInfo resolves the pond id and then runs
 * fetchFishSeats, while fetchInfo loads an existing contest into the bindable fields and LiveData.
 * On submit, submitSeats sends the seat list through editCon and calls saveContest only if that
 * succeeds; saveContest trims uploaded picture URLs to paths and posts contestAdd. A successful
 * save posts a REFRESH_USER event and finishes the hosting Activity with RESULT_OK, so
 * repository.context must be an Activity.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.heikeng.activity.FinishPositionActivity
import com.tellelia.heikeng.dialog.CameraGalleryDialog
import com.tellelia.heikeng.model.ContestList
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.model.bean.MatchSeats
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class MatchEventVModel(application: Application) : BViewModel<BRepository>(application) {
    @Bindable
    var contestName: String? = null
        set(value) {
            field = value
            // Assigning through the property tells data binding to refresh views bound to this
            // field; a plain field write would leave the UI stale.
            notifyChange(18)
        }

    @Bindable
    var fishNum: String? = null
        set(value) {
            field = value
            notifyChange(8)
        }
    var pickMode = 0

    /**
     * The private setter leaves openPicker as the only code shown that changes it.
     */
    var tabIndex = 1
        private set
    var isTextChanged = false // 编辑文本信息变化
    private var edited = false // 内容是否被编辑过

    /**
     * fetchInfo checks this value: "0" copies the start and end times from the server, and "1"
     * clears kId so the loaded contest is saved as a new one.
     */
    var contestType: String? = "0"
    var startTime: String? = ""
    var endTime: String? = ""
    var seatType: String? = "3"
    val seatTypeMsg = MutableLiveData("现场抽取")
    val fishSeats = MutableLiveData<ArrayList<FishpondSeat>>()
    val content = MutableLiveData<String>()
    val image = MutableLiveData<String>()
    var pictures = ArrayList<PictureDatas>()
    var fid: String? = ""
    var kId: String? = ""
    /**
     * Set by openFinishPosition before the seat picker opens, so a returned result can be matched
     * to the entry that asked for it.
     */
    var position: Int? = 0 // 临时记录的位置
    var contest = MutableLiveData<ContestList>()
    val pickedSeat = MutableLiveData<Int>()


    val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Typing sets isTextChanged only when edited is already true; until then changes are
            // not flagged.
            if (edited)
                isTextChanged = true
        }
    }


    fun openPicker(index: Int, choose: Int) {
        // Records which tab the picked picture belongs to. pageView must be non-null here.
        tabIndex = index
        CameraGalleryDialog.showPicker(getBView().context(), choose)
    }

    fun removePicture(position: Int) {
        pictures.removeAt(position)
    }

    fun nullToEmpty(text: String?): String {
        // Both null and "" return "", so the !! below runs only on non-empty text.
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        return text!!
    }


    //获取塘口信息
    fun fetchFinishInfo() {
        viewModelScope.launch {
            repository.reqLoading {
                ApiClient.service.myInfo()
            }.run {
                if (isOk()) {
                    // The pond id comes from the k_id field of the user info, and the seat request
                    // starts only after it is set.
                    fid = datas?.k_id

                    fetchFishSeats(fid)
                }
            }
        }
    }

    fun fetchFishSeats(fid: String?) {
        viewModelScope.launch {
            repository.reqLoading {
                ApiClient.service.fishpondseat(fid)
            }.run {
                if (isOk()) {
                    datas?.run {
                        // The cast expects the response list to be an ArrayList, and the whole
                        // seat list is replaced, not merged.
                        fishSeats.value = this as ArrayList<FishpondSeat>
                    }
                }
            }
        }
    }


           //获取赛事信息
    fun fetchInfo() {
        viewModelScope.launch {
            repository.reqPage {
                ApiClient.service.contestHostInfo(kId)
            }.run {
                if (isOk()) {
                    contest.value = datas
                    contestName = datas?.name
                    fid = datas?.fid
                    fishNum = datas?.fish_num
                    if (contestType.equals("0")) {
                        startTime = datas?.star_time
                        endTime = datas?.end_time
                        // Start "A" and end "B" become "A～B", joined by a fullwidth tilde.
                        dateRange.value = "$startTime\uff5e$endTime"
                    }
                    seatType = datas?.seat_type
                    seatTypeMsg.value = datas?.seat_type_msg
                    content.value = datas?.content
                    if (contestType.equals("1")) {
                        // With kId empty, a later saveContest sends the seat JSON as listSeat and
                        // the server gets no contest id.
                        kId = ""
                        toast("信息已填好，点击立即发布就可以发布了")
                    }
                }
            }
        }
    }

    fun isEdited(): Boolean {
        return edited
    }


    fun saveContest(type: String, matchList: ArrayList<MatchSeats>) {
        var compress = ""
        pictures.forEach {
            if (it.upload == 1)
                compress = if (TextUtils.isEmpty(compress))
                    if (it.url!!.contains("?")) {
                        it.url!!.split("?")[0].run {
                            if (this.contains("http") || this.contains("https")) {
                                this.split("://")[1].run {
                                    this.substring(this.split("/")[0].length, this.length)
                                }
                            } else {
                                this
                            }
                        }
                    } else {
                        if (it.url!!.contains("http") || it.url!!.contains("https")) {
                            it.url!!.split("://")[1].run {
                                this.substring(this.split("/")[0].length, this.length)
                            }
                        } else {
                            it.url!!
                        }
                    }
                else {
                    compress + "," + if (it.url!!.contains("?")) {
                        it.url!!.split("?")[0].run {
                            if (this.contains("http") || this.contains("https")) {
                                this.split("://")[1].run {
                                    this.substring(this.split("/")[0].length, this.length)
                                }
                            } else {
                                this
                            }
                        }
                    } else {
                        if (it.url!!.contains("http") || it.url!!.contains("https")) {
                            it.url!!.split("://")[1].run {
                                this.substring(this.split("/")[0].length, this.length)
                            }
                        } else {
                            it.url!!
                        }
                    }
                }
        }
        Log.e("-dev-", "list " + Gson().toJson(matchList))
        var listSeat: String? = null
        // Seats go into contestAdd only for a new contest; when kId is set, listSeat stays null
        // and the seats are sent through editCon by submitSeats.
        if (TextUtils.isEmpty(kId)) {
            listSeat = Gson().toJson(matchList)
        }

        viewModelScope.launch {
            if (repository.reqLoading {
                ApiClient.service.contestAdd(
                    kId,
                    fid,
                    contestName,
                    compress,
                    fishNum,
                    startTime,
                    endTime,
                    seatType,
                    content.value,
                    listSeat,
                    type
                )
            }.ok(true)) {
                RxBus.get().post("REFRESH_USER", "")
                val intent = Intent()
                // The cast throws ClassCastException if the repository context is not an Activity.
                val activity = repository.context as Activity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    /**
     * Although it is declared below fetchInfo, this is initialized during construction, before any
     * coroutine can write to it.
     */
    val dateRange = MutableLiveData<String>()


    /**
     * 编辑赛事提交赛事申请列表
     */
    fun submitSeats(type: String, matchList: ArrayList<MatchSeats>) {
        viewModelScope.launch {
            repository.reqLoading {
                ApiClient.service.editCon(
                    kId,
                    Gson().toJson(matchList)
                )
            }.run {
                if (isOk()) {
                    // Saving runs only after the seat edit succeeds, so a failed editCon leaves
                    // the contest itself unchanged.
                    saveContest(type, matchList)
                }
            }
        }
    }

    /**
     * 选择塘口位置
     */
    fun openFinishPosition(index: Int?, list: ArrayList<FishpondSeat>?) {
        position = index
        // The hosting Activity gets the result under request code 10087, and a fixed seatType of
        // "-1" is passed instead of the current seatType.
        ActivityJumper.startActivityForResult(
            (repository.context as Activity), FinishPositionActivity::class.java,
            BundleBuilder()
                .putString("k_id", kId)
                .putString("fid", fid)
                .putString("seatType", "-1")
                .putString("list", Gson().toJson(list))
                .bundle, 10087
        )
    }

    fun setPickedSeat(po: Int?) {
        pickedSeat.value = po
    }


}
