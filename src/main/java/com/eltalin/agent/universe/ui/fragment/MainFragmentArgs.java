/*
 * Holds two boolean navigation flags, "isRegister" and "isShowToolBar", in a string-keyed map and
 * converts them to and from a Bundle. fromBundle always stores both keys, using false for any
 * absent one, and toBundle always writes both, again defaulting to false. The nested Builder sets
 * only "isShowToolBar", so an instance it builds has no "isRegister" entry in its map, while
 * toBundle still writes false for that key. Equality, hashing and toString read both flags through
 * the getters.
 */
package com.eltalin.agent.universe.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MainFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public MainFragmentArgs(HashMap argumentsMap) {
    // Copies the given entries; each value must be a Boolean under its key for the getter casts to
    // succeed.
    this.arguments.putAll(argumentsMap);
  }

  private MainFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MainFragmentArgs __result = new MainFragmentArgs();
    bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isRegister")) {
      boolean isRegister;
      isRegister = bundle.getBoolean("isRegister");
      __result.arguments.put("isRegister", isRegister);
    } else {
      // Absent flags are stored as false, so after fromBundle both getters can always unbox a
      // value.
      __result.arguments.put("isRegister", false);
    }
    if (bundle.containsKey("isShowToolBar")) {
      boolean isShowToolBar;
      isShowToolBar = bundle.getBoolean("isShowToolBar");
      __result.arguments.put("isShowToolBar", isShowToolBar);
    } else {
      __result.arguments.put("isShowToolBar", false);
    }
    return __result;
  }

  public boolean getIsRegister() {
    // Unboxes the stored Boolean, so the "isRegister" key must be present in the map.
    return (boolean) arguments.get("isRegister");
  }

  public boolean getIsShowToolBar() {
    return (boolean) arguments.get("isShowToolBar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isRegister")) {
      boolean isRegister;
      isRegister = (boolean) arguments.get("isRegister");
      __result.putBoolean("isRegister", isRegister);
    } else {
      __result.putBoolean("isRegister", false);
    }
    if (arguments.containsKey("isShowToolBar")) {
      boolean isShowToolBar;
      isShowToolBar = (boolean) arguments.get("isShowToolBar");
      __result.putBoolean("isShowToolBar", isShowToolBar);
    } else {
      __result.putBoolean("isShowToolBar", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MainFragmentArgs that = (MainFragmentArgs) object;
    // Key presence is compared before the values, so an instance missing a key never equals one
    // that holds it, even when the held value is false.
    if (arguments.containsKey("isRegister") != that.arguments.containsKey("isRegister")) {
      return false;
    }
    if (getIsRegister() != that.getIsRegister()) {
      return false;
    }
    if (arguments.containsKey("isShowToolBar") != that.arguments.containsKey("isShowToolBar")) {
      return false;
    }
    if (getIsShowToolBar() != that.getIsShowToolBar()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each flag adds 1 or 0; isRegister true and isShowToolBar false give 31 * (31 * 1 + 1) + 0 =
    // 992.
    result = 31 * result + (getIsRegister() ? 1 : 0);
    result = 31 * result + (getIsShowToolBar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MainFragmentArgs{"
        + "isRegister=" + getIsRegister()
        + ", isShowToolBar=" + getIsShowToolBar()
        + "}";
  }

  /**
   * Collects flags in its own map; build copies them into a new args instance, so one Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsShowToolBar(boolean isShowToolBar) {
      this.arguments.put("isShowToolBar", isShowToolBar);
      return this;
    }

    @NonNull
    public MainFragmentArgs build() {
      // Only keys set on this builder reach the result; read isRegister from the built args
      // through toBundle, which fills in false, because getIsRegister needs the key present.
      return new MainFragmentArgs(arguments);
    }
  }
}
