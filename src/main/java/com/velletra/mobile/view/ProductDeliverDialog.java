/*
 * Shows a bottom dialog with a given title and content text. The private constructor leaves the
 * static show method as the only way to create it.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.velletra.mobile.R;

public class ProductDeliverDialog extends SettlementBaseBottomDialog {
    private Context context;

    String title;
    String content;

    @BindView(R.id.title)
    TextView title_tv;
    @BindView(R.id.content)
    TextView content_tv;

    public static void show(Context context, String title, String content) {
        new ProductDeliverDialog(context, title, content).show();
    }

    private ProductDeliverDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        // The TextViews are set right after super, so the base class must have bound them by then.
        title_tv.setText(title);
        content_tv.setText(content);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_deliver_typet;
    }


}
