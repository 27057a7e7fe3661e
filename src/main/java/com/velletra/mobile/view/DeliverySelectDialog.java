/*
 * Shows a bottom dialog whose wheel lists delivery types, and reports the chosen type's id to an
 * onSelectListener when the complete button is pressed. The devliver_type array is the single
 * source: the wheel adapter takes its item count and labels from it, and onClickComplete maps the
 * wheel's current index back into it. The constructor uses deliver_list straight after super, so
 * the base class must have bound the views by then.
 */
package com.velletra.mobile.view;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.view.widget.OnWheelChangedListener;
import com.velletra.mobile.view.widget.WheelView;
import com.velletra.mobile.view.widget.adapters.AbstractWheelTextAdapter;

public class DeliverySelectDialog extends SettlementBaseBottomDialog {

    private onSelectListener mRegionSelectListener;
    @BindView(R.id.deliver_list)
    WheelView deliver_list;
    /**
     * Wheel index maps to the id passed to onSelect: index 0 sends 1 and index 1 sends 2.
     */
    private int[] devliver_type = {1, 2};


    public DeliverySelectDialog(Context context, onSelectListener listener) {
        super(context);
        initWheelView();
        mRegionSelectListener = listener;
        ItemAdapter adapter = new ItemAdapter(mContext);
        deliver_list.setViewAdapter(adapter);
        setWheelViewListener();
    }

    public static void show(Context context, onSelectListener listener) {
        DeliverySelectDialog dialog = new DeliverySelectDialog(context, listener);
        dialog.show();
    }

    private void initWheelView() {
        // Asks the wheel to show four rows, though only two items exist.
        deliver_list.setVisibleItems(4);
    }

    private void setWheelViewListener() {
        deliver_list.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }

    @OnClick(R.id.btn_close)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.btn_complete)
    public void onClickComplete() {
        mRegionSelectListener.onSelect(devliver_type[deliver_list.getCurrentItem()]);
        dismiss();

    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_deliver_select_layout;
    }

    public interface onSelectListener {
        void onSelect(int deliver_id);
    }

    private class ItemAdapter extends AbstractWheelTextAdapter {

        protected ItemAdapter(Context context) {
            super(context);

        }

        @Override
        protected CharSequence getItemText(int index) {
            // Id 1 gets the mail label; any other id gets the self-pickup label.
            if (devliver_type[index] == 1) {
                return "邮寄";
            } else {
                return "自提";
            }
        }

        @Override
        public int getItemsCount() {
            return devliver_type.length;
        }
    }


}
