// Stand-in for the 2D engine's interface of this name: what the region factory asks of a source.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
