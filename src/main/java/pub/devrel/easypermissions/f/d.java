package pub.devrel.easypermissions.f;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

class d<T> extends e<T> {
    public d(@NonNull T host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
        // shouldn't be requesting permissions on older devices
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public boolean a(@NonNull String perm) {
        return false;
    }

    @Override
    public void b(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme,
                  int requestCode, @NonNull String... perms) {
        // shouldn't be requesting permissions on older devices
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context a() {
        if (b() instanceof Activity) {
            return (Context) b();
        } else if (b() instanceof Fragment) {
            return ((Fragment)b()).getContext();
        } else {
            throw new IllegalStateException("Unknown host: " + b());
        }
    }
}
