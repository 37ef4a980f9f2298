/*
 * Shows the list of activities with a filter drawer, and keeps each row in step with results
 * pushed from the view model and the event bus. init gives the view model the header and share
 * layouts and observes its LiveData. Several observers and bus handlers act on the row whose
 * position the view model holds in its pending LiveData, so that value must be set before they
 * fire. The drawer writes date values into the view model and tints the title bar's right label
 * while a filter is set. The launch and match screens are opened with request code 10086, and a
 * successful result reloads the list.
 */
package com.tellelia.heikeng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.adapter.ActiveListAdapter;
import com.tellelia.heikeng.adapter.AvatarToAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.ActivityActiveListBinding;
import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.dialog.DatePickerHelper;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.ActiveListVModel;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * Supplies the view model class, the adapter and the inflated binding to the generic base list
 * screen through vmClass, initAdapter and binding.
 */
public final class ActiveListActivity extends BaseListActivity<ActiveListVModel, ActiveListAdapter, ActivityActiveListBinding> {
    @Override
    protected Class<ActiveListVModel> vmClass() {
        return ActiveListVModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The content frame passed here as the share layout is passed again each time avatar data
        // arrives.
        getVm().setRootLayout(getBinding().headerLayout);
        getVm().setShareLayout(getBinding().contentFrame);
        // The title bar or its right label may be absent, so every access to it below is guarded
        // the same way; #999999 is the colour used while no filter is set.
        if (titleBar() != null && titleBar().getTvRight() != null) {
            titleBar().getTvRight().setText("筛选");
            titleBar().getTvRight().setTextColor(Color.parseColor("#999999"));
        }
        // A null user is ignored; otherwise the user is appended to the sign-up list of the row at
        // the pending position.
        getVm().getUserLiveData().observe(this, user -> {
            if (user == null) {
                return;
            }
            ActiveList activeList = adapter().getItem(getVm().getPendingLiveData().getValue());
            if (activeList.getBaoming_list() == null) {
                ArrayList<ListUser> list = new ArrayList<>();
                list.add(user);
                activeList.setBaoming_list(list);
            } else {
                // A new list holding the old entries plus the user replaces the row's list instead
                // of adding to it in place.
                ArrayList<ListUser> list = new ArrayList<>();
                list.addAll(activeList.getBaoming_list());
                list.add(user);
                activeList.setBaoming_list(list);
            }
            // The count is taken from the list size, so a row with two sign-ups that gains this
            // user shows "3".
            activeList.setBaoming_num(String.valueOf(activeList.getBaoming_list().size()));
            adapter().notifyItemChanged(getVm().getPendingLiveData().getValue());
        });
        // Type "1" turns the filter label to #499FF3 to show filters are active; any other value,
        // including null, restores #999999.
        getVm().getRefreshLiveData().observe(this, type -> {
            if ("1".equals(type)) {
                if (titleBar() != null && titleBar().getTvRight() != null) {
                    titleBar().getTvRight().setTextColor(Color.parseColor("#499FF3"));
                }
            } else {
                if (titleBar() != null && titleBar().getTvRight() != null) {
                    titleBar().getTvRight().setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        // Type "1" sets the pending row's state to 9 and redraws it, type "2" removes the row;
        // other values do nothing.
        getVm().getActionLiveData().observe(this, type -> {
            if (type.equals("1")) {
                adapter().getItem(getVm().getPendingLiveData().getValue()).setState(9);
                adapter().notifyItemChanged(getVm().getPendingLiveData().getValue());
            } else if (type.equals("2")) {
                adapter().removeAt(getVm().getPendingLiveData().getValue());
            }
        });
        // Loads the share image URL into imgShare through Coil, using the same drawable as
        // placeholder and error image.
        getVm().getImageLiveData().observe(this, url -> {
            ImageView imageView = getBinding().imgShare;
            Context context = imageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView);
            builder.error(R.drawable.bg_need_error);
            // Coil's hardware bitmaps cannot be read back by software drawing, so they are turned
            // off for this view.
            builder.allowHardware(false);
            builder.placeholder(R.drawable.bg_need_error);
            CachePolicy policy = CachePolicy.ENABLED;
            builder.memoryCachePolicy(policy);
            builder.diskCachePolicy(policy);
            imageLoader.enqueue(builder.build());
        });
        // Null and empty avatar lists both hide the footer.
        getVm().getAvatarListLiveData().observe(this, data -> {
            if (data == null) {
                getBinding().footerLayout.setVisibility(View.GONE);
                return;
            }
            if (data.isEmpty()) {
                getBinding().footerLayout.setVisibility(View.GONE);
                return;
            }
            //有数据
            getBinding().footerLayout.setVisibility(View.VISIBLE);
            ArrayList<String> list = new ArrayList<>();
            //超过六个时只取前六个
            boolean more = false;
            // With eight sign-ups only the first six avatars are taken and more is set, so the
            // adapter gets an extra cell.
            if (data.size() > 6) {
                more = true;
                List<ListUser> temp = data.subList(0, 6);
                for (ListUser user : temp) {
                    list.add(user.getAvatar());
                }
            } else {
                for (ListUser user : data) {
                    list.add(user.getAvatar());
                }
            }
            if (more) {
                list.add("");
            }
            // A trailing empty cell is always added, so the grid holds the avatars plus one or two
            // empty entries.
            list.add("");

            int imageWidth = ScreenUtils.dp2px(context(), 28);
            // 图片间隔
            int imageP = ScreenUtils.dp2px(context(), -11);
            // 图片数目
            int imageNum = list.size();
            //总宽度
            int widthAll = imageNum * (imageWidth + imageP) + ScreenUtils.dp2px(context(), 12);

            //布局的params
            LinearLayout.LayoutParams avatarGVL = new LinearLayout.LayoutParams(widthAll, LinearLayout.LayoutParams.MATCH_PARENT);
            getBinding().gridView.setLayoutParams(avatarGVL);
            //动态配置GridView的属性
            //Item宽度
            getBinding().gridView.setColumnWidth(imageWidth);
            //Item间隔
            getBinding().gridView.setHorizontalSpacing(imageP);
            // The negative horizontal spacing makes neighbouring avatars overlap by 11dp, and
            // NO_STRETCH keeps columns at exactly 28dp so the computed width fits one row.
            getBinding().gridView.setStretchMode(GridView.NO_STRETCH);
            //Item数量
            getBinding().gridView.setNumColumns(imageNum);
            //设置适配器
            AvatarToAdapter avatarToAdapter = new AvatarToAdapter(context());
            // The adapter gets the URL list, the current sign-up count from the view model and
            // whether avatars were cut off.
            avatarToAdapter.setData(list, getVm().getSignUpNumLiveData().getValue(), more);
            getBinding().gridView.setAdapter(avatarToAdapter);
            getBinding().gridView.setOnItemClickListener((parent, view, position, id) -> {
            });
            // The share layout is re-sent after the footer may have changed visibility and size.
            getVm().setShareLayout(getBinding().contentFrame);
        });
    }

    @Override
    public void listeners() {
        super.listeners();
        if (titleBar() != null && titleBar().getTvRight() != null) {
            // QMUI's onClick with 200 ms ignores repeated taps within that interval; the right
            // label opens the filter drawer.
            ViewKtKt.onClick(titleBar().getTvRight(), 200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    getBinding().drawerLayout.openDrawer(getBinding().bottomLayout);
                    return Unit.INSTANCE;
                }
            });
        }
        // Clearing resets the view model's filters, restores the label colour, reloads the list
        // and closes the drawer, in that order.
        ViewKtKt.onClick(getBinding().flClear, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                getVm().resetFilters();
                if (titleBar() != null && titleBar().getTvRight() != null) {
                    titleBar().getTvRight().setTextColor(Color.parseColor("#999999"));
                }
                onRefresh();
                getBinding().drawerLayout.closeDrawers();
                return Unit.INSTANCE;
            }
        });

        // Searching keeps the chosen filters, reloads the list and closes the drawer.
        ViewKtKt.onClick(getBinding().flToSearch, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onRefresh();
                getBinding().drawerLayout.closeDrawers();
                return Unit.INSTANCE;
            }
        });

        // Each of the four date rows opens the same picker and writes the chosen string into a
        // different view model LiveData, then marks filters as active.
        ViewKtKt.onClick(getBinding().llStartTime, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                DatePickerHelper.instance.showDatePicker(context(), new StringCallback() {
                    @Override
                    public void onValue(String value) {
                        // llStartTime feeds the start-from value.
                        getVm().getStartFromLiveData().setValue(value);
                        if (titleBar() != null && titleBar().getTvRight() != null) {
                            titleBar().getTvRight().setTextColor(Color.parseColor("#499FF3"));
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        });

        ViewKtKt.onClick(getBinding().llEndTime, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                DatePickerHelper.instance.showDatePicker(context(), new StringCallback() {
                    @Override
                    public void onValue(String value) {
                        // llEndTime feeds the start-to value.
                        getVm().getStartToLiveData().setValue(value);
                        if (titleBar() != null && titleBar().getTvRight() != null) {
                            titleBar().getTvRight().setTextColor(Color.parseColor("#499FF3"));
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        });


        ViewKtKt.onClick(getBinding().llStartTimeTo, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                DatePickerHelper.instance.showDatePicker(context(), new StringCallback() {
                    @Override
                    public void onValue(String value) {
                        // llStartTimeTo feeds the end-from value.
                        getVm().getEndFromLiveData().setValue(value);
                        if (titleBar() != null && titleBar().getTvRight() != null) {
                            titleBar().getTvRight().setTextColor(Color.parseColor("#499FF3"));
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        });


        ViewKtKt.onClick(getBinding().llEndTimeTo, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                DatePickerHelper.instance.showDatePicker(context(), new StringCallback() {
                    @Override
                    public void onValue(String value) {
                        // llEndTimeTo feeds the end-to value.
                        getVm().getEndToLiveData().setValue(value);
                        if (titleBar() != null && titleBar().getTvRight() != null) {
                            titleBar().getTvRight().setTextColor(Color.parseColor("#499FF3"));
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        });

        ViewKtKt.onClick(getBinding().butRelease, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Both the launch and match screens share request code 10086, so either one
                // returning RESULT_OK reloads the list.
                ActivityJumper.instance.startActivityForResultSimple(ActiveListActivity.this, LaunchEventActivity.class, 10086);
                return Unit.INSTANCE;
            }
        });

        ViewKtKt.onClick(getBinding().butMatch, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ActivityJumper.instance.startActivityForResultSimple(ActiveListActivity.this, MatchEventActivity.class, 10086);
                return Unit.INSTANCE;
            }
        });

    }

    @Override
    public String title() {
        return "活动列表";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (10086 == requestCode) {
            onRefresh();
        }
    }

    /**
     * Marks the pending row as settled with set_jiesuan(1); any exception, such as no row at that
     * position, leaves the list unchanged.
     */
    @Subscribe(tags = {@Tag(value = "ORDER_SUM")})
    public final void setOrderSum(String type) {
        try {
            adapter().getItem(getVm().getPendingLiveData().getValue()).set_jiesuan(1);
            adapter().notifyItemChanged(getVm().getPendingLiveData().getValue());
        } catch (Exception E) {

        }
    }

    /**
     * The bus value is a position inside the pending row's nested list; that entry's state becomes
     * "3", and a non-numeric or out-of-range value is caught and ignored.
     */
    @Subscribe(tags = {@Tag(value = "REFRESH_ACTIVE_LIST")})
    public final void setRefreshActiveList(String index) {
        try {
            adapter().getItem(getVm().getPendingLiveData().getValue()).getList().get(Integer.parseInt(index)).setState("3");
            adapter().notifyItemChanged(getVm().getPendingLiveData().getValue());
        } catch (Exception E) {

        }
    }

    /**
     * Any REFRESH_LIST event reloads the whole list, whatever string it carries.
     */
    @Subscribe(tags = {@Tag(value = "REFRESH_LIST")})
    public final void setNumberList(String type) {
        onRefresh();
    }

    /**
     * Sets the pending row's hob_state to 1 and appends a fixed suffix to its name; a second event
     * appends the suffix again.
     */
    @Subscribe(tags = {@Tag(value = "PAY_RED_COMPLETE")})
    public final void setPayResComplete(String type) {
        try {
            ActiveList activeList = adapter().getItem(getVm().getPendingLiveData().getValue());
            activeList.setHob_state(1);
            activeList.setName(activeList.getName()+"\uD83C\uDF81");
            adapter().notifyItemChanged(getVm().getPendingLiveData().getValue());
        } catch (Exception E) {

        }
    }


    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public ActiveListAdapter initAdapter() {
        // The adapter keeps the view model, so rows can reach the same pending position and
        // LiveData that the observers here read.
        return new ActiveListAdapter(getVm());
    }

    @Override
    protected ActivityActiveListBinding binding() {
        return ActivityActiveListBinding.inflate(getLayoutInflater());
    }
}
