/*
 * Drives the androidzip module through real Rhino scripts. Before each test the app's main
 * activity starts, the module's generated bindings are initialised and a Context is entered. A
 * module object built from AndroidzipModulePrototype then goes into the global scope as
 * androidzip, and exit leaves that Context after the test. Tests evaluate script text with js and
 * check files, returned values or Robolectric's captured log.
 */
package com.eldaro.androzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.calverel.ir.CalverelIrActivity;

/** The module from JavaScript, as the host binds it once the app has started behind its licence check. */
@RunWith(RobolectricTestRunner.class)
public class AndroidzipTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Activity activity;
	private Context cx;
	private Scriptable scope;

	@Before
	public void startAndBind() {
		activity = Robolectric.setupActivity(CalverelIrActivity.class);
		androidzipGeneratedBindings.init();
		cx = Context.enter();
		// -1 makes Rhino interpret scripts rather than compile them into Java classes.
		cx.setOptimizationLevel(-1);
		scope = RhinoRuntime.getGlobalScope();
		Scriptable module = KrollBindings.getProxyBinding(cx, scope, "com.eldaro.androzip.AndroidzipModule",
				AndroidzipModulePrototype.class).construct(cx, scope, new Object[0]);
		scope.put("androidzip", scope, module);
	}

	@After
	public void exit() {
		Context.exit();
	}

	private Object js(String script) {
		return cx.evaluateString(scope, script, "test", 1, null);
	}

	/**
	 * An entry must equal the message in full; a longer line containing it does not count.
	 */
	private static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	public void extractWritesEntriesInsideTheFolderOnly() throws Exception {
		File zip = tmp.newFile("a.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// There are five entries: files at the top and in dir, a bare directory entry, and a
			// file under sub with no directory entry of its own. The fifth is ../evil.txt, which
			// points outside the target folder.
			for (String[] entry : new String[][] {{"top.txt", "top"}, {"dir/", null}, {"dir/in.txt", "in"}, {"sub/in.txt", "sub"}, {"../evil.txt", "evil"}}) {
				out.putNextEntry(new ZipEntry(entry[0]));
				if (entry[1] != null) {
					out.write(entry[1].getBytes());
				}
			}
		}
		File out = new File(tmp.getRoot(), "out");
		js("androidzip.extract('file://" + zip + "', 'file://" + out + "')");
		assertEquals("top", new String(Files.readAllBytes(new File(out, "top.txt").toPath())));
		assertEquals("in", new String(Files.readAllBytes(new File(out, "dir/in.txt").toPath())));
		assertEquals("sub", new String(Files.readAllBytes(new File(out, "sub/in.txt").toPath())));
		// out/../evil.txt would resolve to the temporary root, yet the root still holds only a.zip
		// and out, so nothing was written outside.
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
		assertEquals(2, tmp.getRoot().list().length);

		// A zip that does not exist raises no script error, and the destination folder is still
		// created, empty, taking the root to three entries.
		js("androidzip.extract('file://" + tmp.getRoot() + "/none.zip', 'file://" + tmp.getRoot() + "/empty')");
		assertEquals(0, new File(tmp.getRoot(), "empty").list().length);
		assertEquals(3, tmp.getRoot().list().length);

		// One argument instead of two: the script catches the error and yields its text, or "" if
		// nothing was thrown.
		Object error = js("try { androidzip.extract('file://" + zip + "'); '' } catch (e) { String(e) }");
		assertTrue(String.valueOf(error), String.valueOf(error).contains("Invalid number of arguments"));
	}

	@Test
	public void exampleAndExampleProp() {
		assertEquals("hello world|hello world", js("androidzip.example() + '|' + androidzip.exampleProp"));
		js("androidzip.exampleProp = 'x'");
		assertTrue(logged("AndroidzipModule", "set example property: x"));
	}

	/**
	 * Makes the native view of the ExampleProxy behind a JS object, checks that it fills both
	 * width and height, and returns its layout arrangement.
	 */
	private LayoutArrangement arrangement(Object proxy) {
		TiUIView view = ((ExampleProxy) ((Proxy) proxy).getProxy()).createView(activity);
		assertTrue(view.getLayoutParams().autoFillsWidth && view.getLayoutParams().autoFillsHeight);
		return ((TiCompositeLayout) view.getNativeView()).getArrangement();
	}

	@Test
	public void exampleProxyAndItsView() {
		// The trailing v makes the object the script's value, and var keeps v global for the later
		// script.
		Object v = js("var v = androidzip.createExample({message: 'hi', layout: 'vertical'}); v");
		assertTrue(logged("ExampleProxy", "example created with message: hi"));
		assertEquals(LayoutArrangement.VERTICAL, arrangement(v));
		assertEquals(LayoutArrangement.HORIZONTAL, arrangement(js("new androidzip.Example({layout: 'horizontal'})")));
		assertEquals(LayoutArrangement.DEFAULT, arrangement(js("new androidzip.Example({})")));

		js("v.printMessage('x'); v.message = 'y'");
		assertTrue(logged("ExampleProxy", "printing message: x"));
		assertTrue(logged("ExampleProxy", "Tried setting module message to: y"));
		// After the set of "y" was logged, the getter still returns the fixed greeting.
		assertEquals("Hello World from my module", js("v.message"));
	}
}
