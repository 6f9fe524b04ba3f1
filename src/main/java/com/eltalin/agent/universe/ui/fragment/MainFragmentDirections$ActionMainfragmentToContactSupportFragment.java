/*
 * Describes one navigation action, identified by a resource id, together with an int "type"
 * argument for its destination. getArguments turns the argument map into a Bundle, writing 0 when
 * "type" is absent. equals and hashCode combine the type with the action id.
 */
package com.eltalin.agent.universe.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.eltalin.agent.universe.R;

import java.util.HashMap;

public class MainFragmentDirections$ActionMainfragmentToContactSupportFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  private MainFragmentDirections$ActionMainfragmentToContactSupportFragment() {
  }

  public int getType() {
    // Unboxes the stored Integer, so the "type" key must be present in the map.
    return (int) arguments.get("type");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MainFragmentDirections$ActionMainfragmentToContactSupportFragment that = (MainFragmentDirections$ActionMainfragmentToContactSupportFragment) object;
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    // getType unboxes on both sides; this comparison relies on the key check above having passed
    // for both instances.
    if (getType() != that.getType()) {
      return false;
    }
    // The action id is part of equality as well, alongside the argument value.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getType();
    // The constant action resource id is folded in after the type.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      int type;
      type = (int) arguments.get("type");
      __result.putInt("type", type);
    } else {
      // Destination code reading "type" sees 0 when the map has no entry.
      __result.putInt("type", 0);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_mainfragment_to_contactSupportFragment;
  }

  @Override
  public String toString() {
    return "ActionMainfragmentToContactSupportFragment(actionId=" + getActionId() + "){"
        + "type=" + getType()
        + "}";
  }
}
