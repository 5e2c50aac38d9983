/*
 * Plain holder of short sizes: grid width and height, plus upper-bound and normalized font sizes.
 */
package com.zenvetia.wnrecognize;

public class CalcSizeInfo {
    public short gridWidth;
    public short gridHeight;

    public short upperBoundFontsizeSelectGrid;
    public short upperBoundFontsize;
    public short normalizedFontsize;
}
