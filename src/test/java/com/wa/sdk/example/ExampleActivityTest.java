/*
 * Launches ExampleActivity through its full Robolectric lifecycle and checks that the first child
 * of its content view is a TextView reading "Signed in: user 1". It also prints that text to the
 * test output.
 */
package com.wa.sdk.example;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the example and prints what its TextView shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void exampleShowsTheSignedInUser() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the first child is a TextView; any other view makes this cast throw.
        String shown = ((TextView) content.getChildAt(0)).getText().toString();
        System.out.println("ExampleActivity shows: " + shown);
        assertEquals("Signed in: user 1", shown);
    }
}
