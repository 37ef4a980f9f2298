package com.torverio.base.model

/**
 * VideoUrl  <br/>
 * 播放视频地址
 */
data class VideoUrl(

    /**
     * 视频地址
     */
    var url: String,
    var videotype: String
)
