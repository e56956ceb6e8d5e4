package d;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity (R8 name): the app's activities extend it. */
public class p_2 extends AppCompatActivity {
}
