/*
 * Robolectric test that launches MainActivity with a fake WebView package and checks that its
 * bridge's WebView last loaded the local app URL.
 */
package com.valralio.app;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchLoadsTheWebApp() {
    var webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    webView.versionName = "120";
    // Set before the activity is built, so the shadow reports this package once the WebView
    // exists.
    ShadowWebView.setCurrentWebViewPackage(webView);
    var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // setup() drives the activity through create, start and resume, so the launch load has already
    // happened.
    assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
  }
}
