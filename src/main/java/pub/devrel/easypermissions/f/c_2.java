package pub.devrel.easypermissions.f;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class c_2<T> extends e<T> {
    public c_2(@NonNull T host) {
        super(host);
    }

    public abstract FragmentManager c();

    @Override
    public void b(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme, int requestCode,
                  @NonNull String... perms) {
        final FragmentManager fm = c();

        // Check if fragment is already showing
        if (fm.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogFragmentCompat) {
            return;
        }

        RationaleDialogFragmentCompat.a(rationale, positiveButton, negativeButton,
                theme, requestCode, perms)
                .a(fm, "RationaleDialogFragmentCompat");
    }
}
