/*
 * Binds each ActiveList row by giving the title a state-dependent suffix, filling a footer
 * GridView with participant avatars and attaching click handlers that all route to the shared
 * ActiveListVModel. convert runs on every bind of a recycled holder, so each view it touches is
 * set on every path, not only when it differs from the default. The click handlers capture the
 * item and the holder. Those that need a row index read holder.getAdapterPosition() when tapped,
 * not when bound. The avatar-image menu reports its choice through PayCallback, which calls back
 * into the same view model.
 */
package com.tellelia.heikeng.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ActiveListBinding;
import com.tellelia.heikeng.dialog.ActiveMenuHelper;
import com.tellelia.heikeng.dialog.DateComparator;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.ActiveListVModel;
import com.torverio.base.base.BAdapter;
import com.torverio.base.util.ScreenUtils;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ActiveListAdapter extends BAdapter<ActiveList, BaseDataBindingHolder<ActiveListBinding>> {

    /**
     * Set once by the constructor. Every click handler, including those in the separate click
     * classes, reaches the view model only through getViewModel().
     */
    private ActiveListVModel viewModel;

    public ActiveListAdapter(ActiveListVModel vModel) {
        super(R.layout.item_active_list);
        this.viewModel = vModel;
    }

    /**
     * Handles a tap on any cell of the footer avatar grid. The tapped cell's position and id are
     * ignored, so the result depends only on the row's item. Type 1 goes to goMatchGroup with the
     * holder's adapter position read at tap time, and every other type goes to goPersonnel.
     */
    private static final void onItemClick(ActiveList item, ActiveListAdapter adapter, BaseDataBindingHolder BindingCache,
                                          AdapterView<?> av, View v, int position, long id) {
        if (item.getType() == 1) {
            adapter.getViewModel().goMatchGroup(item.getK_id(), item, BindingCache.getAdapterPosition());
        } else {
            adapter.getViewModel().goPersonnel(item.getK_id(), item);
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ActiveListBinding> BindingCache, ActiveList item) {
        // The presenter and the row item go to the binding before the title, footer and listeners
        // are adjusted by hand below.
        ActiveListBinding dataBinding = BindingCache.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setPresenter(viewModel);
        }
        ActiveListBinding dataBinding2 = BindingCache.getDataBinding();
        if (dataBinding2 != null) {
            dataBinding2.setActiveList(item);
        }
        String name = item.getName();

        // State 0 only appends the state-0 suffix and skips the time check. Every other state
        // compares the current time with the item's start and end strings.
        if (item.getState() == 0) {
            name += "(草稿)";
            ActiveListBinding dataBinding3 = BindingCache.getDataBinding();
            if (dataBinding3 != null) {
                TextView textView = dataBinding3.titleText;
                if (textView != null) {
                    textView.setText(name);
                }
            }
        } else {
            // The current time is formatted as yyyy-MM-dd HH:mm, so it reaches DateComparator as a
            // string at minute precision, alongside the item's stored start and end strings.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
            String startTime = df.format(new Date(System.currentTimeMillis()));
            Boolean is_inTime = false;
            Boolean timeCompare = DateComparator.compareDates(item.getStar_time(), startTime);
            Boolean timeCompare1 = DateComparator.compareDates(startTime, item.getEnd_time());
            // is_inTime ends up true only when both compareDates(start, now) and compareDates(now,
            // end) return true. Otherwise no suffix is added.
            if (timeCompare) {
                is_inTime = timeCompare1;
            } else {
                is_inTime = false;
            }
            if (is_inTime) {
                name += "(进行中)";
            }
            Log.e("-dev-", "dev=: " + name);
            // The span covers the last 5 characters, which is exactly the length of the appended
            // in-progress suffix (two parentheses and three characters), so only the suffix is
            // drawn in the accent color. A name without the suffix is set as plain text.
            if (name.contains("(进行中)")) {
                SpannableString spannableStr = new SpannableString(name);
                spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0CA2FA")), name.length() - 5, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ActiveListBinding dataBinding3 = BindingCache.getDataBinding();
                if (dataBinding3 != null) {
                    TextView textView = dataBinding3.titleText;
                    if (textView != null) {
                        textView.setText(spannableStr);
                    }
                }
            } else {
                ActiveListBinding dataBinding3 = BindingCache.getDataBinding();
                if (dataBinding3 != null) {
                    TextView textView = dataBinding3.titleText;
                    if (textView != null) {
                        textView.setText(name);
                    }
                }
            }

        }
        // A null or empty registration list hides the footer. The other branch sets it visible
        // again, because a recycled holder may still show the footer of an earlier item.
        if (item.getBaoming_list() == null || item.getBaoming_list().isEmpty()) {
            ActiveListBinding dataBinding3 = BindingCache.getDataBinding();
            if (dataBinding3 != null) {
                LinearLayout linearLayout = dataBinding3.footerLayout;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        } else {
            //最多显示6个头像，超出时加一个占位项，末尾再加一个占位项
            ArrayList<String> iconList = new ArrayList<>();
            Boolean is_more = false;
            // Example: 9 registrations give 6 avatar URLs, one empty string for the overflow and
            // one trailing empty string, 8 entries in all. Exactly 6 registrations give 7 entries,
            // and 2 give 3.
            if (item.getBaoming_list().size() > 6) {
                is_more = true;
                List<ListUser> baoming_list = item.getBaoming_list();
                for (ListUser listUser : baoming_list.subList(0, 6)) {
                    iconList.add(listUser.getAvatar());
                }
            } else {
                List<ListUser> baoming_list = item.getBaoming_list();
                for (ListUser listUser : baoming_list) {
                    iconList.add(listUser.getAvatar());
                }
            }
            if (is_more) {
                iconList.add("");
            }
            iconList.add("");
            // Each cell is 35dp and the spacing is -12dp, so the grid width is entries × 35dp −
            // entries × 12dp + 12dp, converted to pixels value by value. With 8 entries that is
            // 280 − 96 + 12 = 196dp, and with 3 entries it is 81dp.
            int itemHight = ScreenUtils.dp2px(getContext(), 35);
            int itemWidth = ScreenUtils.dp2px(getContext(), -12);
            int allWidth = itemHight * iconList.size() + itemWidth * iconList.size() + ScreenUtils.dp2px(getContext(), 12);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ActiveListBinding dataBinding3 = BindingCache.getDataBinding();
            if (dataBinding3 != null) {
                GridView gridView = dataBinding3.gridView;
                if (gridView != null) {
                    // The grid gets exactly that computed width and takes the footer's full
                    // height.
                    gridView.setLayoutParams(params);
                }
            }

            ActiveListBinding dataBinding4 = BindingCache.getDataBinding();
            if (dataBinding4 != null) {
                GridView gridView = dataBinding4.gridView;
                if (gridView != null) {
                    gridView.setColumnWidth(itemHight);
                }
            }

            ActiveListBinding dataBinding5 = BindingCache.getDataBinding();
            if (dataBinding5 != null) {
                GridView gridView = dataBinding5.gridView;
                if (gridView != null) {
                    gridView.setHorizontalSpacing(itemWidth);
                }
            }

            ActiveListBinding dataBinding6 = BindingCache.getDataBinding();
            if (dataBinding6 != null) {
                GridView gridView = dataBinding6.gridView;
                if (gridView != null) {
                    // NO_STRETCH keeps every column at the 35dp column width, so the drawn cells
                    // match the width computed above.
                    gridView.setStretchMode(GridView.NO_STRETCH);
                }
            }

            ActiveListBinding dataBinding7 = BindingCache.getDataBinding();
            if (dataBinding7 != null) {
                GridView gridView = dataBinding7.gridView;
                if (gridView != null) {
                    // One column per entry keeps all avatars and placeholders in a single row.
                    gridView.setNumColumns(iconList.size());
                }
            }
            // A new AvatarAdapter is built on every bind and receives the icon list, the item's
            // registration count and the overflow flag.
            AvatarAdapter adapter1 = new AvatarAdapter(getContext());
            adapter1.setData(iconList, item.getBaoming_num(), is_more);
            ActiveListBinding dataBinding8 = BindingCache.getDataBinding();
            if (dataBinding8 != null) {
                GridView gridView = dataBinding8.gridView;
                if (gridView != null) {
                    gridView.setAdapter(adapter1);
                }
            }

            ActiveListBinding dataBinding9 = BindingCache.getDataBinding();
            if (dataBinding9 != null) {
                GridView gridView = dataBinding9.gridView;
                if (gridView != null) {
                    // setOnItemClickListener replaces any listener left from an earlier bind of
                    // this holder, so a grid tap acts on the item that is currently bound.
                    gridView.setOnItemClickListener((av, v, pos, id) -> onItemClick(item, this, BindingCache, av, v, pos, id));
                }
            }

            ActiveListBinding dataBinding10 = BindingCache.getDataBinding();
            if (dataBinding10 != null) {
                LinearLayout linearLayout = dataBinding10.footerLayout;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }

        }

        ActiveListBinding dataBinding11 = BindingCache.getDataBinding();
        if (dataBinding11 != null) {
            LinearLayout linearLayout = dataBinding11.footerLayout;
            if (linearLayout != null) {
                // A tap on the footer itself runs the same type-based routing as a grid tap,
                // through SignupClick.
                ViewKtKt.onClick(linearLayout, 200L, new SignupClick(item, this, BindingCache));
            }
        }

        ActiveListBinding dataBinding12 = BindingCache.getDataBinding();
        if (dataBinding12 != null) {
            ImageView imageView = dataBinding12.iconImage;
            if (imageView != null) {
                // The icon and close images both call loadActiveInfo. The only difference is the
                // second argument: "1" here and "2" for the close image.
                ViewKtKt.onClick(imageView, 200L, new ShareClick(item, this));
            }
        }

        ActiveListBinding dataBinding13 = BindingCache.getDataBinding();
        if (dataBinding13 != null) {
            ImageView imageView = dataBinding13.closeImage;
            if (imageView != null) {
                ViewKtKt.onClick(imageView, 200L, new ShareClickAlt(item, this));
            }
        }

        ActiveListBinding dataBinding14 = BindingCache.getDataBinding();
        if (dataBinding14 != null) {
            QMUIRoundButton button = dataBinding14.actionButton;
            if (button != null) {
                // The action button runs the same type 1 versus other-type routing as the footer,
                // through SignupButtonClick.
                ViewKtKt.onClick(button, 200L, new SignupButtonClick(item, this, BindingCache));
            }
        }

        ActiveListBinding dataBinding15 = BindingCache.getDataBinding();
        if (dataBinding15 != null) {
            LinearLayout linearLayout = dataBinding15.containerLayout;
            if (linearLayout != null) {
                // A tap on the container calls goDetail with the item's K_id and type.
                final class DetailClick extends Lambda implements Function1 {
                    final ActiveList item;

                    /**
                     * Kotlin's Function1 entry point: it casts the argument to View, runs the
                     * typed invoke and returns Unit.INSTANCE.
                     */
                    @Override
                    public Object invoke(Object o) {
                        invoke((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        getViewModel().goDetail(item.getK_id(), item.getType());
                    }

                    DetailClick(ActiveList item) {
                        super(1);
                        this.item = item;
                    }
                }
                ViewKtKt.onClick(linearLayout, 200L, new DetailClick(item));
            }
        }

        ActiveListBinding dataBinding16 = BindingCache.getDataBinding();
        if (dataBinding16 != null) {
            ImageView imageButton = dataBinding16.avatarImage;
            if (imageButton != null) {
                // A tap on the avatar image reads isPay, type, state, isJiesuan and baomingNum
                // from the item at tap time. It then passes them, with the binding's avatarImage
                // view (or null when the holder has no binding), to
                // ActiveMenuHelper.showActiveMenu.
                final class PayClick extends Lambda implements Function1 {
                    final ActiveList item;
                    final BaseDataBindingHolder<ActiveListBinding> holder;

                    @Override
                    public Object invoke(Object o) {
                        invoke((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        Context context = getViewModel().getBView().context();
                        String isPay = item.is_pay();
                        int type = item.getType();
                        Integer state = item.getState();
                        Integer isJiesuan = item.is_jiesuan();
                        String baomingNum = item.getBaoming_num();
                        ActiveListBinding binding = holder.getDataBinding();
                        // The menu's result comes back through PayCallback, which forwards it to
                        // handleItemAction together with the holder's position at that moment.
                        ActiveMenuHelper.INSTANCE.showActiveMenu(context, isPay, type, item, state, isJiesuan, baomingNum,
                                binding == null ? null : binding.avatarImage,
                                new PayCallback(ActiveListAdapter.this, item, holder));
                    }

                    PayClick(ActiveList item, BaseDataBindingHolder<ActiveListBinding> holder) {
                        super(1);
                        this.item = item;
                        this.holder = holder;
                    }
                }
                ViewKtKt.onClick(imageButton, 200L, new PayClick(item, BindingCache));
            }
        }
    }

    /**
     * The click classes in this package use this getter to reach the view model.
     */
    public final ActiveListVModel getViewModel() {
        return viewModel;
    }

}
