/*
 * Supplies the mutable side of NetworkInfo: each setter forwards to a package-private NetworkInfo
 * setter on the builder's copy, and each getter reads that copy, so values can be read back before
 * build. Null checks are in NetworkInfo, not here.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder over its own NetworkInfo copy. Each setter calls copyOnWrite first, so neither the
 * shared default instance nor an already built message is changed.
 */
public final class NetworkInfoBuilder extends GeneratedMessageLite.Builder<NetworkInfo, NetworkInfoBuilder>
  implements MessageLiteOrBuilder
{
  NetworkInfoBuilder()
  {
    super(NetworkInfo.DEFAULT_INSTANCE);
  }

  /**
   * metricsBuilder is built at this call, and that result is what gets stored.
   */
  public final NetworkInfoBuilder setLocation(MetricsBuilder metricsBuilder) {
	copyOnWrite();
    ((NetworkInfo)this.instance).setLocation(metricsBuilder);
    return this;
  }

  public final NetworkInfoBuilder setLocation(Metrics2 metrics)
  {
	copyOnWrite();
	((NetworkInfo)this.instance).setLocation(metrics);
    return this;
  }

  /**
   * A null endpoint throws from NetworkInfo.setEndpoint after copyOnWrite has run, leaving the
   * copy's previous value.
   */
  public final NetworkInfoBuilder setEndpoint(String endpoint) {
	copyOnWrite();
	((NetworkInfo)this.instance).setEndpoint(endpoint);
    return this;
  }

  public final String getEndpoint()
  {
    return ((NetworkInfo)this.instance).getEndpoint();
  }

  public final NetworkInfoBuilder setToken(String token) {
	copyOnWrite();
	((NetworkInfo)this.instance).setToken(token);
    return this;
  }

  public final String getToken()
  {
    return ((NetworkInfo)this.instance).getToken();
  }

  /**
   * Never null; an unset location reads back as the default Metrics2.
   */
  public final Metrics2 getLocation() {
    return ((NetworkInfo)this.instance).getLocation();
  }
}
