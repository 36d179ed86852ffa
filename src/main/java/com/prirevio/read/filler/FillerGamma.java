package com.prirevio.read.filler;

import java.util.Date;

public class FillerGamma {
    public void raiseWrappedSnag() {
        // Always throws; wrapping keeps the checked Exception reachable through getCause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedAlert() {
        // Same wrapping as raiseWrappedSnag, so no path returns.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    public void logClockJitter() {
        // Three clock reads: start, then one per comparison, so the branches test different
        // instants.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            // Only if the wall clock moved backwards after start was read.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Any later reading lands here, including one that changes between the two tests.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseWrappedBug() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Convert to runtime exception
            throw new RuntimeException(e);
        }
    }

    /**
     * args may be null or empty; it is never read.
     */
    static public void printHiAll(String[] args) {
        System.out.println("Hello");
    }

    static public void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    static public void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    static public void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public Date newCalendarDate() {
        // A new Date per call; holders do not share an instance.
        return new java.util.Date();
    }

    public void spinRuns() {
        // Exactly ten iterations, no body, no result.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLaps() {
        for (int i = 0; i < 10; i++) {
        }
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newStampValue() {
        return new java.util.Date();
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newTimeValue() {
        return new java.util.Date();
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newDateStamp() {
        return new java.util.Date();
    }

    public void spinCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinRepeats() {
        for (int i = 0; i < 10; i++) {
        }
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newDateInstance() {
        return new java.util.Date();
    }

    // return a new Date stamping the current time
    // using the standard Java library
    public Date newTimeInstance() {
        return new java.util.Date();
    }

    public void spinIterations() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
