package com.torverio.base.net

/** Other names the view models give the response envelope. */
typealias BaseResp<D> = Resp<D>
typealias HttpReq<D> = Resp<D>
typealias IResp<D> = ApiResult<D>
