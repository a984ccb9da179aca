// Stand-in for AndroidX's DialogFragment under a minified name, handing on to the platform's.
package androidx.fragment.app;

import android.app.DialogFragment;
import android.app.FragmentManager;

public class m_2 extends DialogFragment {
    // Adds this fragment to the manager, which shows its dialog.
    public void r1(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
