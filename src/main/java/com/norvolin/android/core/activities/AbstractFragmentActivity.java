/*
 * Abstract AppCompat activity whose onCreate only calls the superclass and adds no behavior of its
 * own.
 */
package com.norvolin.android.core.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
