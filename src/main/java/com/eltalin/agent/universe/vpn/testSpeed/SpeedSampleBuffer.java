/*
 * BoundedBuffer subclass whose only change is a fixed constructor argument of 64.
 */
package com.eltalin.agent.universe.vpn.testSpeed;

import collection.BoundedBuffer;

public final class SpeedSampleBuffer extends BoundedBuffer {
  public SpeedSampleBuffer() {
    super(64);
  }
}
