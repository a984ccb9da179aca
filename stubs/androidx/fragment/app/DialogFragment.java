// Stand-in for AndroidX's DialogFragment, handing on to the platform's.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
