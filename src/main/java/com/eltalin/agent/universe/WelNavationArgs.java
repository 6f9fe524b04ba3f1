/*
 * Carries a single navigation argument, "email", which can only be built through fromBundle
 * because the constructor is private. If the key is missing, the email is an empty string; if it
 * is present but null, fromBundle throws. equals, hashCode and toString all derive from the stored
 * email.
 */
package com.eltalin.agent.universe;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WelNavationArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private WelNavationArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WelNavationArgs fromBundle(@NonNull Bundle bundle) {
    WelNavationArgs __result = new WelNavationArgs();
    // The loader is set on the bundle before any value is read, so Bundle contents are read with
    // this class's loader.
    bundle.setClassLoader(WelNavationArgs.class.getClassLoader());
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      // Because an absent key is stored as an empty string, getEmail never returns null for an
      // instance built by fromBundle.
      __result.arguments.put("email", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WelNavationArgs that = (WelNavationArgs) object;
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WelNavationArgs{"
        + "email=" + getEmail()
        + "}";
  }
}
