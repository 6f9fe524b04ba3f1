package com.eltalin.agent.universe;

/** Ids of the app's bindable variables and properties, as DataBinderMapperImpl names them. */
public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int config = 2;
  public static final int lastUsedTunnel = 3;
  public static final int name = 4;
  public static final int numUtil = 5;
  public static final int state = 6;
  public static final int statistics = 7;
  public static final int vm = 8;
}
