// Stand-in for the User Messaging Platform's ConsentRequestParameters, because that SDK is not served by any
// registry reachable here.
package com.google.android.ump;

public class ConsentRequestParameters {

    ConsentRequestParameters() {
    }

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
