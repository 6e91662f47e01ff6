/*
 * Starts the app's Titanium application in a fixed order during onCreate. It sets up the
 * framework, installs the app metadata and an asset decryptor, and builds a V8 runtime with five
 * external module bootstraps registered under their module ids. It then starts the Kroll runtime
 * and finishes framework setup. After that it calls each module's onAppCreate hook where one is
 * called, and registers descriptive KrollModuleInfo for all five modules. The root activity later
 * calls verifyCustomModules, which hands verification to TiVerify.
 */
package com.calverel.ir;

import com.eldaro.androzip.AndroidzipBootstrap;
import com.eldaro.androzip.AndroidzipModule;
import com.eldaro.shareview.SocialsharingviewBootstrap;
import com.eldaro.shareview.SocialsharingviewModule;
import com.rkam.swiperefreshlayout.SwiperefreshlayoutBootstrap;
import com.rkam.swiperefreshlayout.SwiperefreshlayoutModule;

import dk.napp.drawer.NappdrawerBootstrap;
import dk.napp.drawer.NappdrawerModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiVerify;

import sg.flurry.AndroidflurryBootstrap;

public final class CalverelIrApplication extends TiApplication
{
    private static final String TAG = "CalverelIrApplication";

	@Override
	public void onCreate()
	{
        super.onCreate();
        // The metadata object is assigned before postAppInfo runs, so it is in place when that
        // framework step executes.
        appInfo = new CalverelIrAppInfo(this);
        postAppInfo();
        
        // Asset reads through KrollAssetHelper go through this AssetCryptImpl from here on, before
        // the runtime is started below.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        V8Runtime runtime =  new V8Runtime();
		// Each id is paired with the bootstrap class the runtime calls for that module's bindings.
		// The same ids appear in the KrollModuleInfo entries below, so a renamed module must
		// change in both places.
		runtime.addExternalModule("com.eldaro.androzip", AndroidzipBootstrap.class);
		runtime.addExternalModule("com.eldaro.shareview", SocialsharingviewBootstrap.class);
		runtime.addExternalModule("dk.napp.drawer", NappdrawerBootstrap.class);
		runtime.addExternalModule("sg.flurry",AndroidflurryBootstrap.class);
		runtime.addExternalModule("com.rkam.swiperefreshlayout", SwiperefreshlayoutBootstrap.class);
		// All addExternalModule calls come before this line, so every bootstrap is registered when
		// KrollRuntime.init receives the runtime; a new module belongs above it.
		KrollRuntime.init(this, runtime);
        postOnCreate();
// Per-module hooks and info registration run only after postOnCreate. Each module's onAppCreate is
// immediately followed by its info entry, except the flurry module, which gets only the info
// entry.
AndroidzipModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("androidzip", "com.eldaro.androzip", "b57aeb63-4175-4b2a-9b05-51f0b253bf2a", "1.1", "My module", "Alex Sample", "Specify your license", "Copyright (c) 2013 by Your Company"));
SocialsharingviewModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("ShareView", "com.eldaro.shareview", "461d0747-e3ce-4ce4-8193-91cd9edebba1", "1.1", "A Social media and assistive operation", "Jordan Example", "Specify your license", "Example Media"));
NappdrawerModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("nappslide", "dk.napp.drawer", "0f157d47-db5c-4891-8197-c851e8d329e0", "1.1.6", "Napp Drawer", "Casey Doe", "MIT", "Drawer Works"));
KrollModule.addCustomModuleInfo(new KrollModuleInfo("androidflurry", "sg.flurry", "bdbeae58-dcd9-4460-9e18-367f44b2306c", "2.2", "Flurry for android", "Morgan Roe", "The MIT License (MIT)", "Copyright (c) 2013 by Orbit Labs"));
SwiperefreshlayoutModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("swiperefreshlayout", "com.rkam.swiperefreshlayout", "fc0f2168-ac27-4239-bcb0-c51d7683eb05", "0.6.0.12", "My module", "Taylor Poe", "Specify your license", "Copyright (c) 2014 by Your Company"));
}

	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
		// A fresh TiVerify is built for each call, tied to the given root activity and this
		// application.
		TiVerify verify = new TiVerify(rootActivity, this);
        verify.verify(); 
	}
}
