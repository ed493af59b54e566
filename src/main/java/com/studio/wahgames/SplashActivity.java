/*
 * Plays an entry animation on the splash views and schedules two SplashRunnable tasks on the
 * main-thread handler, one after 250 ms and one after 3000 ms. Every animated view is first set to
 * the start values its animators begin from, then four animations run together under mainAnimator.
 * onDestroy removes both pending tasks and cancels the animation.
 */
package com.studio.wahgames;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import unnamed.BaseActivity;
import unnamed.SplashRunnable;

public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Bound to the main looper, so both runnables run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted at 3000 ms; delayedRunnable below is posted at 250 ms.
     */
    public final SplashRunnable timeoutRunnable = new SplashRunnable(this, 0);
    public final SplashRunnable delayedRunnable = new SplashRunnable(this, 1);
    public AnimatorSet mainAnimator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        View splashGlow = findViewById(R.id.splash_glow);
        View logoContainer = findViewById(R.id.logo_container);
        View logoRing = findViewById(R.id.logo_ring);
        View logoImage = findViewById(R.id.image_logo);
        View titleText = findViewById(R.id.text_logo_title);
        View subtitleText = findViewById(R.id.text_logo_subtitle);
        View progressLine = findViewById(R.id.splash_progress_line);

        // Each start value equals the first value of the matching animator, so no view jumps when
        // the animation starts.
        splashGlow.setAlpha(0.0F);
        splashGlow.setScaleX(0.72F);
        splashGlow.setScaleY(0.72F);
        logoContainer.setAlpha(0.0F);
        logoContainer.setScaleX(0.68F);
        logoContainer.setScaleY(0.68F);
        logoContainer.setTranslationY(28.0F);
        logoRing.setRotation(-10.0F);
        logoImage.setRotationY(-18.0F);
        titleText.setAlpha(0.0F);
        titleText.setTranslationY(18.0F);
        subtitleText.setAlpha(0.0F);
        subtitleText.setTranslationY(16.0F);
        // A pivot at the left edge makes the line grow rightward as scaleX goes from 0 to 1.
        progressLine.setPivotX(0.0F);
        progressLine.setScaleX(0.0F);

        AnimatorSet logoAnimation = new AnimatorSet();

        // The scale keyframes go 0.68 to 1.07 and back to 1.0, and the overshoot interpolator adds
        // its own bounce, so the logo briefly grows past full size.
        logoAnimation.playTogether(
                ObjectAnimator.ofFloat(logoContainer, View.ALPHA, 0.0F, 1.0F),
                ObjectAnimator.ofFloat(logoContainer, View.SCALE_X, 0.68F, 1.07F, 1.0F),
                ObjectAnimator.ofFloat(logoContainer, View.SCALE_Y, 0.68F, 1.07F, 1.0F),
                ObjectAnimator.ofFloat(logoContainer, View.TRANSLATION_Y, 28.0F, 0.0F),
                ObjectAnimator.ofFloat(logoImage, View.ROTATION_Y, -18.0F, 0.0F)
        );
        logoAnimation.setDuration(950L);
        logoAnimation.setInterpolator(new OvershootInterpolator(1.15F));

        AnimatorSet glowAnimation = new AnimatorSet();
        // The glow peaks at 0.72 alpha and 1.28 scale, then settles at 0.28 and 1.08, so it stays
        // faintly visible after the animation.
        glowAnimation.playTogether(
                ObjectAnimator.ofFloat(splashGlow, View.ALPHA, 0.0F, 0.72F, 0.28F),
                ObjectAnimator.ofFloat(splashGlow, View.SCALE_X, 0.72F, 1.28F, 1.08F),
                ObjectAnimator.ofFloat(splashGlow, View.SCALE_Y, 0.72F, 1.28F, 1.08F),
                ObjectAnimator.ofFloat(logoRing, View.ROTATION, -10.0F, 0.0F)
        );
        glowAnimation.setDuration(1650L);
        glowAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet textAnimation = new AnimatorSet();
        textAnimation.playTogether(
                ObjectAnimator.ofFloat(titleText, View.ALPHA, 0.0F, 1.0F),
                ObjectAnimator.ofFloat(titleText, View.TRANSLATION_Y, 18.0F, 0.0F),
                ObjectAnimator.ofFloat(subtitleText, View.ALPHA, 0.0F, 1.0F),
                ObjectAnimator.ofFloat(subtitleText, View.TRANSLATION_Y, 16.0F, 0.0F)
        );
        // The text starts at 520 ms and ends at 1240 ms, after the logo's 950 ms run.
        textAnimation.setStartDelay(520L);
        textAnimation.setDuration(720L);
        textAnimation.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator line = ObjectAnimator.ofFloat(progressLine, View.SCALE_X, 0.0F, 1.0F);
        // The line runs from 620 ms to 2820 ms, finishing before the 3000 ms task.
        line.setStartDelay(620L);
        line.setDuration(2200L);
        line.setInterpolator(new AccelerateDecelerateInterpolator());

        mainAnimator = new AnimatorSet();
        mainAnimator.playTogether(logoAnimation, glowAnimation, textAnimation, line);
        mainAnimator.start();
        handler.postDelayed(delayedRunnable, 250L);
        handler.postDelayed(timeoutRunnable, 3000L);
    }

    @Override
    public final void onDestroy() {
        // Removing both tasks keeps them from running after the activity is destroyed, for example
        // when the user leaves within 3 seconds.
        handler.removeCallbacks(delayedRunnable);
        handler.removeCallbacks(timeoutRunnable);
        if (mainAnimator != null) {
            mainAnimator.cancel();
        }
        super.onDestroy();
    }

}
