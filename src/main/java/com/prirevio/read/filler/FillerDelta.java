/*
 * Collects utility methods that keep no state, so instances are interchangeable and calls may come
 * in any order. The clock methods print one message chosen by comparing a start time with later
 * readings, and the raise methods always end in a RuntimeException carrying a checked Exception as
 * its cause. The static print methods write Hello, the spin methods loop ten times with an empty
 * body, and the date methods return the current time as a new Date.
 */
package com.prirevio.read.filler;

import java.util.Date;

public class FillerDelta {
    /**
     * If the system clock is set back between the baseline and the first comparison, the less-than
     * branch prints the time travelling line; otherwise the equality test or the forward line
     * decides.
     */
    public void logClockShift() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockGap() {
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
     * The try block always throws, so control always reaches the catch, and the wrapped
     * RuntimeException propagates to the caller with the original as its cause.
     */
    public void raiseWrappedSpill() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedOops() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void logClockTicks() {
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
     * The cause is constructed inside this method, so its stack trace starts here and shows where
     * the checked Exception was built.
     */
    public void raiseWrappedMishap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void logClockPulse() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockBeat() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockFlow() {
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
     * Static and independent of any FillerDelta instance; each call prints Hello on its own line.
     */
    static public void printHeyThere(String[] args) {
        System.out.println("Hello");
    }

    static public void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    static public void printHowdy(String[] args) {
        System.out.println("Hello");
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newDateMark() {
        return new java.util.Date();
    }

    /**
     * The loop runs exactly ten times, with i taking 0 through 9, and leaves no result.
     */
    public void spinBurst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newDateStub() {
        return new java.util.Date();
    }

    public void spinWaits() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date newDateSample() {
        return new java.util.Date();
    }

    /**
     * Each call reads the clock afresh, so a token from a later call is not earlier than one from
     * a previous call unless the system clock was set back.
     */
    public Date newDateToken() {
        return new java.util.Date();
    }

    public Date newDateReading() {
        return new java.util.Date();
    }
}
