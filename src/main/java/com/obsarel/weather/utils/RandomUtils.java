package com.obsarel.weather.utils;

import java.util.Random;

public class RandomUtils {
    /**
     * A value from 0 to 99, compared with a possibility given in percent.
     */
    public static int randomPossibility() {
        // randomPossibility() < 30 is true 30 times in 100.
        return new Random().nextInt(100);
    }
}
