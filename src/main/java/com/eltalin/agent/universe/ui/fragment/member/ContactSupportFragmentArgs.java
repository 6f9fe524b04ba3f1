/*
 * Reads and writes the single int navigation argument "type" between a Bundle and a string-keyed
 * map. Both constructors are private, so instances come only from fromBundle, which always stores
 * "type" (0 when absent) so that getType can unbox. toBundle writes the value back, again
 * defaulting to 0, and equals, hashCode and toString all go through getType.
 */
package com.eltalin.agent.universe.ui.fragment.member;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContactSupportFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ContactSupportFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the passed map do not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  private ContactSupportFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ContactSupportFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContactSupportFragmentArgs __result = new ContactSupportFragmentArgs();
    // Lets the Bundle unparcel with the app's class loader before keys are read.
    bundle.setClassLoader(ContactSupportFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      int type;
      type = bundle.getInt("type");
      __result.arguments.put("type", type);
    } else {
      __result.arguments.put("type", 0);
    }
    return __result;
  }

  public int getType() {
    return (int) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      int type;
      type = (int) arguments.get("type");
      __result.putInt("type", type);
    } else {
      __result.putInt("type", 0);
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
    ContactSupportFragmentArgs that = (ContactSupportFragmentArgs) object;
    // Key presence is compared first, so an instance lacking "type" never equals one holding it.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != that.getType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For type 2 this gives 31 * 1 + 2 = 33.
    result = 31 * result + getType();
    return result;
  }

  @Override
  public String toString() {
    return "ContactSupportFragmentArgs{"
        + "type=" + getType()
        + "}";
  }
}
