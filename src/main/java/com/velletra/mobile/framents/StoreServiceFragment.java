/*
 * Shows a store's service QR code poster. initData sets the title, reads store_id from the
 * activity intent and calls getPic. getPic asks StoreQrcodePresenter for the poster, decodes
 * main_poster_pic from a Base64 string into a bitmap and shows it. If the status or the data is
 * missing, it shows the empty view instead. A failed request changes no views.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.model.StoreQrcodeResult;
import com.velletra.mobile.presenter.StoreQrcodePresenter;
import com.velletra.mobile.utils.Base64Utils;

import welriro.rio.core.U;

/**
 * class describe：专柜客服界面
 */
public class StoreServiceFragment extends BaseFragment {
	@BindView(R.id.title)
	public TextView title;
	@BindView(R.id.save_pic)
	public TextView save_pic;
	@BindView(R.id.content_layout)
	public View content_layout;
	@BindView(R.id.empty_content)
	public View empty_content;
	@BindView(R.id.name)
	public TextView name;
	@BindView(R.id.service_qrcode)
	public ImageView service_qrcode;

	String store_id;

	@Override
	public int getContentViewId() {
		return R.layout.fragment_service;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		title.setText("客服");
		title.setVisibility(View.VISIBLE);

		store_id = getActivity().getIntent().getStringExtra("store_id");

		getPic();

	}


	public void getPic() {
		new StoreQrcodePresenter() {
			@Override
			protected String store_id(){
				return store_id;
			}
			@Override
			public void onSuccess(StoreQrcodeResult data) {
				super.onSuccess(data);
				// The content and save button are shown only when the status succeeds and both
				// result and main_poster_pic are present; every other answer shows empty_content.
				if (com.velletra.mobile.client.T.isSuccess(data) && U.notNull(data.result) && U.notNull(data.result.main_poster_pic)) {
					content_layout.setVisibility(View.VISIBLE);
					save_pic.setVisibility(View.VISIBLE);
					empty_content.setVisibility(View.GONE);
					service_qrcode.setImageBitmap(Base64Utils.stringToBitmap(data.result.main_poster_pic));
				} else {
					content_layout.setVisibility(View.GONE);
					save_pic.setVisibility(View.GONE);
					empty_content.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFail(Exception ex) {
				// Views keep whatever visibility they had before the request.
				super.onFail(ex);
			}
		}.async();
	}

	@OnClick({R.id.goback_btn, R.id.save_pic})
	public void onClick(final View v) {

		// goback_btn closes the hosting activity.
		switch (v.getId()) {
			case R.id.goback_btn:
				getActivity().finish();
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
