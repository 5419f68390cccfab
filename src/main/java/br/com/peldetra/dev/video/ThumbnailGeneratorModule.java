/*
 * Turns a local video path from React Native into a small JPEG preview saved in the app cache, and
 * settles the caller's promise with the file URI or an error.
 */
package br.com.peldetra.dev.video;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ThumbnailGeneratorModule extends ReactContextBaseJavaModule {

  public ThumbnailGeneratorModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void generateVideoThumbnail(String videoPath, Promise promise) {
    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath.replace("file://", ""),
        MediaStore.Images.Thumbnails.MICRO_KIND);
    if (bitmap != null) {
      FileOutputStream fos = null;
      try {
        File cacheDir = getReactApplicationContext().getCacheDir();
        // The random prefix gives each call its own file in the cache directory.
        File thumbnailFile = File.createTempFile(UUID.randomUUID().toString(), ".jpg", cacheDir);
        fos = new FileOutputStream(thumbnailFile);
        // Quality 80 is on a 0–100 scale, and a false result means the JPEG was not fully written.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
          promise.resolve("file://" + thumbnailFile.getAbsolutePath());
        } else {
          promise.reject(new RuntimeException("Failed to write the video thumbnail file"));
        }
      } catch (FileNotFoundException e) {
        promise.reject(e);
      } catch (IOException e) {
        promise.reject(e);
      } finally {
        // fos is still null if the temp file or stream could not be created.
        if (fos != null) {
          try {
            fos.close();
          } catch (IOException ignored) {
          }
        }
      }
    } else {
      promise.reject(new RuntimeException("Failed to generate the video thumbnail"));
    }
  }

  @Override
  public String getName() {
    // JavaScript looks up this module under this name.
    return "VideoThumbnailGenerator";
  }
}
