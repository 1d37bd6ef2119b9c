package com.zalnera.ease_touch;

/** Runs the starter in the test run: it fails unless the launcher's main screen and the overlay show. */
public class StartAppTest extends StartApp {
}
