/*
 * Carries one int navigation argument, "way", between a Bundle and a string-keyed map: fromBundle
 * fills the map from a Bundle, toBundle writes it back, and getWay reads it. A missing key becomes
 * 0 in both directions, so a round trip through an empty Bundle yields way 0. Equality and hashing
 * use the stored value, so two instances built from equal Bundles compare equal.
 */
package com.eltalin.agent.universe.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GuidePageFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public GuidePageFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map; the value under "way" must be an
    // Integer or the cast in getWay fails.
    this.arguments.putAll(argumentsMap);
  }

  private GuidePageFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GuidePageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GuidePageFragmentArgs __result = new GuidePageFragmentArgs();
    // Sets this class's loader on the Bundle so it can unparcel its contents with the app's
    // classes before any key is read.
    bundle.setClassLoader(GuidePageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("way")) {
      int way;
      way = bundle.getInt("way");
      __result.arguments.put("way", way);
    } else {
      __result.arguments.put("way", 0);
    }
    return __result;
  }

  public int getWay() {
    // Unboxes the stored Integer, so the "way" key must be present; fromBundle always stores one,
    // using 0 when the Bundle lacks it.
    return (int) arguments.get("way");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("way")) {
      int way;
      way = (int) arguments.get("way");
      __result.putInt("way", way);
    } else {
      __result.putInt("way", 0);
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
    GuidePageFragmentArgs that = (GuidePageFragmentArgs) object;
    if (arguments.containsKey("way") != that.arguments.containsKey("way")) {
      return false;
    }
    if (getWay() != that.getWay()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For way 3 this gives 31 * 1 + 3 = 34.
    result = 31 * result + getWay();
    return result;
  }

  @Override
  public String toString() {
    return "GuidePageFragmentArgs{"
        + "way=" + getWay()
        + "}";
  }
}
