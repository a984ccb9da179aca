// Stand-in for AndroidX's Fragment, handing on to the platform's android.app.Fragment.
package androidx.fragment.app;

import android.app.FragmentManager;

public class Fragment extends android.app.Fragment {
    // The manager this fragment was added to.
    public FragmentManager getParentFragmentManager() {
        return getFragmentManager();
    }
}
