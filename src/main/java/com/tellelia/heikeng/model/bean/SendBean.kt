/*
 * Data class of a nullable title and name, separate from DataInfoBean's SendBean.
 */
package com.tellelia.heikeng.model.bean

data class SendBean(var title: String?, var name: String?)
