/*
 * Nests field holders for an order's receiving and sending sides. DataInfoBean and OrderBean have
 * no fields of their own and only enclose the other types.
 */
package com.tellelia.heikeng.model

class DataInfoBean {
    class OrderBean {
        /**
         * Region parts are one-name wrappers nested in each side, so they are distinct types and
         * differ from model.AreaBean.
         */
        class ReceiveBean(var name: String?, var mobile: String?, var time: String?, var address: String?, var goods: String?,
                          var nums: String?, var nums_type: NumsTypeBean?, var goods_type: GoodsTypeBean?,
                          var province: ProvinceBean?, var city: CityBean?, var area: AreaBean?) {
            class NumsTypeBean(var name: String?)
            class GoodsTypeBean(var name: String?)
            class ProvinceBean(var name: String?)
            class CityBean(var name: String?)
            class AreaBean(var name: String?)
        }

        /**
         * Holds the same fields as ReceiveBean, minus goods, nums and their types.
         */
        class SendBean(var name: String?, var mobile: String?, var time: String?, var address: String?,
                       var province: ProvinceBean?, var city: CityBean?, var area: AreaBean?) {
            class ProvinceBean(var name: String?)
            class CityBean(var name: String?)
            class AreaBean(var name: String?)
        }
    }
}
