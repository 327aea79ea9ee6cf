/*
 * Keeps the app's WeChat API client and context in static fields, so init must be called before
 * login, isInstallWx or any share. Sharing downloads the image on a new background thread and then
 * sends a Message to mHandler. A what of 2 reports a failed download as a toast, 3 shares the
 * bitmap as an image, and 4 shares a web page that uses the bitmap as its thumbnail. The reply to
 * a login request comes back through WXEntryActivity, not through this class.
 */
package com.talvinex.bumanman.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import infoc.log.AppUtils;

import com.talvinex.bumanman.custombean.LoginSuccess;
import com.talvinex.bumanman.custombean.ShareWebPageToWxBean;
import com.talvinex.bumanman.util.WXUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Random;

public class WXSDK {
	public static Context context;
	/**
	 * Builds and sends the share requests on the handler's thread once the background download has
	 * finished. Messages with any other what value are ignored.
	 */
	public static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 3) {
				try {
					Bitmap bmp = (Bitmap) msg.obj;
					WXImageObject imgObj = new WXImageObject(bmp);	

					WXMediaMessage msgW = new WXMediaMessage();
					msgW.mediaObject = imgObj;

					// The thumbnail is a separate 110 by 170 copy, so the full bitmap stays in the
					// image object while the scaled copy is recycled once its bytes are taken.
					Bitmap thumb = Bitmap.createScaledBitmap(bmp, 110, 170,
							true);

					msgW.thumbData = WXUtil.bmpToByteArray(thumb, true);
					thumb.recycle();

					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.scene = 0;
					req.message = msgW;
					// The current time in milliseconds tags the request, so its response can be
					// told apart from others.
					req.transaction = System.currentTimeMillis() + "";
					iwxapi.sendReq(req);

					// This share-success event is posted right after the request is handed to the
					// SDK, before any reply from WeChat.
					LoginSuccess loginSuccess = new LoginSuccess();
					loginSuccess.setShareSuccess("1");
					EventBus.getDefault().post(loginSuccess);

				} catch (Exception ex) {

				}
			}

			if (msg.what == 2) {
				// 图片加载失败
				if (context != null)
					AppUtils.showToast(context, "图片加载失败，请稍后重试。");
			}

			if (msg.what == 4) {
				try {
					ShareWebPageToWxBean gs = (ShareWebPageToWxBean) msg.obj;

					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = gs.getUrl();
					WXMediaMessage msgW = new WXMediaMessage(webpage);
					msgW.title = gs.getTitle();
					msgW.description = gs.getDesc();

					// Web page thumbnails are scaled to 110 by 150, unlike the 110 by 170 image
					// thumbnail.
					Bitmap thumb = Bitmap.createScaledBitmap(gs.getBitmap(),
							110, 150, true);
					msgW.thumbData = WXUtil.bmpToByteArray(thumb, true); 
					thumb.recycle();

					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.scene = 0;
					req.message = msgW;
					req.transaction = System.currentTimeMillis() + "";
					iwxapi.sendReq(req);
				} catch (Exception e) {

				}
			}
		};
	};
	public static Random random = new SecureRandom();

	public static String WX_APP_ID = "YOUR_WX_APP_ID";

	public static IWXAPI iwxapi = null;
	public static Bitmap shareBitmap = null;

	/**
	 * Encodes the bitmap as PNG, where the quality of 100 has no effect because PNG is lossless.
	 * It returns the bytes as Base64 text, and the DEFAULT flag inserts line breaks.
	 */
	public static String convertIconToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] appicon = baos.toByteArray();
		return Base64.encodeToString(appicon, Base64.DEFAULT);
	}


	/**
	 * Blocks while it downloads, so it must run off the main thread. It returns null if the URL is
	 * malformed, the connection fails or the data cannot be decoded as an image.
	 */
	public static Bitmap getBitmapFromURL(String imageUrl) {
		try {
			Bitmap bitmap = null;
			URL url = new URL(imageUrl);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(input);
			input.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 初始化SDK
	 */
	public static void init(Context context) {
		WXSDK.context = context;
		WXSDK.iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
		WXSDK.iwxapi.registerApp(WX_APP_ID);

		// Registers the app id again each time this refresh broadcast arrives.
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				WXSDK.iwxapi.registerApp(WX_APP_ID);
			}
		}, new IntentFilter(
				"com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

	}

	/**
	 * 判断微信是否已经安装
	 */
	public static boolean isInstallWx() {
		return iwxapi.isWXAppInstalled();
	}

	/**
	 * 执行登陆
	 */
	public static void login() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// A SecureRandom int, which may be negative, fills the state field that WeChat echoes back
		// in its reply.
		req.state = "" + random.nextInt();
		iwxapi.sendReq(req);
	}

	public static void shareImg(final Context context, final String title,
			final String desc, final String url, final String image) {
		// Downloads on a new thread and hands the result to mHandler: what 2 on failure, or what 3
		// with the bitmap.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				Bitmap img = getBitmapFromURL(image);
				if (img == null) {
					msg.what = 2;
					mHandler.sendMessage(msg);
				} else {
					msg.what = 3;
					msg.obj = img;
					mHandler.sendMessage(msg);
				}

			}
		}).start();
	}

	public static void shareWebPage(final Context context, final String url,
			final String title, final String desc, final String imgUrl) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				Bitmap img = getBitmapFromURL(imgUrl);
				if (img == null) {
					msg.what = 2;
					mHandler.sendMessage(msg);
				} else {
					// Bundles the page fields with the downloaded thumbnail, so a single what 4
					// Message can carry them all to the handler.
					ShareWebPageToWxBean gs = new ShareWebPageToWxBean();
					gs.setUrl(url);
					gs.setTitle(title);
					gs.setDesc(desc);
					gs.setBitmap(img);
					msg.what = 4;
					msg.obj = gs;
					mHandler.sendMessage(msg);
				}

			}
		}).start();
	}

}
