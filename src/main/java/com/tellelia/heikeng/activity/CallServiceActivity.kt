/*
 * Asks for the phone-call permission as soon as listeners are set up, and asks the view model to
 * call customer service once it is granted. The request is made inside a coroutine, so the result
 * is awaited and then checked.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.CallServiceBinding
import com.tellelia.heikeng.viewmodel.CustomerServiceViewModel
import kotlinx.coroutines.launch
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager

/*
 * 联系客服
 */
class CallServiceActivity : BaseActivity<CustomerServiceViewModel, CallServiceBinding>() {

    override fun title(): String {
        return "联系客服"
    }

    override fun binding(): CallServiceBinding {
        return CallServiceBinding.inflate(layoutInflater)
    }

    override fun vmClass(): Class<CustomerServiceViewModel> {
        return CustomerServiceViewModel::class.java
    }

    override fun listeners() {
        super.listeners()
        launch {
            val state = PermissionManager.requestPermissions(
                this@CallServiceActivity,
                1000,
                *arrayOf(Manifest.permission.CALL_PHONE)
            )
            // Any other result leaves the screen open without placing a call.
            if (state is PermissionResult.PermissionGranted) {
                vm.callCustomerService()
            }
        }

    }
}
