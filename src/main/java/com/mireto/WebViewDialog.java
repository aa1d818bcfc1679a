/*
 * Shows a full-screen dialog that hosts a WebView with a bottom exit bar, and turns links the page
 * opens into prize-exchange requests. The constructor checks connectivity once. When online it
 * builds the WebView, a loading spinner and the toolbar; when offline it builds a message and the
 * toolbar. The WebView's client loads ordinary links in place and sends URLs beginning with
 * "exchange" to one of three exchange methods, after a confirmation or code-entry prompt. Each
 * exchange method shows a spinner and posts device and channel parameters to a server on a
 * background thread. It then returns to the main thread to dismiss the spinner, notify the Unity
 * side on success and show the outcome.
 */
package com.mireto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybelio.seer.TelephoneUtils;
import com.lxd.sybelio.seer.qihu.R;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Needs an Activity as its context: the constructor casts to Activity, and the exchange methods
 * pass that Activity to the channel lookup.
 */
public class WebViewDialog extends Dialog {
	/**
	 * Toast runnables built on the dialog's context; Toast.makeText needs a thread with a Looper,
	 * so these belong on the main thread.
	 */
	final Runnable mnewtoast = new Runnable() {

		@Override
		public void run() {
			Toast.makeText(getContext(), "使用三分钟即可获得积分", Toast.LENGTH_LONG)
					.show();

		}

	};
	final Runnable mMakeNotice = new Runnable() {

		public void run() {
			Toast.makeText(getContext(), "应用已经开始下载", Toast.LENGTH_LONG).show();
		}
	};
	final Runnable mDuplicateDownload = new Runnable() {

		@Override
		public void run() {
			Toast.makeText(getContext(), "该应用已经在下载中，不需重复下载", Toast.LENGTH_LONG).show();

		}

	};
	final Runnable mInstalledApp = new Runnable() {

		@Override
		public void run() {
			Toast.makeText(getContext(), "该应用已经安装过", Toast.LENGTH_SHORT)
					.show();

		}

	};
	private Activity activity;
	private String mUrl;
	
	private int[] zhuanpanNums;
	private int[] zhuanpanTypes;
	private String urp = "";
	/**
	 * Static, so it holds the WebView of the most recently built online dialog; only the online
	 * branch assigns it, and onKeyDown reads it.
	 */
	static WebView mWebView = null;
	/**
	 * Created only in the online branch; the page client that uses it is attached only there, so
	 * it is set whenever those callbacks run.
	 */
	private ProgressBar mProgressBar;
	/**
	 * Precondition: context must be an Activity, or the cast below throws ClassCastException.
	 */
	public WebViewDialog(Context context, String url) {
		super(context);
		activity = (Activity)context;
		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mUrl = url;
		RelativeLayout rootLayout = new RelativeLayout(getContext());
		// Connectivity is checked only here; a load that fails later is handled by the client's
		// error callback instead.
		if (NetStateManager.isOnline(getContext())) {
			mWebView = new WebView(getContext());
			mWebView.setWebViewClient(new QMWebViewClient());
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.setVerticalScrollBarEnabled(false);
			WebSettings webSettings = mWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
			// progress
			mProgressBar = new ProgressBar(getContext(), null,
					android.R.attr.progressBarStyleLarge);
			mProgressBar.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			mProgressBar.setLayoutParams(progressBarLayoutParams);
			// Added before the spinner and toolbar so both draw over it; the bottom-aligned
			// toolbar covers the last 44 dp of the page.
			rootLayout.addView(mWebView, RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			rootLayout.addView(mProgressBar);
			rootLayout.addView(getBottomToolsBar());
			setContentView(rootLayout);
			mWebView.loadUrl(mUrl);
			
		} else {
			TextView mTextView = new TextView(getContext());
			mTextView.setText("连接失败,请检查网络或返回重试");
			RelativeLayout.LayoutParams loadingTextViewParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loadingTextViewParams
					.addRule(RelativeLayout.CENTER_IN_PARENT);
			rootLayout.addView(mTextView, loadingTextViewParams);
			rootLayout.setBackgroundColor(Color.WHITE);
			rootLayout.addView(getBottomToolsBar());
			setContentView(rootLayout);
			
		}
		
		// Called after setContentView so the dialog window fills the screen rather than wrapping
		// its content.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history while there is any; Back with no history, and every other
		// key, dismisses the dialog. Returning true consumes every key, so Dialog's default key
		// handling never runs.
		if(KeyEvent.KEYCODE_BACK == keyCode && mWebView != null && mWebView.canGoBack()){
			mWebView.goBack();
		}else{
			dismiss();
		}
		
		return true;
	}
	
	/**
	 * Builds a 44 dp bar with a bottom-alignment rule, so it only lays out as intended inside a
	 * RelativeLayout. The exit button sits in a horizontal LinearLayout, and its label is layered
	 * above it in the outer RelativeLayout.
	 */
	private View getBottomToolsBar() {
		RelativeLayout bottomlayout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams bottomlayoutparams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.DipToPixels(getContext(), 44.0F));
		bottomlayoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomlayout.setBackgroundResource(R.drawable.lcwx_banner);
		bottomlayout.setLayoutParams(bottomlayoutparams);
		LinearLayout toolslayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams toolslayoutparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		toolslayout.setOrientation(LinearLayout.HORIZONTAL);
		bottomlayout.addView(toolslayout, toolslayoutparams);

		ImageButton button_back = new ImageButton(getContext());
		button_back.setBackgroundResource(android.R.color.transparent);
		button_back.setImageResource(R.drawable.lcwx_exit);
		LinearLayout.LayoutParams back_Params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		back_Params.weight = 1;
		toolslayout.addView(button_back, back_Params);
		// the exit button's word, over its image; touches pass through to the button
		TextView exitText = new TextView(getContext());
		exitText.setText("退出");
		exitText.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams exitTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		exitTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		bottomlayout.addView(exitText, exitTextParams);
		// A click dismisses the whole dialog at once, unlike hardware Back, which first walks page
		// history.
		button_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
			
		});
		// Swaps to the pressed image on down and back to the normal one on up. Returning false
		// leaves the event unconsumed, so the click listener above still fires.
		button_back.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ImageButton button = (ImageButton) v;

				if (button.isEnabled()) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						button.setImageResource(R.drawable.lcwx_exit_on);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						button.setImageResource(R.drawable.lcwx_exit);
					}
				}
				return false;
			}
		});
		return bottomlayout;
	}
	
	/**
	 * Attached only to the WebView built in the online branch, so it can rely on the spinner field
	 * being set.
	 */
	private class QMWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The spinner is hidden as soon as any page starts loading and taken out of layout
			// when it finishes.
			mProgressBar.setVisibility(View.INVISIBLE);
			mProgressBar.bringToFront();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Replaces the whole content view, so the WebView and the bottom bar both leave the
			// screen and only the error text stays.
			RelativeLayout layout = new RelativeLayout(getContext());

			TextView mTextView = new TextView(getContext());
			mTextView.setText("***连接失败,请检查网络或返回重试***");
			RelativeLayout.LayoutParams loadingTextViewParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loadingTextViewParams
					.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(mTextView, loadingTextViewParams);
			layout.setBackgroundColor(Color.WHITE);
			setContentView(layout);
			
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			mProgressBar.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {
			if (url.startsWith("exchange")) {
				// the key follows the 11-character scheme prefix
				if(url.length() > 11){
					// Final so the button listeners below can capture it.
					final String key = url.substring(11);
					if("1".equals(key)){
						AlertDialog alertDialog=
							new AlertDialog.Builder(getContext())
							.setTitle("温馨提示")
							.setMessage("确认兑换奖品？")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									exchange_zajindan(key);
								}
							}).setNegativeButton("取消", null).create();
							alertDialog.show();
					}else if("2".equals(key)){
						
						final EditText edit = new EditText(getContext());
						AlertDialog alertDialog=
							new AlertDialog.Builder(getContext())
							.setTitle("兑换码兑换")
							.setView(edit)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Appending to an empty string turns the Editable into a
									// String. Only a fully empty entry is rejected; whitespace is
									// sent as typed.
									String awardCode = edit.getText()+"";
									if(awardCode.equals("")){
										Toast.makeText(getContext(), "兑奖码不能为空", Toast.LENGTH_SHORT).show();
									}else{
										exchange_duihuan(awardCode);
									}
								}
							}).setNegativeButton("取消", null).create();
							alertDialog.show();
					}else if("4".equals(key)){
						AlertDialog alertDialog=
								new AlertDialog.Builder(getContext())
								.setTitle("温馨提示")
								.setMessage("确认兑换奖品？")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										exchange_zhuanpan(key);
									}
								}).setNegativeButton("取消", null).create();
								alertDialog.show();
					}
				}
			} else {
				view.loadUrl(url);
			}
			return true;
		}

	}
	/**
	 * 捶挥奖品兑换
	 */
	public void exchange_zajindan(final String key){
		
		// The spinner stays up until the main-thread runnable below dismisses it. That runnable is
		// posted even after a failed request, so the spinner always closes.
		final ProgressDialog loadingDialog = new ProgressDialog(getContext());
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("处理中...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		
		// The request runs off the main thread, because Android forbids network calls on it; the
		// IMSI and channel ID are read here as well.
		new Thread() {
			public void run(){
				String res = null;
				try{
					Map<String,Object>params=new HashMap<String,Object>();
					params.put("aid",key);
					params.put("ProID","19");
					
					String imsi =  TelephoneUtils.getIMSI(getContext());
					String ChannelID = TelephoneUtils.getChannelID(activity, "channelId");
					params.put("imsi",imsi);
					params.put("ChannelID",ChannelID);
					res = ApiClient.http_post("https://app.prize-host.example:9448/lhcqAct/eggs/isExchange.php", params,null);
				}catch(Exception e){
				};
				// Any exception above leaves res null, which falls through to the generic retry
				// message below.
				final String result = res;
				
				// A Handler on the main looper, so the toasts, alerts and dismiss calls run on the
				// UI thread.
				new Handler(Looper.getMainLooper()).post(new Runnable(){
					public void run(){
						loadingDialog.dismiss();
						//0 为兑换失败，非0为兑换的物品/key
						if("3".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "18|18|14");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了钻石*40,无敌护盾*10")
							.show();
							dismiss();
						}else if("4".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|1|15");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*20000,医疗包*10")
							.show();
							dismiss();
						}else if("5".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|1|17");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*20000,经验卡*10")
							.show();
							dismiss();
						}else if("6".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|18|16");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*10000,钻石*20,胶囊弹药*10")
							.show();
							dismiss();
						}else if("7".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|1|1");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*30000")
							.show();
							dismiss();
						}else if("0".equals(result)){
							Toast.makeText(getContext(), "兑换失败,暂无奖品可以兑换", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(getContext(), "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
	}
	
	/**
	 * 兑换码兑换
	 */
	public void exchange_duihuan(final String awardCode){
		// Same spinner-then-background-thread pattern as exchange_zajindan, but the reply here is
		// JSON rather than a bare code.
		final ProgressDialog loadingDialog = new ProgressDialog(getContext());
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("处理中...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		new Thread() {
			public void run() {
				try {
					Map<String, Object> params = new HashMap<String, Object>();
					String imsi = TelephoneUtils.getIMSI(getContext());
					String ChannelID = TelephoneUtils.getChannelID(activity,
							"channelId");
					params.put("imsi", imsi);
					params.put("ProID", "19");
					params.put("ChannelID", ChannelID);
					params.put("awardCode", awardCode);

					String res = ApiClient.http_post(
							"https://app.prize-host.example:9448/lhcqAct/Exchange/isExchange.php",
							params, null);
					Log.i("保卫家园活动", "res = " + res);

					// -99 marks an empty or null reply and lands in the default branch. A reply
					// without a status field reads as 0 through optInt, which shows the
					// already-used message.
					int status = -99;
					String type = "";
					int number = 0;
					String note = "";
					if (res != null && !"".equals(res)) {
						// Malformed JSON throws into the catch below, which dismisses the spinner
						// and shows the retry message.
						JSONObject jsonObj = new JSONObject(res);
						status = jsonObj.optInt("status");
						type = jsonObj.optString("type");
						number = jsonObj.optInt("number");
						note = jsonObj.optString("note");
					}
					Log.i("ysj", "status = " + status + "\ntype = " + type
							+ "\nnumber = " + number + "\nnote = " + note);
					final int fStatus = status;
					final String fType = type;
					final int fNumber = number;
					final String fNote = note;
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							loadingDialog.dismiss();
							// Status 1 passes the server's type string straight to ShowGift, and
							// status 2 only closes the spinner without a message. Unlike the other
							// two exchanges, success leaves this dialog open.
							switch (fStatus) {
							case 1:
								UnityPlayer.UnitySendMessage("GameMain",
										"ShowGift", fType);
								Log.i("ysj", "fNumber=" + fNumber + "fType="
										+ fType);
								Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
								break;
							case 0:
								Toast.makeText(getContext(), "该兑换码已使用", Toast.LENGTH_SHORT)
										.show();
								break;
							case 2:
								break;
							case -1:
								Toast.makeText(getContext(), "抱歉，无效兑换码", Toast.LENGTH_SHORT)
										.show();
								break;
							default:
								Toast.makeText(getContext(), "兑换失败,请稍后重试", Toast.LENGTH_SHORT)
										.show();
								break;
							}
							// The note appears only on success, and only when it has text other
							// than whitespace.
							if (fStatus == 1
									&& !"".equals(fNote.trim())) {
								new AlertDialog.Builder(getContext())
										.setMessage(fNote.trim()).create()
										.show();
							}
						}
					});
				} catch (Exception e) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							loadingDialog.dismiss();
							Toast.makeText(getContext(), "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
						}
					});
				}
				;
			}
		}.start();
	}
	
	/**
	 * 转盘奖品兑换
	 */
	public void exchange_zhuanpan(final String key){
		
		// Same spinner, thread and main-thread handoff as exchange_zajindan, posting the same
		// parameters to a different endpoint.
		final ProgressDialog loadingDialog = new ProgressDialog(getContext());
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("处理中...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		
		new Thread() {
			public void run(){
				String res = null;
				try{
					Map<String,Object>params=new HashMap<String,Object>();
					params.put("aid",key);
					params.put("ProID","19");
					
					String imsi =  TelephoneUtils.getIMSI(getContext());
					String ChannelID = TelephoneUtils.getChannelID(activity, "channelId");
					params.put("imsi",imsi);
					params.put("ChannelID",ChannelID);
					res = ApiClient.http_post("https://app.prize-host.example:9448/lhcqAct/award/isExchange.php", params,null);
				}catch(Exception e){
				};
				final String result = res;
				
				new Handler(Looper.getMainLooper()).post(new Runnable(){
					public void run(){
						loadingDialog.dismiss();
						//0 为兑换失败，非0为兑换的物品/key
						if("3".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "18|18|14");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了钻石*40,无敌护盾*10")
							.show();
							dismiss();
						}else if("4".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|1|15");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*20000,医疗包*10")
							.show();
							dismiss();
						}else if("5".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|1|17");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*20000,经验卡*10")
							.show();
							dismiss();
						}else if("6".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|18|16");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*10000,钻石*20,胶囊弹药*10")
							.show();
							dismiss();
						}else if("7".equals(result)){
							UnityPlayer.UnitySendMessage("GameMain", "ShowGift", "1|1|1");
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了赛尔豆*30000")
							.show();
							dismiss();
						}else if("8".equals(result)){
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了必杀×3")
							.show();
							dismiss();
						}else if("9".equals(result)){
							Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
							new AlertDialog.Builder(getContext())
							.setMessage("您成功兑换了必杀×3")
							.show();
							dismiss();
						}else if("0".equals(result)){
							Toast.makeText(getContext(), "兑换失败,暂无奖品可以兑换", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(getContext(), "兑换失败,请稍后重试", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
	}
	
}
