/*
 * Shows a splash screen with a rotating image, then posts two tasks to a Handler made on the main
 * thread. OpenMainRunnable runs after 2000 ms and OpenGuideRunnable after 4000 ms, and both get
 * this activity. Both delays count from onCreate, so the second task runs two seconds after the
 * first.
 */
package video.downloader.hd.listvideos;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import videos.hdmp4.newdownloader.R;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        ImageView imageView = (ImageView) findViewById(R.id.load_img);
        imageView.setAnimation(animation);

        Handler handler = new Handler();
        handler.postDelayed(new OpenMainRunnable(this), 2000);
        handler.postDelayed(new OpenGuideRunnable(this), 4000);
    }

}
