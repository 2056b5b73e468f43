/* Stand-in for AndEngine, which no registry serves: written from this project's calls; renders nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

/** Packs regions by splitting the free space in two around each one placed (Black Pawn's method). */
public class BlackPawnTextureAtlasBuilder<T extends TextureRegion> implements ITextureAtlasBuilder<T> {
    private final int mSourceSpacing;
    private final int mBorder;
    private final int mPadding;

    public BlackPawnTextureAtlasBuilder(final int pSourceSpacing, final int pBorder, final int pPadding) {
        this.mSourceSpacing = pSourceSpacing;
        this.mBorder = pBorder;
        this.mPadding = pPadding;
    }

    @Override
    public void build(final int pWidth, final int pHeight, final List<T> pTextureRegions) throws TextureAtlasBuilderException {
        final Node root = new Node(this.mBorder, this.mBorder, pWidth - 2 * this.mBorder, pHeight - 2 * this.mBorder);
        // Regions are placed in list order, whereas AndEngine's builder sorts the sources by size
        // first, so some sets that fit there can fail here.
        for (final T region : pTextureRegions) {
            final int width = (int) region.getWidth() + 2 * this.mPadding + this.mSourceSpacing;
            final int height = (int) region.getHeight() + 2 * this.mPadding + this.mSourceSpacing;
            final Node node = root.insert(width, height);
            if (node == null) {
                throw new TextureAtlasBuilderException("No room for a " + width + "x" + height + " source in a " + pWidth + "x" + pHeight + " atlas");
            }
            region.setTexturePosition(node.mX + this.mPadding, node.mY + this.mPadding);
        }
    }

    private static class Node {
        private final int mX;
        private final int mY;
        private final int mWidth;
        private final int mHeight;
        private Node mFirst;
        private Node mSecond;
        private boolean mUsed;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            this.mX = pX;
            this.mY = pY;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        Node insert(final int pWidth, final int pHeight) {
            if (this.mFirst != null) {
                final Node node = this.mFirst.insert(pWidth, pHeight);
                return node != null ? node : this.mSecond.insert(pWidth, pHeight);
            }
            if (this.mUsed || pWidth > this.mWidth || pHeight > this.mHeight) {
                return null;
            }
            if (pWidth == this.mWidth && pHeight == this.mHeight) {
                this.mUsed = true;
                return this;
            }
            if (this.mWidth - pWidth > this.mHeight - pHeight) {
                this.mFirst = new Node(this.mX, this.mY, pWidth, this.mHeight);
                this.mSecond = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
            } else {
                this.mFirst = new Node(this.mX, this.mY, this.mWidth, pHeight);
                this.mSecond = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
            }
            return this.mFirst.insert(pWidth, pHeight);
        }
    }
}
