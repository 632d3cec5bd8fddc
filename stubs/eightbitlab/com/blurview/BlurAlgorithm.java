/*
 * Stand-in for BlurView (com.eightbitlab:blurview), which no registry here serves: the blur
 * algorithm that a BlurView draws with. Called members only.
 */
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
