// Stand-in for the User Messaging Platform's FormError, because that SDK is not served by any registry reachable
// here. The stand-in never fails, so nothing creates one.
package com.google.android.ump;

public class FormError {

    FormError() {
    }
}
