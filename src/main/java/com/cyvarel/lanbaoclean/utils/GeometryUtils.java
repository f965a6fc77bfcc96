/*
 * Small math helpers for distances, angles, straight lines and cubic Bezier values, plus a shared
 * Random seeded with the time.
 */
package com.cyvarel.lanbaoclean.utils;

import java.util.Random;

public class GeometryUtils {
    public static final Random random = new Random(System.currentTimeMillis());

    public static double maxOf(double... values) {
        double result = values[0];
        for (double value : values)
            if (value > result) result = value;
        return result;
    }

    public static double distance(double x, double y, double x2, double y2) {
        return Math.sqrt(Math.pow(x2 - x, 2) + Math.pow(y2 - y, 2));
    }

    public static double[] lineCoefficients(double x1, double y1, double x2, double y2) {
        // Gives slope and intercept of y = a*x + b through both points; equal x values divide by
        // zero and produce infinite or NaN results.
        double a = (y1 - y2) / (x1 - x2);
        return new double[]{a, y1 - a * x1};
    }

    public static double angleRadians(double x, double y, double x2, double y2) {

        // Angle above the x axis with y growing downward as on screen; asin keeps results within
        // -pi/2 to pi/2, so leftward and rightward directions share values.
        return Math.asin(-(y2 - y) / distance(x, y, x2, y2));
    }

    public static double angleDegrees(double x, double y, double x2, double y2) {

        return Math.toDegrees(angleRadians(x, y, x2, y2));
    }

    public static double lineValue(double x, double a, double b) {

        return a - x * b;
    }

    public static double bezierPoint(double x, double a1, double a2, double a3, double a4) {
        double i = 1 - x;

        // Cubic Bezier at parameter x from 0 to 1: x=0 gives a1, x=1 gives a4, and x=0.5 gives (a1
        // + 3a2 + 3a3 + a4) / 8.
        return i * i * i * a1 + 3 * x * i * i * a2 + 3 * x * x * i * a3 + x * x * x * a4;
    }

    public static double linearValue(double x, double a, double b) {

        return a + b * x;
    }
}
