/*
 * Exposes a zip extractor to scripts, along with sample members. extract strips a URL scheme
 * prefix from both paths and records the destination in a field shared with the directory helper.
 * It then streams each archive entry to disk, skipping any file whose resolved path leaves the
 * destination. The other public members only log or return fixed text.
 */
package com.eldaro.androzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

public class AndroidzipModule extends KrollModule {
	private static final String LCAT = "AndroidzipModule";
	private static final boolean DBG = TiConfig.LOGD;

	public AndroidzipModule() {
		super();
	}

	public String example() {
		Log.d(LCAT, "example called");
		return "hello world";
	}

	/**
	 * Destination root read by _dirChecker; extract sets it before each use.
	 */
	private String _location;

	public void extract(String zipLoc, String outLoc) throws IOException {
		Log.v("Extract", "Source " + zipLoc);
		Log.v("Extract", "Destination " + outLoc);
		
		int PROTOCOL_LENGTH = "file://".length();
		zipLoc = zipLoc.substring(PROTOCOL_LENGTH);
		outLoc = outLoc.substring(PROTOCOL_LENGTH);
		
		
		_location = outLoc;
		// Creates the destination itself, since an empty name resolves to the root. This happens
		// even when the archive turns out to be missing below.
		_dirChecker("");

		File zipfile = new File(zipLoc);
		// A missing archive returns without an exception; the caller only sees a debug log.
		if (!zipfile.exists()) {
			Log.d(LCAT, "File not exist : " + zipLoc);
			return;
		}
		// Any exception while reading is logged here and rethrown to the caller.
		ZipInputStream zis = null;
		try {
			FileInputStream is = new FileInputStream(zipLoc);
			zis = new ZipInputStream(is);
			ZipEntry ze;
			int count;
			int unzippedFiles = 0;
			// One buffer is reused for every entry; each read fills at most its 8096 bytes.
			byte[] data = new byte[8096];
			// Entries must stay inside this directory
			String outCanonical = new File(outLoc).getCanonicalPath() + File.separator;
			while ((ze = zis.getNextEntry()) != null) {
				Log.v("Extract", "Unzipping " + ze.getName());

				if (ze.isDirectory()) {
					// Directory entries only create folders under the destination; nothing is
					// counted for them.
					_dirChecker(ze.getName());
				} else {
                    String filename = ze.getName();

                    // Entries with an empty name are skipped without being counted.
                    if (filename.length() <= 0)
                        continue;

					// For example, an entry named "../x" resolves to a sibling of the destination
					// and is skipped. The trailing separator on outCanonical stops a sibling
					// folder such as "out2" from matching "out".
					if (!new File(outLoc, filename).getCanonicalPath().startsWith(outCanonical)) {
						Log.w(LCAT, "Skipping entry outside destination: " + filename);
						continue;
					}

					if (DBG)
						Log.d(LCAT, "Extracting " + filename);

					FileOutputStream fos = null;
					try {		
						{
							File dfile = new File(outLoc, filename);
							// An existing file is deleted first, so the entry replaces it rather
							// than being merged into it.
							if (dfile.exists())
								dfile.delete();
							// Archives need not list a file's folders as entries of their own.
							dfile.getParentFile().mkdirs();
						}
						
						fos = new FileOutputStream(new File(outLoc, filename));
						// ZipInputStream.read returns -1 at the end of the current entry, not of
						// the archive, so this loop copies exactly one entry.
						while ((count = zis.read(data)) != -1) {
							fos.write(data, 0, count);
						}
						
						Log.v("Extract", "Unzipping Done. " + ze.getName());
						
					} finally {
						if (null != fos)
							try {
								fos.close();
								fos = null;
							} catch (Throwable e) {
							}
					}

					unzippedFiles++;
				}
				// Closing the entry positions the stream for the next getNextEntry call.
				zis.closeEntry();
			}

			if (unzippedFiles > 0)
				Log.d(LCAT, Integer.toString(unzippedFiles) + "Files unzipped.");
		} catch (Exception e) {
			Log.e("Extract", "unzip", e);
			// The exception is rethrown after logging, so the script caller receives the failure.
			throw e;
		} finally {
			if (null != zis)
				try {
					zis.close();
				} catch (Throwable e) {
				}
		}
	}

	/**
	 * Joins with "/", so an empty dir yields the destination root itself; mkdirs also creates any
	 * missing parents.
	 */
	private void _dirChecker(String dir) {
		File f = new File(_location + "/" + dir);
		if (!f.isDirectory()) {
			f.mkdirs();
		}
	}

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}

	public String getExampleProp() {
		Log.d(LCAT, "get example property");
		return "hello world";
	}

	public void setExampleProp(String value) {
		Log.d(LCAT, "set example property: " + value);
	}

}
