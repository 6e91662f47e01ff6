/*
 * Provides the Example view proxy built from scripts through the module's createExample.
 * createView wraps a Titanium composite layout whose arrangement comes from the proxy's layout
 * property and fills both dimensions. The message members and the creation hook only log or return
 * fixed text.
 */
package com.eldaro.androzip;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

public class ExampleProxy extends TiViewProxy
{
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;
	
	
	private class ExampleView extends TiUIView
	{
		public ExampleView(TiViewProxy proxy)
		{
			super(proxy);
			
			// Anything other than "horizontal" or "vertical", including a missing property, leaves
			// the default arrangement.
			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;
			
			if (proxy.hasProperty("layout")) {
				// Only the value present when the view is built is used; processProperties adds no
				// handling for a later change.
				String layout = TiConvert.toString(proxy.getProperty("layout"));
				if (layout.equals("horizontal")) {
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				}
				else if (layout.equals("vertical")) {
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}
			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}
		
		@Override
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}
	
	@Override
	public TiUIView createView(Activity activity)
	{
		TiUIView view = new ExampleView(this);
		// Both flags are set on the view's own layout params, so the view fills its parent in each
		// direction by default.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		
	    return view;
	}
    
	@Override
	public void handleCreationDict(KrollDict options)
	{
		super.handleCreationDict(options);
		
		// Only logs the message; it is not stored, and getMessage still returns fixed text.
		if(options.containsKey("message"))
		{
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}
	
	// Methods
	public void printMessage(String message)
	{
		Log.d(LCAT, "printing message: " + message);
	}
	
	
	// Properties
	public String getMessage()
	{
		return "Hello World from my module";
	}
	public void setMessage(String message)
	{
		Log.d(LCAT, "Tried setting module message to: " + message);
	}
}
