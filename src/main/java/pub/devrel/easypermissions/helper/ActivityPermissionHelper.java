/*
 * Adapts the permission helper to a plain framework Activity. Requests and rationale checks go
 * through ActivityCompat, and the rationale dialog is shown with the Activity's framework
 * FragmentManager. getContext returns the Activity itself, so the host serves wherever a Context
 * is needed.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.RationaleDialogFragment;

class ActivityPermissionHelper extends PermissionHelper<Activity> {
    public ActivityPermissionHelper(Activity host) {
        super(host);
    }

    @Override
    public void directRequestPermissions(final int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public void showRequestPermissionRationale(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme,
                  int requestCode, @NonNull String... perms) {
        final FragmentManager fm = getHost().getFragmentManager();

        // Check if fragment is already showing
        if (fm.findFragmentByTag("RationaleDialogFragment") instanceof RationaleDialogFragment) {
            return;
        }

        RationaleDialogFragment.newInstance(positiveButton, negativeButton, rationale,
                theme, requestCode, perms)
                .showAllowingStateLoss(fm, "RationaleDialogFragment");
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
