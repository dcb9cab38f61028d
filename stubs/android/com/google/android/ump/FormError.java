// Stand-in for the User Messaging Platform (not served here): a consent error (never raised here).
package com.google.android.ump;

public abstract class FormError {
    public abstract int getErrorCode();
    public abstract String getMessage();
}
