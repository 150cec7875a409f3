package com.ixrotro.smell.shop.start;

import com.ixrotro.smell.shop.jobs.Gallery;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app under Robolectric against the backend stand-in, from its launcher activity,
 * playing the steps of -Dsteps=FILE (README, "Run the app"). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        Gallery.sample();
        AppDriver driver = new AppDriver().launch();
        driver.report();
        String steps = System.getProperty("steps");
        if (steps != null && !steps.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
                driver.step(line);
            }
        }
        driver.finish();
    }
}
