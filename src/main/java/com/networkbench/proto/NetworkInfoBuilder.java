package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder over its own NetworkInfo2 copy. Each setter calls copyOnWrite first, so neither the
 * shared default instance nor an already built message is changed.
 */
public final class NetworkInfoBuilder extends GeneratedMessageLite.Builder<NetworkInfo2, NetworkInfoBuilder>
  implements MessageLiteOrBuilder
{
  NetworkInfoBuilder()
  {
    super(NetworkInfo2.DEFAULT_INSTANCE);
  }

  public final NetworkInfoBuilder setLocation(MetricsBuilder metricsBuilder) {
	copyOnWrite();
    ((NetworkInfo2)this.instance).setLocation(metricsBuilder);
    return this;
  }

  public final NetworkInfoBuilder setLocation(Metrics2 metrics)
  {
	copyOnWrite();
	((NetworkInfo2)this.instance).setLocation(metrics);
    return this;
  }

  public final NetworkInfoBuilder setEndpoint(String endpoint) {
	copyOnWrite();
	((NetworkInfo2)this.instance).setEndpoint(endpoint);
    return this;
  }

  public final String getEndpoint()
  {
    return ((NetworkInfo2)this.instance).getEndpoint();
  }

  public final NetworkInfoBuilder setToken(String token) {
	copyOnWrite();
	((NetworkInfo2)this.instance).setToken(token);
    return this;
  }

  public final String getToken()
  {
    return ((NetworkInfo2)this.instance).getToken();
  }

  /**
   * Returns the Metrics default instance, not null, when no location has been set.
   */
  public final Metrics2 getLocation() {
    return ((NetworkInfo2)this.instance).getLocation();
  }
}
