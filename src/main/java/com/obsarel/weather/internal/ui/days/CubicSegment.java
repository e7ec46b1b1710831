/*
 * One cubic piece of a spline, value(t) = a + b·t + c·t² + d·t³ for t from 0 to 1, evaluated with
 * nested multiplication.
 */
package com.obsarel.weather.internal.ui.days;

public class CubicSegment {
    float startValue;
    float linearCoef;
    float cubicCoef;
    float quadraticCoef;

    public CubicSegment(float a, float b, float c, float d) {
        this.startValue = a;
        this.linearCoef = b;
        this.quadraticCoef = c;
        this.cubicCoef = d;
    }

    public float evaluate(float tt) {
        return ((this.cubicCoef * tt + this.quadraticCoef) * tt + this.linearCoef) * tt + this.startValue;
    }
}
