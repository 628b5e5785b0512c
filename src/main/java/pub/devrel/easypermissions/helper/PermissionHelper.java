/*
 * Chooses and drives a permission helper for a host. The static newInstance methods pick a
 * subclass by API level and host type. requestPermissions decides between showing a rationale
 * dialog and asking the system directly. Subclasses supply the four host-specific operations, and
 * this class only holds the host, which is set once in the constructor and never changed.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class PermissionHelper<T> {

    private T mHost;

    public PermissionHelper(@NonNull T host) {

        this.mHost = host;
    }

    /**
     * Create a permission helper for the appropriate Activity version.
     */
    @NonNull
    public static PermissionHelper<? extends Activity> newInstance(Activity activity) {
        // The API check comes first, so even an AppCompatActivity gets the low-API helper below M.
        // The AppCompatActivity test has to come before the fallback because every
        // AppCompatActivity is also an Activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LowApiPermissionsHelper<>(activity);
        } else if (activity instanceof AppCompatActivity) {
            return new AppCompatActivityPermissionsHelper((AppCompatActivity) activity);
        } else {
            return new ActivityPermissionHelper(activity);
        }
    }

    public abstract void directRequestPermissions(int requestCode, @NonNull String... perms);

    public abstract boolean shouldShowRequestPermissionRationale(@NonNull String perm);

    public abstract void showRequestPermissionRationale(@NonNull String rationale, @NonNull String positiveButton,
                           @NonNull String negativeButton, @StyleRes int theme,
                           int requestCode, @NonNull String... perms);

    public abstract Context getContext();

    @NonNull
    public T getHost() {
        return mHost;
    }

    /**
     * Create permission helper for the appropriate Fragment version.
     */
    @NonNull
    public static PermissionHelper<Fragment> newInstance(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LowApiPermissionsHelper<>(fragment);
        }
        else {
            return new SupportFragmentPermissionHelper(fragment);
        }
    }

    /**
     * Returns true as soon as one permission needs a rationale: for camera plus location, where
     * only location needs one, the result is true. An empty array gives false.
     */
    private boolean shouldShowRationale(@NonNull String... perms) {
        for (String perm : perms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request the permissions, or show the rationale first if any of them needs one.
     */
    public void requestPermissions(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme,
                  int requestCode, @NonNull String... perms) {
        if (shouldShowRationale(perms)) {
            showRequestPermissionRationale(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            directRequestPermissions(requestCode, perms);
        }
    }
}
