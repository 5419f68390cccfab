/*
 * Registers the thumbnail native module with React Native: the package supplies one module built
 * on the given context and no view managers.
 */
package br.com.peldetra.dev.video;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class ThumbnailGeneratorPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.asList(new ThumbnailGeneratorModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Empty list: the package adds no native UI components.
    return Arrays.asList();
  }
}
