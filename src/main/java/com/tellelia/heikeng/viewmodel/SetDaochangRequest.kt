/*
 * Unlike its neighbours, this is not a PersonnelVModel extension: it sends setDaochang for the
 * bean's k_id and returns the response as is.
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

suspend fun setDaochangRequest(bean: ListUser?): Resp<Any> {
    return ApiClient.service.setDaochang(bean?.k_id)
}
