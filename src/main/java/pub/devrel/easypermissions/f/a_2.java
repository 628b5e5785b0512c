package pub.devrel.easypermissions.f;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.RationaleDialogFragment;

class a_2 extends e<Activity> {
    public a_2(Activity host) {
        super(host);
    }

    @Override
    public void a(final int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(b(), perms, requestCode);
    }

    @Override
    public boolean a(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(b(), perm);
    }

    @Override
    public void b(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme,
                  int requestCode, @NonNull String... perms) {
        final FragmentManager fm = b().getFragmentManager();

        // Check if fragment is already showing
        if (fm.findFragmentByTag("RationaleDialogFragment") instanceof RationaleDialogFragment) {
            return;
        }

        RationaleDialogFragment.a(positiveButton, negativeButton, rationale,
                theme, requestCode, perms)
                .a(fm, "RationaleDialogFragment");
    }

    @Override
    public Context a() {
        return b();
    }
}
