package com.calverel.ir;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * This build encrypts none of its assets, so no asset is found here and the runtime reads the plain
 * asset.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	public String readAsset(String path)
	{
		// Every path, null included, gets the not-found answer.
		return null;
	}
}
