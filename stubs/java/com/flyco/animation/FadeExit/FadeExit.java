/** Replacement for FlycoAnimation's FadeExit (not served by Maven Central): not played (see BaseAnimatorSet). */
package com.flyco.animation.FadeExit;

import com.flyco.animation.BaseAnimatorSet;

public class FadeExit extends BaseAnimatorSet {
}
