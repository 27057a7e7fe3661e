/*
 * Lists the coupon groups of a settlement's order promotions and posts the user's pick on the
 * default EventBus. The constructor takes the group list from the first promotion of type 3 with
 * non-empty group_coupons. It shows an empty view when there is none, and the amount of the first
 * group marked selected == 1 when there is one. The adapter reports the user's pick back through
 * onSelect, which posts the event and closes.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.SettlementCouponoGroupListdapter;
import com.velletra.mobile.event.SettlementUpdateEvent;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.core.U;

public class SettlementCouponDialog extends SettlementBaseBottomDialog implements SettlementCouponoGroupListdapter.CouponListener {

    @BindView ( R.id.recyclerview ) public RecyclerView recyclerView;

    @BindView ( R.id.empty_view ) View mEmptyView;
    @BindView ( R.id.promo_price_layout ) View promo_price_layout;
    @BindView ( R.id.promo_price ) TextView promo_price;

    /**
     * Receives this dialog as its listener, so item picks come back through onSelect.
     */
    SettlementCouponoGroupListdapter settlementCouponoListdapter;
    /**
     * Stays null unless a matching promotion is found.
     */
    ArrayList<SettlementResult.CouponGroup> list;

    Context context;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_settlement_coupon;
    }

    /**
     * A null or empty promotion list leads to the empty state.
     */
    public SettlementCouponDialog( Context context, ArrayList<SettlementResult.OrderPromos> orderPromosArrayList ) {
        super( context );
        this.context = context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context );
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        recyclerView.setLayoutManager( linearLayoutManager );
        settlementCouponoListdapter = new SettlementCouponoGroupListdapter( context, this );
        recyclerView.setAdapter( settlementCouponoListdapter );

        if ( Utils.notNullWithListSize( orderPromosArrayList ) ) {
            for ( SettlementResult.OrderPromos orderPromosBean : orderPromosArrayList ) {
                if ( orderPromosBean.type == 3 && Utils.notNull( orderPromosBean.coupon_info ) && Utils.notNullWithListSize( orderPromosBean.coupon_info.group_coupons ) ) {
                    // Holds the promotion's own list, and the loop stops at the first match.
                    list = orderPromosBean.coupon_info.group_coupons;
                    break;
                }
            }
        }
        // Either the list or the empty view is visible, never both; the price row shows only with
        // a selected group.
        if ( Utils.notNullWithListSize( list ) ) {
            mEmptyView.setVisibility( View.GONE );
            recyclerView.setVisibility( View.VISIBLE );
            settlementCouponoListdapter.setData( list );

            SettlementResult.CouponGroup couponBean = null;
            for ( SettlementResult.CouponGroup couponGroup : list ) {
                // The first group with selected equal to 1 supplies the displayed amount.
                if ( couponGroup.selected == 1 ) {
                    couponBean = couponGroup;
                    break;
                }
            }
            if ( U.notNull( couponBean ) ) {
                // The amount is formatted by Utils.getPriceFormat before display.
                promo_price.setText( Utils.getPriceFormat( couponBean.promo_amt ) );
                promo_price_layout.setVisibility( View.VISIBLE );
            } else {
                promo_price_layout.setVisibility( View.GONE );
            }
        } else {
            mEmptyView.setVisibility( View.VISIBLE );
            recyclerView.setVisibility( View.GONE );
            promo_price_layout.setVisibility( View.GONE );
        }

    }

    @OnClick ( R.id.close_btn )
    public void onClick( View view ){
        switch ( view.getId() ) {
            case R.id.close_btn:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelect( SettlementResult.CouponGroup couponBean ) {
        SettlementUpdateEvent settlementUpdateEvent = new SettlementUpdateEvent();
        settlementUpdateEvent.updateType = 2;
        settlementUpdateEvent.currentCouponBean = U.isNull( couponBean ) ? new SettlementResult.CouponGroup() : couponBean;

        EventBus.getDefault().post( settlementUpdateEvent );
        dismiss();
    }
}
