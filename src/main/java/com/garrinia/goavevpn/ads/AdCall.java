/*
 * Callback pair an ad flow uses to resume its caller once the ad finishes or cannot run.
 */
package com.garrinia.goavevpn.ads;

public interface AdCall {

    void next();
    void failed();
}
