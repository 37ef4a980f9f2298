/*
 * Concrete binding for one order item: it fills fifteen mapped views from an Actorderfol order and
 * its activity and fishpond beans, and asks the OrderListViewModel for the status text, colour,
 * amount text and action-button visibility. It also wires four click listeners. The setters mark
 * dirty bits and request a rebind. executeBindings snapshots the bits, derives each text,
 * visibility and colour from the order's act type and state, then writes only the views the bits
 * cover. The view model is observed as local field 0. A click on any of the four targets calls
 * openOrderDetail with the order's k_id when both objects are present.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Actorderfol;
import com.tellelia.heikeng.viewmodel.OrderListViewModel;

import java.util.ArrayList;

public class OrderCardBinding extends OrderCardBindingBase implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final FrameLayout rootLayout;
    private final QMUIRoundLinearLayout cardLayout;
    private final TextView amountView;
    private final QMUIRoundButton actionButton;
    private final QMUIRoundButton payButton;
    private final QMUIRoundButton evaluateButton;
    private final ImageView stampImage;
    private final TextView orderSnView;
    private final TextView stateMsgView;
    private final QMUIRadiusImageView coverImage;
    private final TextView activityNameView;
    private final TextView fishpondNameView;
    private final TextView timeView;
    private final TextView statusView;
    private final TextView statusLabelView;
    private final View.OnClickListener payClickListener;
    private final View.OnClickListener evaluateClickListener;
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener actionClickListener;

    // bit 1: view model, bit 2: order, bit 4: rebind everything
    private long dirtyFlags;

    public OrderCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Array slots follow the layout's binding tags: 0 is the root and 1 the card, 2 to 9 are the
     * text and image views, and 10 to 14 are the amount view, the three buttons and the stamp
     * image. One observed field is reserved for the view model.
     */
    private OrderCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        (this.rootLayout = (FrameLayout) bindings[0]).setTag(null);
        (this.cardLayout = (QMUIRoundLinearLayout) bindings[1]).setTag(null);
        (this.amountView = (TextView) bindings[10]).setTag(null);
        (this.actionButton = (QMUIRoundButton) bindings[11]).setTag(null);
        (this.payButton = (QMUIRoundButton) bindings[12]).setTag(null);
        (this.evaluateButton = (QMUIRoundButton) bindings[13]).setTag(null);
        (this.stampImage = (ImageView) bindings[14]).setTag(null);
        (this.orderSnView = (TextView) bindings[2]).setTag(null);
        (this.stateMsgView = (TextView) bindings[3]).setTag(null);
        (this.coverImage = (QMUIRadiusImageView) bindings[4]).setTag(null);
        (this.activityNameView = (TextView) bindings[5]).setTag(null);
        (this.fishpondNameView = (TextView) bindings[6]).setTag(null);
        (this.timeView = (TextView) bindings[7]).setTag(null);
        (this.statusView = (TextView) bindings[8]).setTag(null);
        (this.statusLabelView = (TextView) bindings[9]).setTag(null);
        this.setRootTag(root);
        // Listener ids 3, 4, 1 and 2 are the values onItemClick receives for pay, evaluate, card
        // and action taps respectively.
        this.payClickListener = new PositionClickListener(this, 3);
        this.evaluateClickListener = new PositionClickListener(this, 4);
        this.cardClickListener = new PositionClickListener(this, 1);
        this.actionClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4. Masks 7 and 6 below both include bit 4, so one full pass sets every
            // value and attaches all four listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 14 goes to setOrder and id 41 to setViewModel, the same ids those setters notify. Any
        // other id returns false.
        boolean b = true;
        if (14 == variableId) {
            this.setOrder((Actorderfol)variable);
        }
        else {
            if (41 != variableId) {
                b = false;
                return b;
            }
            this.setViewModel((OrderListViewModel)variable);
        }
        return b;
    }
    
    @Override
    public void setOrder(final Actorderfol order) {
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final OrderListViewModel viewModel) {
        // updateRegistration moves the field-0 observation to the new view model, so its
        // notifications reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((OrderListViewModel)object, fieldId);
            }
        }
    }
    
    private boolean onChangeViewModel(final OrderListViewModel object, final int n) {
        // Only field id 0, the whole-object change, sets the view-model bit; any other property id
        // returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // All four ids take the same path: with a non-null view model and a non-null order, the
        // order detail opens by k_id; otherwise the tap does nothing.
        switch (n) {
            case 1: {
                final OrderListViewModel viewModel = this.viewModel;
                final Actorderfol order = this.order;
                if (viewModel != null && order != null) {
                    viewModel.openOrderDetail(order.getK_id());
                }
                break;
            }
            case 2: {
                final OrderListViewModel viewModel = this.viewModel;
                final Actorderfol order = this.order;
                if (viewModel != null && order != null) {
                    viewModel.openOrderDetail(order.getK_id());
                }
                break;
            }
            case 3: {
                final OrderListViewModel viewModel = this.viewModel;
                final Actorderfol order = this.order;
                if (viewModel != null && order != null) {
                    viewModel.openOrderDetail(order.getK_id());
                }
                break;
            }
            case 4: {
                final OrderListViewModel viewModel = this.viewModel;
                final Actorderfol order = this.order;
                if (viewModel != null && order != null) {
                    viewModel.openOrderDetail(order.getK_id());
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Actorderfol order = this.order;
        final OrderListViewModel viewModel = this.viewModel;
        String orderSnText;
        String imageUrl;
        String timeText;
        int payVisibility;
        int stampVisibility;
        int stateMsgColor;
        String activityName;
        String fishpondName;
        int actionVisibility;
        String statusText;
        String stateMsg;
        int typeVisibility;
        int evaluateVisibility;
        String amountText;
        int statusColor;
        if ((dirtyFlags & 7L) != 0L) {
            // Order-derived text is read only when the order bit or the full-rebind bit is set.
            final long orderChanged = dirtyFlags & 6L;
            if (orderChanged != 0L) {
                Actorderfol.ActiveBean activity;
                Actorderfol.FishpondBean fishpond;
                Integer actType;
                String orderSn;
                if (order != null) {
                    activity = order.getActivity();
                    fishpond = order.getFishpond();
                    orderSn = order.getOrder_sn();
                    actType = order.getAct_type();
                    stateMsg = order.getState_msg();
                } else {
                    orderSn = null;
                    activity = null;
                    fishpond = null;
                    actType = null;
                    stateMsg = null;
                }
                ArrayList<String> images;
                String startTime;
                String endTime;
                if (activity != null) {
                    images = activity.getImages();
                    startTime = activity.getStar_time();
                    endTime = activity.getEnd_time();
                    activityName = activity.getName();
                } else {
                    images = null;
                    startTime = null;
                    endTime = null;
                    activityName = null;
                }
                if (fishpond != null) {
                    fishpondName = fishpond.getName();
                } else {
                    fishpondName = null;
                }
                orderSnText = "\u8ba2\u5355\u53f7\uff1a" + orderSn;
                // safeUnbox turns a null act type into 0, so a missing act type counts as not
                // equal to 1.
                final int actTypeValue = ViewDataBinding.safeUnbox(actType);
                imageUrl = images != null ? ViewDataBinding.getFromList(images, 0) : null;
                final String startText = "\u65f6\u95f4\uff1a" + startTime;
                final boolean isActTypeOne = actTypeValue == 1;
                if (orderChanged != 0L) {
                    dirtyFlags |= isActTypeOne ? 16L : 8L;
                }
                final String startTextWithSpace = startText + " ";
                // Act type 1 hides the amount, status and status label views (8 is View.GONE); any
                // other value shows them (0 is View.VISIBLE).
                typeVisibility = isActTypeOne ? 8 : 0;
                // For start S and end E, the time text is a fixed prefix, S, a space, then E. A
                // null time becomes the text null.
                timeText = startTextWithSpace + endTime;
            } else {
                orderSnText = null;
                typeVisibility = 0;
                imageUrl = null;
                timeText = null;
                activityName = null;
                fishpondName = null;
                stateMsg = null;
            }
            String totalFee;
            String refundFee;
            int state;
            // State and fees are read whenever any bit is set, because the view model's outputs
            // depend on them and can change when only the view model is replaced. A null order
            // gives state 0.
            if (order != null) {
                totalFee = order.getTotal_fee();
                refundFee = order.getRefund_fee();
                state = order.getState();
            } else {
                state = 0;
                totalFee = null;
                refundFee = null;
            }
            if (viewModel != null) {
                statusText = viewModel.statusText(state);
                amountText = viewModel.amountLabel(state, totalFee, refundFee);
                actionVisibility = viewModel.statusVisibility(state);
                statusColor = viewModel.statusColor(state);
            } else {
                statusColor = 0;
                amountText = null;
                actionVisibility = 0;
                statusText = null;
            }
            // The state-based visibilities and colour are derived only when the order changed or
            // on a full rebind.
            final long stateChanged = dirtyFlags & 6L;
            if (stateChanged != 0L) {
                final boolean isStateZero = state == 0;
                final boolean isStateFour = state == 4;
                final boolean isStateThree = state == 3;
                if (stateChanged != 0L) {
                    dirtyFlags |= isStateZero ? 1024L : 512L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (isStateFour) {
                        dirtyFlags = dirtyFlags | 0x40L | 4096L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 2048L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= isStateThree ? 256L : 128L;
                }
                // Pay shows only at state 0, the stamp only at state 4 and evaluate only at state
                // 3. For example, state 3 gives pay GONE, stamp GONE and evaluate VISIBLE.
                payVisibility = isStateZero ? 0 : 8;
                stampVisibility = isStateFour ? 0 : 8;
                // State 4 colours the state message with site_off and every other state with
                // pay_on. The colour is resolved through the message view's context.
                stateMsgColor = ViewDataBinding.getColorFromResource(stateMsgView,
                        isStateFour ? R.color.site_off : R.color.pay_on);
                evaluateVisibility = isStateThree ? 0 : 8;
            } else {
                payVisibility = 0;
                stampVisibility = 0;
                stateMsgColor = 0;
                evaluateVisibility = 0;
            }
        } else {
            payVisibility = 0;
            orderSnText = null;
            evaluateVisibility = 0;
            statusColor = 0;
            imageUrl = null;
            timeText = null;
            amountText = null;
            stampVisibility = 0;
            stateMsgColor = 0;
            typeVisibility = 0;
            stateMsg = null;
            fishpondName = null;
            activityName = null;
            statusText = null;
            actionVisibility = 0;
        }
        // Listeners are attached only on a full rebind, which the constructor triggers once
        // through invalidateAll.
        if ((dirtyFlags & 4L) != 0L) {
            cardLayout.setOnClickListener(cardClickListener);
            actionButton.setOnClickListener(actionClickListener);
            payButton.setOnClickListener(payClickListener);
            evaluateButton.setOnClickListener(evaluateClickListener);
        }
        // These views depend only on order data, so a change to the view model alone leaves them
        // untouched.
        if ((dirtyFlags & 6L) != 0L) {
            amountView.setVisibility(typeVisibility);
            payButton.setVisibility(payVisibility);
            evaluateButton.setVisibility(evaluateVisibility);
            stampImage.setVisibility(stampVisibility);
            TextViewBindingAdapter.setText(orderSnView, orderSnText);
            TextViewBindingAdapter.setText(stateMsgView, stateMsg);
            stateMsgView.setTextColor(stateMsgColor);
            ImageBindingAdapter.loadImage(coverImage, imageUrl, null);
            TextViewBindingAdapter.setText(activityNameView, activityName);
            TextViewBindingAdapter.setText(fishpondNameView, fishpondName);
            TextViewBindingAdapter.setText(timeView, timeText);
            statusView.setVisibility(typeVisibility);
            statusLabelView.setVisibility(typeVisibility);
        }
        // Status colour, amount text, status text and action visibility come from the view model,
        // so they are rewritten on any bit. With no view model they fall back to colour 0, which
        // is transparent, null text and VISIBLE.
        if ((dirtyFlags & 7L) != 0L) {
            amountView.setTextColor(statusColor);
            TextViewBindingAdapter.setText(amountView, amountText);
            actionButton.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(statusView, statusText);
            statusLabelView.setTextColor(statusColor);
        }
    }
}
