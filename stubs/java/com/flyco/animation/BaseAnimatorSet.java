/** Replacement for FlycoAnimation's BaseAnimatorSet (not served by Maven Central): dialogs take these but do not play them. */
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
