/** Replacement for FlycoAnimation's SlideRightExit (not served by Maven Central): not played (see BaseAnimatorSet). */
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideRightExit extends BaseAnimatorSet {
}
