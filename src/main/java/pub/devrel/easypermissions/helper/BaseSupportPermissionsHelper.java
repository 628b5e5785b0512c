/*
 * Shows the permission rationale for hosts that use the AndroidX FragmentManager. Subclasses
 * supply the manager through getSupportFragmentManager, and this class shows at most one compat
 * rationale dialog per manager, found again through a fixed tag. Requesting and checking
 * permissions stay abstract for subclasses.
 */
package pub.devrel.easypermissions.helper;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class BaseSupportPermissionsHelper<T> extends PermissionHelper<T> {
    public BaseSupportPermissionsHelper(@NonNull T host) {
        super(host);
    }

    /**
     * Called on every showRequestPermissionRationale, so it must return the manager the host owns
     * at that moment.
     */
    public abstract FragmentManager getSupportFragmentManager();

    @Override
    public void showRequestPermissionRationale(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme, int requestCode,
                  @NonNull String... perms) {
        final FragmentManager fm = getSupportFragmentManager();

        // Check if fragment is already showing
        if (fm.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogFragmentCompat) {
            return;
        }

        RationaleDialogFragmentCompat.newInstance(rationale, positiveButton, negativeButton,
                theme, requestCode, perms)
                .showAllowingStateLoss(fm, "RationaleDialogFragmentCompat");
    }
}
