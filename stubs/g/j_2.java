// androidx.appcompat.app.AppCompatActivity: base of every screen
package g;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
