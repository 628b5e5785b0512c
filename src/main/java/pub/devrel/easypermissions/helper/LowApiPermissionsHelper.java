/*
 * Stands in below API 23, where this helper never asks for permissions: asking or showing a
 * rationale throws IllegalStateException, and the rationale check always answers false. getContext
 * accepts an Activity or an AndroidX Fragment host and throws for anything else.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

class LowApiPermissionsHelper<T> extends PermissionHelper<T> {
    public LowApiPermissionsHelper(@NonNull T host) {
        super(host);
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... perms) {
        // shouldn't be requesting permissions on older devices
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        // Returning false sends requestPermissions down its direct branch, which throws in this
        // class.
        return false;
    }

    @Override
    public void showRequestPermissionRationale(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme,
                  int requestCode, @NonNull String... perms) {
        // shouldn't be requesting permissions on older devices
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context getContext() {
        if (getHost() instanceof Activity) {
            return (Context) getHost();
        } else if (getHost() instanceof Fragment) {
            // A Fragment's getContext returns null while the fragment is not attached, so this can
            // hand back null.
            return ((Fragment)getHost()).getContext();
        } else {
            throw new IllegalStateException("Unknown host: " + getHost());
        }
    }
}
