// Compile-time stand-in for a library type that the leftover RecordHolder uses: a Fragment.
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class FragmentRecord extends Fragment {
    /** Hands an activity result to the fragment. */
    public void o(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
