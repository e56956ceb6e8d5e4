package base;

/** The app's activities' base, an AppCompatActivity. */
public class BaseActivity extends d.p_2 {
}
