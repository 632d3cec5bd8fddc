/*
 * Stand-in for BlurView (com.eightbitlab:blurview): the settings of a BlurView, kept as given.
 */
package eightbitlab.com.blurview;

/**
 * Setters only store values; real BlurView applies them to its blur.
 */
public class BlurViewFacade {
    public BlurAlgorithm algorithm;
    public float radius;
    public boolean fixedTransformationMatrix;

    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public BlurViewFacade setHasFixedTransformationMatrix(boolean fixed) {
        this.fixedTransformationMatrix = fixed;
        return this;
    }
}
