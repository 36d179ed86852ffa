/*
 * Holds independent instance and static methods with no fields and no calls between them, so any
 * of them can run alone and in any order. The clock methods print one of three lines after
 * comparing a start reading of System.currentTimeMillis with later readings. The raise methods
 * throw a checked Exception and rethrow it as an unchecked RuntimeException. The remaining methods
 * print a fixed greeting, run a ten-step empty loop, or return a fresh java.util.Date.
 */
package com.prirevio.read.filler;

import java.util.Date;

public class FillerAlpha {
    /**
     * Takes one baseline reading and then compares it with fresh readings, so the line printed
     * depends on how many milliseconds pass between calls and not on any input.
     */
    public void logClockDrift() {
        long start = System.currentTimeMillis();

        // Each condition calls the clock again, so the equality test uses a third reading. For
        // example, with start 1000, a second reading of 1000 fails the less-than test, and if the
        // third reading is 1001 the else line prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseWrappedFailure() {
        try {
            // The checked Exception is created and caught right here, so callers see only the
            // RuntimeException, whose getCause() returns this exception with message Failed; the
            // method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void logClockState() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockMark() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockCheck() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockReading() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockOrder() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockSkew() {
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
     * Static, so it needs no instance; it prints the single line Hello for any array passed,
     * including null.
     */
    static public void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    static public void printHiThere(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns, printing nothing and changing no state.
     */
    public void spinCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call allocates a new mutable Date set to the current time in milliseconds, so callers
     * can change it without affecting other results.
     */
    public Date newDateHolder() {
        return new java.util.Date();
    }

    public void spinTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newStamp() {
        return new java.util.Date();
    }

    public void spinLoops() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date newDateValue() {
        return new java.util.Date();
    }

    public void spinRounds() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinPasses() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
