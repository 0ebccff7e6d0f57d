/*
 * Wraps the flamingo access SDK behind one lazily created singleton that the pay and user plugins
 * both call. init only registers activity callbacks. The API object arrives asynchronously in
 * initSDK once the host forwards onCreate, and it is stored in mIGPApi. Every public operation
 * checks that field first and logs and returns when it is null, so calls made before that callback
 * or after onDestroy do nothing. Results go back to YFYSDK as numeric codes through onResult,
 * onLoginResult or onLogout. Real-name verification and the age query can call each other
 * repeatedly.
 */
package com.selvabex.sdk;

import android.app.Activity;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPOpenCertWindowResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPQueryCertInfo;
import com.flamingo.sdk.access.GPQueryCertResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPOpenCertWindowObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPQueryCertInfoObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.utils.android.library.log.LOG;
import com.selvabex.sdk.download.InstallUtils;

import org.json.JSONObject;

public class GuopanSdk {
	private static GuopanSdk instance;
	private Activity mActivity;
	private final String TAG = "YFY_GuopanSdk";
	private final String KEY_GUOPAN_DEBUG_KEY = "key_guopan_debug_key";
	private final String KEY_GUOPAN_APPID_KEY = "key_guopan_appid_key";
	private final String KEY_GUOPAN_APPKEY_KEY = "key_guopan_appkey_key";
	/**
	 * Set only inside the initSDK callback and cleared in destroySDK; null means the SDK is not
	 * ready.
	 */
	private IGPApi mIGPApi = null;
	public GuopanSdk(){
		
	}
	
	/**
	 * Creates the object on the first call and returns it on later calls, so all plugins share one
	 * mActivity and one mIGPApi.
	 */
	public static GuopanSdk getInstance(){
		if(instance ==null){
			instance = new GuopanSdk();
		}
		return instance;
	}

	/**
	 * 初始化
	 */
	public void init(Activity activity){
		this.mActivity = activity;
		// Initialization is deferred through this adapter: the SDK is created when the host
		// forwards onCreate and dropped when it forwards onDestroy.
		YFYSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			@Override
			public void onCreate() {
				super.onCreate();
				LOG.i(TAG,"onCreate()");
				initSDK();
			}
			@Override
			public void onDestroy() {
				LOG.i(TAG,"onDestroy()");
				destroySDK();
			}
		});
	}
	
	/**
	 * SDK的初始化
	 */
	private void initSDK() {
		// 初始化SDK
		GPApiFactory.getGPApiForMarshmellow(mActivity, new Callback() {
			// 在Callback接口中获取api对象
			public void onCallBack(IGPApi api) {
				LOG.i(TAG,"initSDK:onCallBack");
				// Stored before the null check, so a null api leaves the field null and every
				// later call returns early.
				mIGPApi = api;

				// 判断是否获取到api对象
				if (mIGPApi == null) {
					return;
				}

				// The debug flag, app ID and app key come from the host's SDK params under the
				// three key constants above.
				boolean debug = YFYSDK.getInstance().getSDKParams().getBoolean(KEY_GUOPAN_DEBUG_KEY);
				String appID = YFYSDK.getInstance().getSDKParams().getString(KEY_GUOPAN_APPID_KEY);
				String appKey = YFYSDK.getInstance().getSDKParams().getString(KEY_GUOPAN_APPKEY_KEY);
				
				mIGPApi.setLogOpen(debug);
				mIGPApi.onCreate(mActivity);
				// The observer is attached before initSdk is called; an SDK-side logout then runs
				// this class's logout, which also notifies YFYSDK.
				mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
					
					@Override
					public void onSdkSwitchAccount() {
						//SDK内部切换账号
						
					}
					
					@Override
					public void onSdkLogout() {
						//SDK内部注销事件
						LOG.i(TAG,"sdk内部登出:onSdkLogout");
						GuopanSdk.this.logout();
						
					}
				});
				LOG.i(TAG,"initSDK:debug"+debug+" appID:"+appID);
				mIGPApi.initSdk(mActivity, appID, appKey, new IGPSDKInitObsv() {
					// 游戏客户端实现初始化回调
					public void onInitFinish(GPSDKInitResult sdkRet) {
						// 游戏客户端根据返回结果处理初始化回调
						if (sdkRet.mInitErrCode == 0) {
							LOG.i(TAG,"initSDK:初始化成功");
							// Only init error code 0 reports code 53; other codes are just logged,
							// so the host receives no failure callback.
							YFYSDK.getInstance().onResult(53, "初始化成功");
						} else {
							LOG.i(TAG,"initSDK:初始化失败： mInitErrCode: " + sdkRet.mInitErrCode);
						}
					}
				});
			}
		});
	}
	/**
	 * 在onDestroy()中回收资源
	 */
	private void destroySDK(){
		LOG.i(TAG,"destroySDK");
		if (mIGPApi != null) {
			// Only drops the reference, after which every public method sees null and returns
			// early.
			mIGPApi = null;
		}
	}
	
	public void login(){
		LOG.i(TAG,"login");
		if(mIGPApi == null){
			LOG.i(TAG,"获取IGPApi对象失败！");
			return;
		}
		mIGPApi.login(mActivity, new IGPUserObsv() {
			public void onFinish(GPUserResult loginRet) {
				// 游戏客户端根据传入的错误码处理登录回调
				String result = "";
				if (loginRet.mErrCode == 0) {
					String uin = mIGPApi.getLoginUin();
					String token = mIGPApi.getLoginToken();
					// If building the JSON throws, result stays the empty string and is still
					// passed to onLoginResult; otherwise it looks like
					// {"game_uin":...,"token":...}.
					try {
						JSONObject json = new JSONObject();
						json.put("game_uin", uin);
						json.put("token", token);
						result = json.toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					LOG.i(TAG,"login result uin: " + uin);
					
					YFYSDK.getInstance().onLoginResult(result);
				} else {
					result = loginRet.toString();
					LOG.i(TAG,"login:登录失败：" + result);
					YFYSDK.getInstance().onResult(5, result);
					// Each nonzero error code reports code 5 and then calls login() again at once,
					// reopening the login flow with no counter on attempts.
					login();
				}
			}
		});
	}
	public void logout(){
		LOG.i(TAG,"logout");
		if(mIGPApi == null){
			LOG.i(TAG,"获取IGPApi对象失败！");
			return;
		}
		mIGPApi.logout();
		// onLogout is reached only when the API object exists, after the SDK's own logout.
		YFYSDK.getInstance().onLogout();

	}
	public void switchLogin(){
		LOG.i(TAG,"switchLogin");
		// Account switching is just a logout; no new login is started here.
		logout();
	}
	public void exit(){
		LOG.i(TAG,"exit");
		if(mIGPApi == null){
			LOG.i(TAG,"获取IGPApi对象失败！");
			return;
		}

		mIGPApi.exit(new IGPExitObsv() {
			// 游戏客户端实现退出回调
			public void onExitFinish(GPExitResult sdkRet) {
				LOG.i(TAG,"退出回调: " + sdkRet.toString());
				// Only result code 1 reports code 36 and ends the app through
				// InstallUtils.appExit; any other code leaves the game running.
				if(1 == sdkRet.mResultCode){
					YFYSDK.getInstance().onResult(36, "");
					InstallUtils.appExit(mActivity);
				}
				
			}
		});
	}
	/***
	 * 解析支付参数并调起果盘支付
	 */
	public void pay(PayParams payParams) {
		LOG.i(TAG,"pay");
		// 进入支付界面, 必须传入当前activity对象
		if(payParams == null){
			// A null payParams reports failure code 11, whereas a missing API object returns
			// without any callback.
			LOG.i(TAG,"pay failed payparams is null");
			YFYSDK.getInstance().onResult(11, "支付失败");
			return;
		}
		if(mIGPApi == null){
			LOG.i(TAG,"pay:获取IGPApi对象失败！");
			return;
		}
		
		String yfyInfo = payParams.getYfyResult();
		String itemName = "";
		String paymentDes = "";
		float itemPrice = 0.0f;
		float itemOrigPrice = 0.0f;
		String itemId = "";
		int itemCount = 0;
		String serialNumber = "";
		String playerId = "";
		String playerNickName = "";
		String serverId = "";
		String serverName = "";
		float rate = 0.0f;
		try {
			// If parsing throws, the defaults above (empty strings and zeros) stay and the
			// purchase is still launched. A missing key gives "" from optString and 0 from optInt,
			// but NaN from optDouble, so an absent itemPrice becomes Float.NaN.
			JSONObject info = new JSONObject(yfyInfo);
			itemName = info.optString("itemName");
			paymentDes = info.optString("paymentDes");
			itemPrice = (float) info.optDouble("itemPrice");
			itemOrigPrice = (float)info.optDouble("itemOrigPrice");
			itemId = info.optString("itemId");
			itemCount = info.optInt("itemCount");
			serialNumber = info.optString("serialNumber");
			playerId = info.optString("playerId");
			playerNickName = info.optString("playerNickName");
			serverId = info.optString("serverId");
			serverName = info.optString("serverName");
			rate = (float) info.optDouble("rate");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		GPSDKGamePayment param = new GPSDKGamePayment();
		param.mItemName = itemName;
		param.mPaymentDes = paymentDes;
		param.mItemPrice = itemPrice;
		param.mItemCount = itemCount;
		param.mItemOrigPrice = itemOrigPrice;
		// Activity Context 对象
		param.mCurrentActivity = mActivity;
		// 以下为游戏侧自定义信息，透传到支付服务器
		// 游戏侧订单号
		param.mSerialNumber = serialNumber;
		// 游戏侧商品id
		param.mItemId = itemId;
		// 支付服务器将该字段通过回调传递给游戏服务器
		param.mReserved = "reserved_string_" + System.currentTimeMillis();
		param.mPlayerId = playerId;
		param.mPlayerNickName = playerNickName;
		param.mServerId = serverId;
		param.mServerName = serverName;
		param.mRate = rate;
		LOG.i(TAG,"pay:payParam: " + param.toString());
		mIGPApi.buy(param, new IGPPayObsv() {
			public void onPayFinish(GPPayResult payRet) {
				// 支付完成返回结果
				if(payRet ==null){
					LOG.i(TAG,"pay:支付失败！");
					YFYSDK.getInstance().onResult(11, "支付失败");
				}else {
					// A null result or any nonzero code reports 11; only code 0 reports 10.
					if (payRet.mErrCode == 0) {
						// mErrCode为0表示支付成功
						LOG.i(TAG, "pay:支付成功！");
						YFYSDK.getInstance().onResult(10, "支付成功");
					} else {
						// 非0表示支付结果未明或支付不成功
						LOG.i(TAG, "pay:支付失败！！ ErroCode: " + payRet.mErrCode);
						YFYSDK.getInstance().onResult(11, "支付失败");
					}
				}
			}
		});
	}
	/*** 提交角色扩展数据时调用*/
	@SuppressWarnings("deprecation")
	public void submitExtraData(UserExtraData extraData){
		LOG.i(TAG,"submitExtraData");
		if(extraData == null){
			LOG.i(TAG,"submitExtraData:传入参数有误");
			return;
		}
		
		if(mIGPApi == null){
			LOG.i(TAG,"pay:获取IGPApi对象失败！");
			return;
		}
		
		GPSDKPlayerInfo playerInfo = new GPSDKPlayerInfo();
		int dataType = extraData.getDataType();
		// 将数据类型映射为果盘SDK的角色事件类型
		if(2 == dataType){
			playerInfo.mType = 102;
		}else if (3 == dataType){
			playerInfo.mType = 100;
		}else if (4 == dataType){
			playerInfo.mType = 101;
		}else if(5 == dataType){
			playerInfo.mType = 103;
		}
		playerInfo.mGameLevel = extraData.getRoleLevel();
		playerInfo.mPlayerId = extraData.getRoleID();
		playerInfo.mPlayerNickName = extraData.getRoleName();
		// Converted with String.valueOf, so server ID 7 is sent as "7".
		playerInfo.mServerId = String.valueOf(extraData.getServerID());
		playerInfo.mServerName = extraData.getServerName();
		// Balance, VIP level and party name are always sent as 0.0, "0" and empty, not read from
		// extraData.
		playerInfo.mBalance = 0.0f;
		playerInfo.mGameVipLevel = "0";
		playerInfo.mPartyName = "";
		LOG.i(TAG,"GPSDKPlayerInfo:"+playerInfo.toString());
		mIGPApi.uploadPlayerInfo(playerInfo, new IGPUploadPlayerInfoObsv() {

			public void onUploadFinish(GPUploadPlayerInfoResult ret) {
				// The upload outcome is only logged; nothing is reported to YFYSDK.
				if(ret.mResultCode == 0){
					LOG.i(TAG,"submitExtraData:报数据回调:成功");
				}else{
					LOG.i(TAG,"submitExtraData:报数据回调:失败");
				}	
			}		
		});
	}
	
	
	public void realNameRegister(){
		if(mIGPApi == null){
			LOG.i(TAG,"pay:获取IGPApi对象失败！");
			return;
		}
		mIGPApi.openCertWindow(new IGPOpenCertWindowObsv(){     

			@Override
			public void onOpenCertWindowFinish(GPOpenCertWindowResult ret) {
				// Error code 2 leads to an age query; every other code is only logged.
				if(2 == ret.mErrCode){
					queryAntiAddiction();
				}else{
					LOG.i(TAG,"onOpenCertWindowFinish:玩家本次实名认证失败");
				}
			}

		});

	}
	
	public void queryAntiAddiction(){
		LOG.i(TAG,"queryAntiAddiction");
		if(mIGPApi == null){
			LOG.i(TAG,"pay:获取IGPApi对象失败！");
			return;
		}
		mIGPApi.queryCertInfo(new IGPQueryCertInfoObsv(){     

			@Override
			public void onQueryCertInfoFinish(GPQueryCertResult ret,
					GPQueryCertInfo certInfo) {
				LOG.i(TAG,"queryAntiAddiction:onQueryCertInfoFinish");
				// A nonzero query code reopens the certification window through realNameRegister,
				// and a code-2 result there queries again, so the two can alternate. A successful
				// query for an uncertified player reports nothing.
				if (ret.mErrCode == 0) {
					if (certInfo.mHasCertified) {
						LOG.i(TAG,"queryAntiAddiction:onQueryCertInfoFinish:已认证");
						JSONObject js = new JSONObject();
						try {
							// Age 18 or above gives adult 1; age 17, for example, yields
							// {"adult":0,"age":17}, which is reported with code 39.
							if (certInfo.mAge >= 18) {
								js.put("adult", 1);
							} else {
								js.put("adult", 0);
							}
							js.put("age", certInfo.mAge);
							LOG.i(TAG,"queryAntiAddiction:"+js.toString());
							YFYSDK.getInstance().onResult(39, js.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else{
					LOG.i(TAG,"queryAntiAddiction:onQueryCertInfoFinish:未认证");
					realNameRegister();
				}

			}
		});

	}
}
