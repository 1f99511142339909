package com.briralia.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.stubserver.ShopServer;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does and saves the first screen as target/screenshots/app.png (opt-in:
 * mvn -B test -Dtest=AppScreenshot). The stand-in shop server runs on a free loopback port and the
 * server setting points at it; Robolectric creates the manifest's application class (through its stand-in
 * TestMyApplication), and the launcher activity is taken from the manifest. Drawn with native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreenshot {

	@Test
	public void saveFirstScreen() throws Exception {
		ShopServer server = ShopServer.start(0);
		System.setProperty("shop.server", server.root());
		try {
			Context app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			assertNotNull("no launcher activity in the manifest", launch);
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
			View root = activity.getWindow().getDecorView();

			// the home sections come from the server; then give Fresco time to fetch, decode and fade in
			ViewGroup sections = (ViewGroup) activity.findViewById(R.id.ll_goods_content);
			long end = System.currentTimeMillis() + 20000;
			while (sections.getChildCount() == 0 && System.currentTimeMillis() < end) {
				step();
			}
			assertTrue("no home sections shown", sections.getChildCount() > 0);
			end = System.currentTimeMillis() + 10000;
			while (!allDecoded(root) && System.currentTimeMillis() < end) {
				step();
			}

			// Fresco fades a picture in from the first time it is drawn: draw, let the fade run, draw again
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			for (int i = 0; i < 10; i++) {
				step();
			}
			root.draw(new Canvas(bitmap));
			File out = new File("target/screenshots/app.png");
			out.getParentFile().mkdirs();
			try (FileOutputStream os = new FileOutputStream(out)) {
				assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
			}
			System.out.println("screenshot: " + out.getAbsolutePath() + (allDecoded(root) ? "" : " (some pictures not decoded)"));
		} finally {
			System.clearProperty("shop.server");
			server.stop();
		}
	}

	/** Runs the main looper for 50 ms of the app's clock (layout, task results, Fresco's fade-in). */
	private static void step() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		Thread.sleep(20);
	}

	private static boolean allDecoded(View root) {
		List<SimpleDraweeView> views = new ArrayList<>();
		collect(root, views);
		for (SimpleDraweeView v : views) {
			if (v.getController() != null && v.isShown() && !((GenericDraweeHierarchy) v.getHierarchy()).hasImage()) {
				return false;
			}
		}
		return true;
	}

	private static void collect(View view, List<SimpleDraweeView> into) {
		if (view instanceof SimpleDraweeView) {
			into.add((SimpleDraweeView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), into);
			}
		}
	}
}
