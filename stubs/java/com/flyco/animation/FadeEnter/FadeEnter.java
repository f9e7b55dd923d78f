/** Replacement for FlycoAnimation's FadeEnter (not served by Maven Central): not played (see BaseAnimatorSet). */
package com.flyco.animation.FadeEnter;

import com.flyco.animation.BaseAnimatorSet;

public class FadeEnter extends BaseAnimatorSet {
}
