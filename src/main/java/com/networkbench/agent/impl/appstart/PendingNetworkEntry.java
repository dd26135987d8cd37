/*
 * Pairs a network transaction with an enter type; AppStartTrace reads only the transaction.
 */
package com.networkbench.agent.impl.appstart;

import com.networkbench.agent.impl.measurement.http.NetworkTransaction;

public class PendingNetworkEntry {
    public EnterType state;
    public NetworkTransaction request;

    public PendingNetworkEntry(EnterType state, NetworkTransaction request) {
        this.state = state;
        this.request = request;
    }
}
