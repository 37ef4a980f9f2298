/*
 * Walks the user down from province to city to district in one list, replacing its content through
 * onRefresh after each tap and building up the codes, names and a concatenated display name. The
 * result goes back to the caller as ProBean JSON under the "bean" extra, whose first field is "1",
 * "2" or "3" for the level reached. The chose extra set to 0 ends the walk at the city, and
 * choseType 1 shows a confirm button that returns whatever has been picked so far.
 */
package com.tellelia.heikeng.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.AreaSelectAdapter
import com.tellelia.heikeng.base.BaseListActivity
import com.tellelia.heikeng.binding.AreaSelectBinding
import com.tellelia.heikeng.model.AreaBean
import com.tellelia.heikeng.model.ProBean
import com.tellelia.heikeng.viewmodel.AreaSelectViewModel
import com.qmuiteam.qmui.kotlin.onClick

class AreaSelectActivity :
    BaseListActivity<AreaSelectViewModel, AreaSelectAdapter, AreaSelectBinding>() {

    /**
     * The province, city and district lists are not paged.
     */
    override fun needLoadMore(): Boolean {
        return false
    }

    override fun title(): String {
        return getStr(R.string.chose_city)!!
    }

    override fun binding(): AreaSelectBinding {
        return AreaSelectBinding.inflate(layoutInflater)
    }

    override fun initAdapter(): AreaSelectAdapter {
        return AreaSelectAdapter(vm)
    }

    override fun vmClass(): Class<AreaSelectViewModel> {
        return AreaSelectViewModel::class.java
    }

    var type = 1//1代表省份，2代表市，3代表区
    var name = ""//拼接的名字
    var province_code = ""
    var city_code = ""
    var area_code = ""
    var province_name = ""
    var city_name = ""
    var area_name = ""
    /**
     * Both are nullable because a missing extras bundle makes the ?. chain yield null rather than
     * the default 0.
     */
    var chose: Int? = 0
    var choseType: Int? = 0

    override fun __before() {
        super.__before()
        chose = intent?.extras?.getInt("chose", 0)
        choseType = intent?.extras?.getInt("choseType", 0)
    }

    override fun listeners() {
        super.listeners()
        // With no city picked the result is level "1" even if no province was chosen, in which
        // case every code and name is still an empty string.
        titleBar()?.tvRight?.onClick {

            val intent = Intent()
            val bundle = Bundle()

            if (TextUtils.isEmpty(city_code)) {
                bundle.putString(
                    "bean",
                    Gson().toJson(ProBean("1", name, province_code, city_code, area_code, province_name, city_name, area_name))
                )
            } else {
                bundle.putString(
                    "bean",
                    Gson().toJson(ProBean("2", name, province_code, city_code, area_code, province_name, city_name, area_name))
                )
            }

            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the button text depends on choseType; the click listener from listeners() is
        // attached either way.
        if (choseType == 1) {
            titleBar()?.tvRight?.apply {
                text = "确定"
            }
        }

        adapter().setOnItemClickListener { adapter, _, position ->
            val listBean = adapter.getItem(position) as AreaBean
            run {
                if (type == 1) {
                    // vm.areaId is set to the tapped code before onRefresh so the next load
                    // follows it, and type moves to the next level.
                    vm.areaId = listBean.code
                    province_code = listBean.code
                    province_name = listBean.name
                    name = listBean.name
                    type++
                    onRefresh()
                } else if (type == 2) {
                    vm.areaId = listBean.code
                    city_code = listBean.code
                    city_name = listBean.name
                    // A null chose counts like a nonzero one, so the walk goes on to districts;
                    // for example, province "A" then city "B" leaves name as "AB".
                    if (chose == null || chose != 0) {
                        name += listBean.name
                        type++
                        onRefresh()
                    } else {
                        // The pick ends at the city: name gets it as on the other paths, and the
                        // caller (ChosePlaceActivity) reads it as cityname.
                        name += listBean.name
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putString("cityname", city_name)
                        bundle.putString(
                            "bean",
                            Gson().toJson(
                                ProBean(
                                    "2",
                                    name,
                                    province_code,
                                    city_code,
                                    area_code,
                                    province_name,
                                    city_name,
                                    area_name
                                )
                            )
                        )
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else if (type == 3) {
                    // The district tap does not touch vm.areaId or type, since the screen finishes
                    // right after.
                    area_code = listBean.code
                    area_name = listBean.name
                    name += listBean.name
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString(
                        "bean",
                        Gson().toJson(ProBean("3", name, province_code, city_code, area_code, province_name, city_name, area_name))
                    )
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

}
