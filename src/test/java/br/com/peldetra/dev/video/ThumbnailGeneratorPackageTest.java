/*
 * Robolectric test that fakes a video's metadata and one frame through the media retriever shadow,
 * runs the module's thumbnail call via the package, and checks that the written image has the
 * frame's size.
 */
package br.com.peldetra.dev.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailGeneratorPackageTest {

  @Test
  public void writesMiddleFrame() {
    addMetadata("/v", 18, "40");
    addMetadata("/v", 19, "30");
    addMetadata("/v", 9, "2");
    addFrame("/v", 1000, Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565));
    // A one-element array lets the resolve lambda, which can only capture effectively final
    // locals, store the result.
    String[] uri = new String[1];
    ((ThumbnailGeneratorModule) new ThumbnailGeneratorPackage().createNativeModules(
        new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0))
        .generateVideoThumbnail("file:///v", new PromiseImpl(a -> uri[0] = (String) a[0], null));
    Bitmap jpeg = BitmapFactory.decodeFile(uri[0].substring(7));
    assertEquals("40x30", jpeg.getWidth() + "x" + jpeg.getHeight());
  }
}
