// Stand-in for the 2D engine's interface of this name: no particles are simulated.
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
