package com.zenvetia.wnmyink;

/**
 * One pen point of the online drawing, with the pen state it was reported in.
 */
public class OPoint {

    public enum State {
        UP, MOVE, HOVER
    }

    public int x;
    public int y;
    public State state;

    public OPoint(int x, int y, State state) {
        this.x = x;
        this.y = y;
        this.state = state;
    }
}
