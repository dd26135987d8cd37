/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.networkbench.agent.impl.network;

class TimeUtil$1
{
}
