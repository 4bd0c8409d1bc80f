package com.wa.sdk;

/**
 * The interface sdk constants
 *
 */
public class WAConstants {

	
	/**
	 * BUILD is a string literal, so TAG is a compile-time constant, for example
	 * "WA_INTERFACE_3.9.3". Java inlines it into callers, so code compiled against an older BUILD
	 * keeps the old tag until it is rebuilt. Log filters that match the full tag must change with
	 * every version bump.
	 */
	public static final String TAG = "WA_INTERFACE_" + WASdkInterfaceVersion.BUILD;

	/**
	 * Only the string value is matched, so changing it breaks any lookup made with the previous
	 * literal.
	 */
	public static final String SP_KEY_WA_SDK_TYPE = "wa_sdk_type";
	/**
	 * 0 is also the default of an unassigned int field, so such a field reads as FR rather than as
	 * no type. FR and CN must stay distinct.
	 */
	public static final int WA_SDK_TYPE_FR = 0;
	public static final int WA_SDK_TYPE_CN = 1;

	/**
	 * Module codes are the second argument to WAComponentFactory.createComponent and
	 * WASdkProperties.getComponent, after a CHANNEL_* value. They form a separate namespace from
	 * channels: MODULE_CSC and CHANNEL_CSC are both "CSC", and MODULE_AD and CHANNEL_AD are both
	 * "AD". This only works because each sits in its own argument position. Keep values unique
	 * among the MODULE_* codes so two modules never resolve to the same entry.
	 */
	public static final String MODULE_CORE = "CORE";
	/**
	 * WACommonProxy pairs this with CHANNEL_WA for logging, permissions and update links. It pairs
	 * it with a caller-supplied channel for the float view, announcements, pages and lifecycle
	 * fan-out.
	 */
	public static final String MODULE_COMMON = "CMN";
	/**
	 * "LOGINCSC" is a code separate from "CSC", so the two modules are looked up independently.
	 */
	public static final String MODULE_LOGIN_TRACK = "LOGINCSC";
	public static final String MODULE_CSC = "CSC";
	public static final String MODULE_SOCIAL = "SOC";
	public static final String MODULE_AD = "AD";
	public static final String MODULE_PAY = "PAY";
	public static final String MODULE_USER = "USR";
	public static final String MODULE_PUSH = "PUSH";
	/**
	 * As with the app wall, the module code "HUP" and the channel CHANNEL_HUP ("WAHUP") are
	 * different strings.
	 */
	public static final String MODULE_HUP = "HUP";
	public static final String MODULE_TRACK = "TRA";
	/**
	 * The module code "APW" differs from its channel code CHANNEL_APW, which is "WAAPW".
	 * WAApwProxy passes both, so neither can stand in for the other.
	 */
	public static final String MODULE_APP_WALL = "APW";
	
	/**
	 * The channel config mark
	 */
	public static final String CHANNEL_CONFIG_MARK = "com.wa.sdk.CHANNEL_CONFIG_MARK";

	/**
	 * The platform: WA
	 */
	public static final String CHANNEL_WA = "WINGA";   
	/**
	 * The platform: AD
	 */
	public static final String CHANNEL_AD = "AD";   
	/**
	 * The platform: APPLE
	 */
	public static final String CHANNEL_APPLE = "APPLE";   
	/**
	 * The platform: GOOGLE
	 */
	public static final String CHANNEL_GOOGLE = "GOOGLE";   
	/**
	 * The platform: QIHU360
	 */
	public static final String CHANNEL_QIHU360 = "QIHU360";
	/**
	 * The platform: HUAWEI
	 */
	public static final String CHANNEL_HUAWEI = "HUAWEI";  
	/**
	 * The platform: HUAWEI_HMS
	 */
	public static final String CHANNEL_HUAWEI_HMS = "HUAWEI_HMS";   
	/**
	 * The platform: UC
	 */
	public static final String CHANNEL_UC = "UC";
	/**
	 * The platform: BAIDU
	 */
	public static final String CHANNEL_BAIDU = "BAIDU";   
	/**
	 * The platform: YSDK
	 */
	public static final String CHANNEL_YSDK = "YSDK"; 
	/**
	 * The platform: YSDK QQ
	 */
	public static final String CHANNEL_YSDK_QQ = "YSDK_QQ"; 
	/**
	 * The platform: YSDK WX
	 */
	public static final String CHANNEL_YSDK_WX = "YSDK_WX"; 
	/**
	 * The platform: OPPO
	 */
	public static final String CHANNEL_OPPO = "OPPO";   
	/**
	 * The platform: VIVO
	 */
	public static final String CHANNEL_VIVO = "VIVO";
	/**
	 * The platform: XIAOMI
	 */
	public static final String CHANNEL_XIAOMI = "XIAOMI";
	/**
	 * The platform: MEIZU
	 */
	public static final String CHANNEL_MEIZU = "MEIZU";
	/**
	 * The platform: WEBPAY
	 */
	public static final String CHANNEL_WEBPAY = "WEBPAY";
	/**
	 * The platform: FIREBASE
	 */
	public static final String CHANNEL_FIREBASE = "FIREBASE";   
	/**
	 * The platform: VK
	 */
	public static final String CHANNEL_VK = "VK";   
	/**
	 * The platform: FACEBOOK
	 */
	public static final String CHANNEL_FACEBOOK = "FACEBOOK";
	/**
	 * The platform: TWITTER
	 */
	public static final String CHANNEL_TWITTER = "TWITTER";
	/**
	 * The platform: INSTAGRAM
	 */
	public static final String CHANNEL_INSTAGRAM = "INSTAGRAM";
	/**
	 * The platform: CSC
	 */
	public static final String CHANNEL_CSC = "CSC";
	/**
	 * The platform: APPSFLYER
	 */
	public static final String CHANNEL_APPSFLYER = "APPSFLYER";
	/**
	 * The platform: CHARTBOOST
	 */
	public static final String CHANNEL_CHARTBOOST = "CHARTBOOST";
	/**
	 * The platform: QQ
	 */
	public static final String CHANNEL_QQ = "QQ";
	/**
	 * The platform: WECHAT
	 */
	public static final String CHANNEL_WECHAT = "WECHAT";
	/**
	 * The platform: APW
	 */
	public static final String CHANNEL_APW = "WAAPW";
	/**
	 * The platform: HUP
	 */
	public static final String CHANNEL_HUP = "WAHUP";


	/**
	 * The constant: facebook's public profile
	 */
	public static final String FB_PERMISSION_PUBLIC_PROFILE = "public_profile";
	/**
	 * The constant: facebook's user's friends information
	 */
	public static final String FB_PERMISSION_USER_FRIENDS = "user_friends";
	/**
	 * The constant: facebook's publish actions
	 */
	public static final String FB_PERMISSION_PUBLISH_ACTIONS = "publish_actions";

	/**
	 * The constant: invite friends
	 */
	public static final String REQUEST_INVITE = "INVITE";
	/**
	 * The constant: request for help
	 */
	public static final String REQUEST_REQUEST = "REQUEST";
	/**
	 * The constant: send gifts
	 */
	public static final String REQUEST_GIFT_SEND = "GIFT_SEND";
	/**
	 * The constant: request gifts
	 */
	public static final String REQUEST_GIFT_ASK = "GIFT_ASK";


	/**
	 * The gender: male
	 */
	public static final int GENDER_MALE = 1;
	/**
	 * The gender: female
	 */
	public static final int GENDER_FEMALE = 0;
	/**
	 * The gender: unknown
	 */
	public static final int GENDER_UNKNOWN = 2;

	/**
	 * The game addiction: open
	 */
	public static final int GAME_ADDICTION_OPEN = 1;
	/**
	 * The game addiction: unknown
	 */
	public static final int GAME_ADDICTION_UNKNOWN = -1;

	/**
	 * The currency: USD
	 */
	public static final String CURRENCY_USD = "USD";
	/**
	 * The currency: CAD
	 */
	public static final String CURRENCY_CAD = "CAD";
	/**
	 * The currency: GBP
	 */
	public static final String CURRENCY_GBP = "GBP";
	/**
	 * The currency: EUR
	 */
	public static final String CURRENCY_EUR = "EUR";
	/**
	 * The currency: JPY
	 */
	public static final String CURRENCY_JPY = "JPY";

	/**
	 * The currency: CNY
	 */
	public static final String CURRENCY_CNY = "CNY";

	/**
	 * The currency: KRW
	 */
	public static final String CURRENCY_KRW = "KRW";

	/**
	 * The currency: HKD
	 */
	public static final String CURRENCY_HKD = "HKD";

	/**
	 * The currency: TWD
	 */
	public static final String TWD = "TWD";
	/**
	 * The currency: BRL
	 */
	public static final String CURRENCY_BRL = "BRL";

	/**
	 * The currency: KPW
	 */
	public static final String CURRENCY_KPW = "KPW";

	/**
	 * The currency: VND
	 */
	public static final String CURRENCY_VND = "VND";

	/**
	 * The real name authentication: on, show a tip
	 */
	public static final int LOGIN_REAL_NAME_AUTH_ON_TIP = 2;
	/**
	 * The real name authentication: on, force to authentication
	 */
	public static final int LOGIN_REAL_NAME_AUTH_ON_FORCE = 1;
	/**
	 * The real name authentication: off
	 */
	public static final int LOGIN_REAL_NAME_AUTH_OFF = 0;


	/**
	 * The login flow type: default
	 */
	public static final int LOGIN_FLOW_TYPE_DEFAULT = 1;
	/**
	 * The login flow type: rebind
	 */
	public static final int LOGIN_FLOW_TYPE_REBIND = 2;

	/**
	 * The real name authentication: minor
	 */
	@Deprecated
	public static final int REAL_NAME_STATUS_YES_MINOR = 2;
	/**
	 * The real name authentication: no
	 */
	public static final int REAL_NAME_STATUS_NO = 1;
	/**
	 * The real name authentication: unknown
	 */
	public static final int REAL_NAME_STATUS_UNKNOWN = -1;
	/**
	 * The real name authentication: yes
	 */
	public static final int REAL_NAME_STATUS_YES = 0;
	/**
	 * The real name authentication: yes, and is identifying
	 */
	public static final int REAL_NAME_STATUS_YES_IDENTIFYING = 3;

	/**
	 * The real name authentication type: none
	 */
	public static final int REAL_NAME_TYPE_NONE = 0;

	/**
	 * The real age: adult.
	 */
	public static final int REAL_NAME_AGE_ADULT = 18;
	/**
	 * The real age: unknown
	 */
	public static final int REAL_NAME_AGE_UNKNOWN = -1;

	/**
	 * The constant: the real name authentication is open when pay
	 */
	public static final int PAYMENT_REAL_NAME_AUTH_ON = 1;
	/**
	 * The constant: the real name authentication is closed when pay
	 */
	public static final int PAYMENT_REAL_NAME_AUTH_OFF = 0;

	/**
	 * The constant: notification is opened by the user
	 */
	public static final String ACTION_NOTIFICATION_OPENED = "com.wa.sdk.push.intent.NOTIFICATION_OPENED";

	/**
	 * The constant: enable AND of the interface
	 */
	public static final String COM_WA_SDK_INTERFACE_ENABLE_AND = "com.wa.sdk.interface.ENABLE_AND";
	/**
	 * The constant: enable IM of the interface
	 */
	public static final String COM_WA_SDK_INTERFACE_ENABLE_IM = "com.wa.sdk.interface.ENABLE_IM";

	/**
	 * The pay channel status: closed
	 */
	public static final int PAY_CHANNEL_STATUS_CLOSED = -1;
	/**
	 * The pay channel status: opened
	 */
	public static final int PAY_CHANNEL_STATUS_OPEN = 1;

	/**
	 * The pay method: native
	 */
	public static final int PAY_METHOD_NATIVE = 1;
	/**
	 * The pay method: web view
	 */
	public static final int PAY_METHOD_WEBVIEW = 2;
	/**
	 * The pay method: web server payment center
	 */
	public static final int PAY_METHOD_WS_PAYMENT_CENTER = 3;

	/**
	 * The close ad pos: before to play video
	 */
	public static final int CLOSE_AD_BEFORE_PLAY_VIDEO = 0;
	/**
	 * The close ad pos: in the play video
	 */
	public static final int CLOSE_AD_IN_PLAYING_VIDEO = 1;
	/**
	 * The close ad pos: after play video has done
	 */
	public static final int CLOSE_AD_AFTER_PLAY_VIDEO = 2;

	/**
	 * Constants only; the private constructor prevents instances.
	 */
	private WAConstants() {
	}
}
