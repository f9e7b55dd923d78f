/** Replacement for FlycoAnimation's BounceRightEnter (not served by Maven Central): not played (see BaseAnimatorSet). */
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceRightEnter extends BaseAnimatorSet {
}
