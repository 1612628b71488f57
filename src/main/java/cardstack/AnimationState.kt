/*
 * Three animation phases: none, just started, and in progress.
 */
package cardstack

enum class AnimationState {
    NO_ANIMATION, ANIMATION_START, ANIMATION_IN_PROGRESS
}
