/** Replacement for RxLifecycle 1.x (served one is on the old support library and RxJava 1): the AndroidX base activity; no lifecycle binding is called. */
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Unlike RxLifecycle's class, this one has no bindToLifecycle or lifecycle methods.
 */
public abstract class RxAppCompatActivity extends AppCompatActivity {
}
