package com.bridetra.platform.single.weixinpay;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.platformsdk.wxpay.BDPWXPaySDK;
import com.baidu.platformsdk.wxpay.IPayCallback;
import com.bridetra.platform.single.core.SdkContextHolder;
import com.bridetra.platform.single.item.DKOrderInfoData;
import com.bridetra.platform.single.item.DKOrderPayChannelData;
import com.bridetra.platform.single.item.DKOrderStatus;
import com.bridetra.platform.single.model.PayOrderInfo;
import com.bridetra.platform.single.net.NetworkCallback;
import com.bridetra.platform.single.net.NetworkClient;
import com.bridetra.platform.single.net.response.NetworkResponse;
import com.bridetra.platform.single.net.response.OrderResponse;
import com.bridetra.platform.single.net.response.WeixinPayResponse;
import com.bridetra.platform.single.page.pay.PayConfirmView;
import com.bridetra.platform.single.request.OrderRequestBuilder;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.ui.DKContainerActivity;
import com.bridetra.platform.single.util.LogHelper;
import com.bridetra.platform.single.util.PayErrorHelper;
import com.bridetra.platform.single.util.PreferenceHelper;
import com.bridetra.platform.single.util.RandomHelper;
import com.bridetra.platform.single.util.ResourceHelper;
import com.bridetra.platform.single.util.StringUtils;
import com.bridetra.platform.single.view.PayDialog;
import com.bridetra.platform.single.view.PayView;

public class WeixinPayHandler extends PayBaseTask implements NetworkCallback {

	PreferenceHelper prefHelper;
	int payToolsVersion;
	public static PayOrderInfo orderInfo;
	Activity activity;
	boolean needInstallPlugin, needInstallPluginOthers, needUpdatePlugin, dialogDismissed;

	LogHelper logger = LogHelper.getLogger(WeixinPayHandler.class.getSimpleName());

	private void showPluginDialog() {

		boolean buttonFlag = (needInstallPlugin || needInstallPluginOthers);
		String buttonText = buttonFlag ? ResourceHelper.getString(activity, "dk_paycenter_weixin_app_install")
				: ResourceHelper.getString(activity, "dk_paycenter_weixin_app_update");
		String messageText = buttonFlag ? ResourceHelper.getString(activity, "dk_paycenter_weixin_app_not_installed")
				: ResourceHelper.getString(activity, "dk_paycenter_weixin_app_need_update");
		String secondButtonText = ResourceHelper.getString(activity,
				"dk_paycenter_weixin_pay_by_others");

		PayDialog weixinPluginDialog = new PayDialog(activity);
		weixinPluginDialog
				.setSecondaryButton(secondButtonText, new PayByOthersListener(this, weixinPluginDialog),
						PayDialog.DialogButtonType.notSuggestion)
				.setPrimaryButton(buttonText, new PluginInstallListener(this, weixinPluginDialog, buttonFlag))
				.setContent(messageText);

		weixinPluginDialog.show();
		
		weixinPluginDialog.setOnCancelListener(new PluginDialogCancelListener(this));
	}

	private void submitOrder() {
		OrderRequestBuilder orderBuilder = OrderRequestBuilder.getInstance();
		String orderId = orderInfo.orderId;
		String cpOrderId = orderInfo.cpOrderId;
		String productId = orderInfo.productId;
		String clientIp = orderInfo.clientIp;

		String cpPrivInfo = orderInfo.cpPrivInfo;

		String cpPrivateInfo = orderInfo.cpPrivateInfo;

		String orderRequest = orderBuilder.buildOrderRequest(orderInfo.payChannelName, orderId, cpOrderId,
				productId, clientIp, cpPrivInfo, cpPrivateInfo);

		NetworkClient.getInstance().sendRequest("https://gamesdk.m.bridetra.com/standalone/makeOrder", 3,
				orderRequest, this);
	}

	private void startCiticPay() {
		SdkContextHolder.getInstance().getSession().getActivity()
				.showLoading("正在启动微信支付...");
		OrderRequestBuilder orderBuilder = OrderRequestBuilder.getInstance();
		String orderRequest = orderBuilder.buildCiticPayRequest(orderInfo.orderId,
				orderInfo.cpOrderId, orderInfo.payChannelName);

		NetworkClient.getInstance()
				.sendRequest("https://gamesdk.m.bridetra.com/standalone/citicTenctentPay", 170,
						orderRequest, this);
	}

	@Override
	public void onRequestError(int type, int errorCode, int subErrorCode, String message) {

		if (type == 3 || type == 170) {
			SdkContextHolder.getInstance().getSession().getActivity().hideLoading();
		}
		PayErrorHelper.showError(activity, type, errorCode, subErrorCode, message);
	}

	@Override
	public void onProgress(long current, long total, int type) {
		SdkContextHolder.getInstance().getSession().getActivity().hideLoading();
	}

	@Override
	public void onNetworkError(NetworkCallback.NetworkError error, int type) {
		SdkContextHolder.getInstance().getSession().getActivity().hideLoading();
	}

	@Override
	public void onRequestSuccess(int type, NetworkResponse managedResponse, int requestType) {
		if (type == 3) {
			OrderResponse orderResponse = (OrderResponse) managedResponse;
			if (orderResponse.getErrorCode() == 0) {
				if (orderResponse.getPayType() == 4) {
					orderInfo.orderId = RandomHelper
							.randomString(15);
					if (StringUtils.haveContent(orderInfo.orderIdPrefix)) {
						orderInfo.orderId = orderInfo.orderIdPrefix
								+ orderInfo.orderId;
					}
					submitOrder();
				} else if (orderResponse.getPayType() == 3) {
					SdkContextHolder.getInstance().getSession().getActivity()
							.hideLoading();
				} else {
					startCiticPay();
				}
			} else {
				SdkContextHolder.getInstance().getSession().getActivity()
						.hideLoading();
				Toast.makeText(activity,
						activity.getString(ResourceHelper
								.getStringId(activity, "dk_payment_error_1001")),
						Toast.LENGTH_LONG).show();
			}
		} else if (type == 170) {
			WeixinPayResponse weixinResponse = (WeixinPayResponse) managedResponse;
			if (weixinResponse.getErrorCode() == 0) {

				String signingString = weixinResponse.toString();
				BDPWXPaySDK.pay(activity, signingString, new PayCallbackImpl());
			} else {
				Toast.makeText(activity,
						activity.getString(ResourceHelper
								.getStringId(activity, "dk_payment_error_1001")),
						Toast.LENGTH_LONG).show();
			}
			SdkContextHolder.getInstance().getSession().getActivity()
					.hideLoading();
		}

	}

	class PayCallbackImpl implements IPayCallback {

		@Override
		public void onCallback(int respCode, String respMsg) {
			DKOrderInfoData orderInfoData = new DKOrderInfoData();

			orderInfoData
					.setDkOrderPayChannel(DKOrderPayChannelData.DK_ORDER_CHANNEL_CMMM_CP);
			orderInfoData.setDkOrderId(orderInfo.orderId);
			orderInfoData.setDkOrderPrice(orderInfo.getPrice());
			orderInfoData.setDkOrderProductId(orderInfo.productId);
			orderInfoData.setPayChannelString(orderInfo.payChannelName);
			orderInfoData.setDkOrderPrice_Original(orderInfo.getOriginalPrice());

			logger.debug("---weixin pay Result msg = " + respMsg + " ,respCode ="
					+ respCode + " ,orderId = " + orderInfo.orderId);
			if (respCode == 0) {
				orderInfoData
						.setDkOrderStatus(DKOrderStatus.DK_ORDER_STATUS_SUCCESS);
				SdkContextHolder.getInstance().getSession().getPayListener()
						.onPayResult(3010, orderInfoData);
				
				StatisticsManager.getInstance().onEvent("statistics_wechatpay_sucess",null,null,1);
			} else if (respCode == 3) {
				SdkContextHolder.getInstance().getSession().getPayListener()
						.onPayResult(3012, orderInfoData);
				StatisticsManager.getInstance().onEvent("statistics_wechatpay_cancel",null,null,1);
			} else if (respCode == 2) {
				orderInfoData.setDkOrderStatus(DKOrderStatus.DK_ORDER_STATUS_FAIL);
				SdkContextHolder.getInstance().getSession().getPayListener()
						.onPayResult(3011, orderInfoData);
				StatisticsManager.getInstance().onEvent("statistics_wechatpay_fail",null,null,1);
			}else{
				orderInfoData.setDkOrderStatus(DKOrderStatus.DK_ORDER_STATUS_FAIL);
				SdkContextHolder.getInstance().getSession().getPayListener()
						.onPayResult(3011, orderInfoData);
				StatisticsManager.getInstance().onEvent("statistics_wechatpay_fail",null,null,1);
				logger.debug("citic weixin response is error" + respCode
						+ " ,respMsg =" + respMsg);
			}
			((DKContainerActivity) activity).hideLoading();

			if(activity != null && !activity.isFinishing()){
				activity.finish(); 
			}
		}

	}

	@Override
	public void execute(Object... params) {


		activity = SdkContextHolder
				.getInstance().getSession().getActivity();
		prefHelper = PreferenceHelper.getInstance(activity);
		orderInfo = (PayOrderInfo) params[0];
		orderInfo.setPrice(orderInfo.getOriginalPrice());
		

		orderInfo.orderId = RandomHelper.randomString(15);
		orderInfo.payChannelName = prefHelper.getString("tencentpay_name");
		if (StringUtils.haveContent(orderInfo.orderIdPrefix)) {
			orderInfo.orderId = orderInfo.orderIdPrefix + orderInfo.orderId;
		}

		// 插件安装支付
		int versionCode = BDPWXPaySDK.getBDPWXPayVersion(
				activity).getWeiXinPlugInVersion();

		payToolsVersion = prefHelper.getInt(
				"paytools_version", 0);
		needInstallPlugin = (versionCode == 0 && payToolsVersion > 1);

		needInstallPluginOthers = (versionCode == 0 && (payToolsVersion == 1 || payToolsVersion == 0));

		needUpdatePlugin = (versionCode != 0 && payToolsVersion > 1);

		PayView v = ((DKContainerActivity) activity).getCurrentView();
		
		dialogDismissed = v instanceof PayConfirmView && !v.isShow();

		if (versionCode == 0 || versionCode < payToolsVersion) { // 未安装或版本低需要显示升级对话框				
			showPluginDialog();
		}else{		
			SdkContextHolder.getInstance().getSession().getActivity()
					.showLoading("正在加载中...");	
			submitOrder();
		}
	}
}
