/*
 * Groups stand-alone methods with no fields and no calls between them. The clock checks print
 * which of three messages matches successive System.currentTimeMillis readings, and the raise
 * methods always throw a RuntimeException wrapping a checked one. The rest are static methods
 * printing Hello, ten-step empty loops, and factories returning a new Date for the moment of the
 * call.
 */
package com.prirevio.read.filler;

import java.util.Date;

public class FillerBeta {
    /**
     * Prints exactly one of three lines, and which one depends on timing, since start and the two
     * comparisons use up to three separate clock readings.
     */
    public void logClockTrend() {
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
     * Wrapping lets this method omit a throws clause; catching code must catch RuntimeException or
     * unwrap getCause() to reach the original Exception and its Failed message.
     */
    public void raiseWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void logClockPhase() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockDelta() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockRate() {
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
     * Every call ends by throwing, so code after a call to it is never reached.
     */
    public void raiseWrappedSignal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes Hello followed by a line separator to System.out on each call.
     */
    static public void printHail(String[] args) {
        System.out.println("Hello");
    }

    static public void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    static public void printGreet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten passes of an empty loop body; the counter i is local, so nothing remains after return.
     */
    public void spinSteps() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinBeats() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSlots() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTurns() {
        for (int i = 0; i < 10; i++) {
        }
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newInstant() {
        return new java.util.Date();
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newMoment() {
        return new java.util.Date();
    }

    public void spinHolds() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date newDateMarker() {
        return new java.util.Date();
    }

    /**
     * Returns a Date whose getTime() is the System.currentTimeMillis value at construction; two
     * calls within one millisecond give equal but distinct objects.
     */
    public Date newClockValue() {
        return new java.util.Date();
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newSnapshot() {
        return new java.util.Date();
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newTicket() {
        return new java.util.Date();
    }
}
