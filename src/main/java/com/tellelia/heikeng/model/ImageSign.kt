package com.tellelia.heikeng.model

/** OSS post-upload policy from api/upload/getsign; key is the object-key prefix. */
data class ImageSign(
    var OSSAccessKeyId: String?,
    var policy: String?,
    var Signature: String?,
    var host: String?,
    var expire: Long,
    var success_action_status: Int,
    var key: String?
)
