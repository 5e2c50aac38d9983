/*
 * Groups characters with a bounding rectangle, stroke indices and a word index; the constructor
 * copies the Android Rect's four edges into a new WNRect, starts the list with one character and
 * leaves the stroke index list empty.
 */
package com.zenvetia.wnrecognize;

import android.graphics.Rect;

import com.zenvetia.wnbaseobject.WNRect;

import java.util.ArrayList;

public class OneWord{
    public WNRect rect = null;
    public ArrayList<Character> words = null;
    public ArrayList<Short> strokeIndex = null;
    public int wordIndex = 0;

    public OneWord(Rect rect, char word, int wordIndex) {
        words = new ArrayList<Character>();
        this.rect = new WNRect(rect.left, rect.top, rect.right, rect.bottom);
        words.add(word);
        strokeIndex = new ArrayList<Short>();
        this.wordIndex = wordIndex;
    }
}
