/*
 * Provides self-contained methods with no shared fields. They cover three-way clock comparisons
 * that print one line, methods that throw a checked Exception and rethrow it as a
 * RuntimeException, static Hello printers, empty ten-pass loops, and methods returning a Date for
 * the current time.
 */
package com.prirevio.read.filler;

import java.util.Date;

public class FillerEpsilon {
    /**
     * The baseline is read once into start, while the later comparisons each call the clock again
     * instead of reusing one reading.
     */
    public void logClockOffset() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Output depends only on the timing between clock calls; no argument or field influences which
     * line prints.
     */
    public void logClockRead() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockSpan() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Callers can catch only a RuntimeException from this method, never the checked Exception; the
     * original is available through getCause().
     */
    public void raiseWrappedGlitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void logClockWindow() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseWrappedBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedHitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints Hello once per call; the name does not change the count, and printHelloTwice and
     * printHelloThrice below also print it a single time.
     */
    static public void printHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    static public void printHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    static public void printHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    static public void printHelloQuiet(String[] args) {
        System.out.println("Hello");
    }

    static public void printHelloLoud(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date on each call, so holding the result keeps that instant, since later calls
     * create separate objects.
     */
    public Date newDateBase() {
        return new java.util.Date();
    }

    public Date newDateHold() {
        return new java.util.Date();
    }

    public void spinFrames() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date newDateSeed() {
        return new java.util.Date();
    }

    public Date newDateKey() {
        return new java.util.Date();
    }

    public void spinCircles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date newDateBound() {
        return new java.util.Date();
    }

    /**
     * Like the other spin methods, it exits once i reaches 10 and returns nothing.
     */
    public void spinLimits() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
