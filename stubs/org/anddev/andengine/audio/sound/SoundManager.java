// Stand-in for the 2D engine's class of this name: it plays nothing and only holds state.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
