package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompat activity on the app's Material theme.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
