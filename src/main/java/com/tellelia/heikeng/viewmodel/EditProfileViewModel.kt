/*
 * Holds the profile edit form: init copies the stored user into fields and LiveData, the bindable
 * properties start from those fields, and saveProfile sends everything to the server. On success
 * it broadcasts a user refresh and closes the screen.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class EditProfileViewModel(application: Application) : BViewModel<BRepository>(application) {
    val avatarData = MutableLiveData<String>()
    val regionData = MutableLiveData<String>()

    private var name: String? = ""
    private var address: String? = ""
    var proName: String? = ""
    var cityName: String? = ""
    var districtName: String? = ""
    var proId: String? = ""
    var cityId: String? = ""
    var districtId: String? = ""

    /**
     * This block must stay above editName and editAddress. Initializers run in source order, so
     * those two read name and address only after this block fills them; if moved below, they would
     * keep the empty strings.
     */
    init {
        val user = User.get()
        avatarData.value = user?.avatar
        name = user?.name
        address = user?.address
        proName = user?.pro_name
        cityName = user?.city_name
        districtName = user?.dic_name
        proId = user?.pro_id
        cityId = user?.city_id
        districtId = user?.dic_id
        // Region text is built only when a province name exists, by joining province, city and
        // district, so "A", "B" and "C" give "ABC".
        if (!TextUtils.isEmpty(proName)) {
            regionData.value = proName + cityName + districtName
        }
    }

    // Notifies data binding property id 18
    var editName: String? = name
        set(value) {
            field = value
            notifyChange(18)
        }

    // Notifies data binding property id 1
    var editAddress: String? = address
        set(value) {
            field = value
            notifyChange(1)
        }

    fun saveProfile() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service
                    .setProfile(
                        avatarData.value,
                        editName,
                        proId,
                        cityId,
                        districtId,
                        proName,
                        cityName,
                        districtName,
                        editAddress
                    )
            }
            // The "REFRESH_USER" event is posted before the screen finishes, so listeners can
            // reload the user. A failed save keeps the screen open. The cast requires
            // repository.context to be an Activity.
            if (resp.ok(true)) {
                RxBus.get().post("REFRESH_USER", "")
                val activity = repository.context as Activity
                activity.finish()
            }
        }

    }
}
