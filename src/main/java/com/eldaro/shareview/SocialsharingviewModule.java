/*
 * Exposes two actions to script: listing the activities that can receive a plain-text send intent,
 * and opening an email chooser. For the listing, each activity's icon is resolved through a chain
 * of getFullResIcon overloads. The chain goes from ActivityInfo to the owning app's Resources and
 * then to a drawable. It falls back to the system default app icon whenever a package, a resource
 * or an icon id cannot be found. Every Android lookup goes through the application's current
 * activity, so one must be present when these methods run.
 */
package com.eldaro.shareview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBlob;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Kroll.module
public class SocialsharingviewModule extends KrollModule {
	/**
	 * Constant defining a low resolution display (around 120dpi)
	 */
	public static final int DENSITY_LOW = DisplayMetrics.DENSITY_LOW;

	/**
	 * Constant defining a medium resolution display (around 160dpi)
	 */
	public static final int DENSITY_MEDIUM = DisplayMetrics.DENSITY_MEDIUM;

	/**
	 * Constant defining a TV resolution display (around 213dpi)
	 */
	public static final int DENSITY_TV = DisplayMetrics.DENSITY_TV;

	/**
	 * Constant defining a high resolution display (around 240dpi)
	 */
	public static final int DENSITY_HIGH = DisplayMetrics.DENSITY_HIGH;

	/**
	 * Constant defining a extra high resolution display (around 320dpi)
	 */
	public static final int DENSITY_XHIGH = DisplayMetrics.DENSITY_XHIGH;

	/**
	 * Constant defining a extra extra high resolution display (around 480dpi)
	 */
	public static final int DENSITY_XXHIGH = DisplayMetrics.DENSITY_XXHIGH;

	/**
	 * Constant defining a extra extra extra high resolution display (around
	 * 640dpi)
	 */
	public static final int DENSITY_XXXHIGH = DisplayMetrics.DENSITY_XXXHIGH;

	/**
	 * Constant defining a very high resolution display (around 400dpi)
	 */
	public static final int DENSITY_400 = DisplayMetrics.DENSITY_400;

	/**
	 * Constant defining the default density value (160).
	 */
	public static final int DENSITY_DEFAULT = DisplayMetrics.DENSITY_DEFAULT;

	private static final String TAG = "ShareviewModule";
	/**
	 * Starts at the default density of 160; only the setter and getter below read or write it.
	 */
	private int iconDpi = DENSITY_DEFAULT;

	public SocialsharingviewModule() {
		super();
	}

	public static void onAppCreate(TiApplication app) {
		Log.d(TAG, "inside onAppCreate");
	}

	public void setIconDpi(int iconDpi) {
		this.iconDpi = iconDpi;
	}

	public int getIconDpi() {
		Log.d(TAG, "getIconDpi() : " + iconDpi);
		return iconDpi;
	}

	/**
	 * Returns a dict whose "socialNetworkingApps" key holds one entry per activity that accepts an
	 * ACTION_SEND of text/plain. Returns null when no activity matches or when the lookup itself
	 * throws.
	 */
	@Kroll.method
	public KrollDict getSocialNetworkApps(Object obj) {
		KrollDict socialNetworkAppsKrollDict = null;
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
			shareIntent.setType("text/plain");
			PackageManager pm = TiApplication.getAppCurrentActivity()
					.getPackageManager();
			List<ResolveInfo> resInfoList = pm.queryIntentActivities(
					shareIntent, 0);
			if (resInfoList != null && resInfoList.size() > 0) {
				JSONArray socialNetworkAppsArray = new JSONArray();
				// Advances only after an entry is built in full, so an activity that fails leaves
				// no hole in the array.
				int index = 0;

				for (ResolveInfo resolveInfo : resInfoList) {
					ActivityInfo activityInfo = resolveInfo.activityInfo;

					// An exception here drops just this activity, and the loop goes on with the
					// next one.
					try {
						JSONObject socialNetworkApp = new JSONObject();
						Drawable icon = getAppIcon(resolveInfo);
						socialNetworkApp.put("title", resolveInfo.loadLabel(pm));
						socialNetworkApp.put("type", "share");

						socialNetworkApp.put("activityName", activityInfo.name);
						socialNetworkApp.put("packageName", activityInfo.applicationInfo.packageName);
						// A bitmap icon is used as it is; any other drawable, such as an adaptive
						// or vector icon, is drawn into a bitmap of its own size.
						Bitmap bitmap;
						if (icon instanceof BitmapDrawable) {
							bitmap = ((BitmapDrawable) icon).getBitmap();
						} else {
							// getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable
							// without a fixed size, and createBitmap rejects sizes below 1. Such a
							// drawable is therefore drawn into a 1 by 1 bitmap.
							bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
									Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bitmap);
							// Bounds must be set before drawing; otherwise the drawable paints
							// into its default empty rectangle and the bitmap stays blank.
							icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
							icon.draw(canvas);
						}
						socialNetworkApp.put("icon", TiBlob.blobFromImage(bitmap));
						socialNetworkAppsArray.put(index, socialNetworkApp);
						index++;
					} catch (Exception exc) {
						exc.printStackTrace();
					}
				}

				try {
					JSONObject socialNetworkAppsJSONObject = new JSONObject();
					socialNetworkAppsJSONObject.put("socialNetworkingApps",
							socialNetworkAppsArray);
					socialNetworkAppsKrollDict = new KrollDict(
							socialNetworkAppsJSONObject);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return socialNetworkAppsKrollDict;
	}

	/**
	 * Builds a send intent whose body is the HTML-parsed title, a line break and the optional
	 * "url" (empty when absent), with the title as the subject, and shows it in a chooser named
	 * "Share".
	 */
	@Kroll.method
	public void sendEmail(KrollDict shareProp) {
		try {

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareProp
					.get("title") + "<br>" + shareProp.optString("url", "")));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareProp.get("title")
					+ "");
			// The message/rfc822 type narrows the chooser to apps that handle email messages.
			sendIntent.setType("message/rfc822");
			TiApplication.getAppCurrentActivity().startActivity(
					Intent.createChooser(sendIntent, "Share"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads the default app icon from the platform's own resources rather than from any package.
	 */
	public Drawable getFullResDefaultActivityIcon() {
		return getFullResIcon(Resources.getSystem(),
				android.R.mipmap.sym_def_app_icon);
	}

	/**
	 * Looks up the drawable in the given resources; if the id is not found, the exception is
	 * swallowed and the default app icon is used instead.
	 */
	public Drawable getFullResIcon(Resources resources, int iconId) {
		Drawable d = null;
		try {
			d = resources.getDrawable(iconId);
		} catch (Resources.NotFoundException e) {

		}
		if (d == null) {
			d = getFullResDefaultActivityIcon();
		}
		return d;
	}

	/**
	 * An unknown package or an icon id of 0 yields the default app icon instead of a lookup.
	 */
	public Drawable getFullResIcon(String packageName, int iconId) {
		Resources resources = null;
		try {
			PackageManager pm = TiApplication.getAppCurrentActivity()
					.getPackageManager();
			resources = pm.getResourcesForApplication(packageName);
		} catch (PackageManager.NameNotFoundException e) {

		}
		if (resources != null && iconId != 0) {
			return getFullResIcon(resources, iconId);
		} else {
			return getFullResDefaultActivityIcon();
		}
	}

	public Drawable getFullResIcon(ResolveInfo info) {
		return getFullResIcon(info.activityInfo);
	}

	/**
	 * Path taken by getAppIcon for every listed app: the owning application's resources, then the
	 * activity's icon id.
	 */
	public Drawable getFullResIcon(ActivityInfo info) {

		Resources resources = null;
		try {
			PackageManager pm = TiApplication.getAppCurrentActivity()
					.getPackageManager();
			resources = pm.getResourcesForApplication(info.applicationInfo);

		} catch (PackageManager.NameNotFoundException e) {

		}
		if (resources != null) {
			// getIconResource gives the activity's own icon, or the application's icon when the
			// activity sets none. A result of 0 means neither is set, so the default is used.
			int iconId = info.getIconResource();
			if (iconId != 0) {
				return getFullResIcon(resources, iconId);
			}
		}
		return getFullResDefaultActivityIcon();
	}

	@SuppressLint("NewApi")
	private Drawable getAppIcon(ResolveInfo resolveInfo) {
		return getFullResIcon(resolveInfo.activityInfo);
	}

	/**
	 * Returns the system navigation bar height in pixels. It returns 0 when the device has a
	 * permanent menu key or when the platform defines no "navigation_bar_height" dimension.
	 */
	@SuppressLint("NewApi")
	private int getNavigationBarHeight() {
		if (!getHasMenu()) {
			Resources resources = TiApplication.getAppCurrentActivity()
					.getResources();
			int resourceId = resources.getIdentifier("navigation_bar_height",
					"dimen", "android");
			// getIdentifier returns 0 for a name it cannot find, so a positive id means the
			// dimension exists.
			if (resourceId > 0) { // NAV bar is on
				return resources.getDimensionPixelSize(resourceId);
			}
		}
		return 0;
	}

	@SuppressLint("NewApi")
	private Boolean getHasMenu() {
		ViewConfiguration config = ViewConfiguration.get(TiApplication
				.getAppCurrentActivity());
		return config.hasPermanentMenuKey();
	}

}
