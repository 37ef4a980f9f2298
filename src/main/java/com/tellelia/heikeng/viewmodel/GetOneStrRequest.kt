/*
 * Calls getOneStr with the bean's k_id, which is null when the bean is null, and returns the
 * response without checking it.
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

suspend fun PersonnelVModel.getOneStrRequest(bean: ListUser?): Resp<Any> {
    return ApiClient.service.getOneStr(bean?.k_id)
}
