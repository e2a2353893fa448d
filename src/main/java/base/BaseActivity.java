package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base of the settings screens (keyboard settings, key icons, hot keys, languages).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
