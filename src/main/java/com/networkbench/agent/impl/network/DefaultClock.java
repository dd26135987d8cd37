/*
 * Supplies the wall-clock time for TimeUtil through the Clock interface, using the system clock.
 */
package com.networkbench.agent.impl.network;

import java.util.Date;

class DefaultClock
 implements Clock
{
  final TimeUtil owner;

DefaultClock(TimeUtil owner)
{
  this.owner = owner;
}

@Override
public Date currentDate()
{
  return new Date();
}

@Override
public long currentTimeMillis()
{
  return System.currentTimeMillis();
}
}
