package pub.devrel.easypermissions.f;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class e<T> {

    private T a;

    public e(@NonNull T host) {

        this.a = host;
    }

    /**
     * Create a permission helper for the appropriate Activity version.
     */
    @NonNull
    public static e<? extends Activity> a(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new d<>(activity);
        } else if (activity instanceof AppCompatActivity) {
            return new b_2((AppCompatActivity) activity);
        } else {
            return new a_2(activity);
        }
    }

    public abstract void a(int requestCode, @NonNull String... perms);

    public abstract boolean a(@NonNull String perm);

    public abstract void b(@NonNull String rationale, @NonNull String positiveButton,
                           @NonNull String negativeButton, @StyleRes int theme,
                           int requestCode, @NonNull String... perms);

    public abstract Context a();

    @NonNull
    public T b() {
        return a;
    }

    /**
     * Create permission helper for the appropriate Fragment version.
     */
    @NonNull
    public static e<Fragment> a(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new d<>(fragment);
        }
        else {
            return new f(fragment);
        }
    }

    private boolean a(@NonNull String... perms) {
        for (String perm : perms) {
            if (a(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request the permissions, or show the rationale first if any of them needs one.
     */
    public void a(@NonNull String rationale, @NonNull String positiveButton,
                  @NonNull String negativeButton, @StyleRes int theme,
                  int requestCode, @NonNull String... perms) {
        if (a(perms)) {
            b(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            a(requestCode, perms);
        }
    }
}
