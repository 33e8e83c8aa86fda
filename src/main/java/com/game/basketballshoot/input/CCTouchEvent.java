/*
 * Mutable record of one touch: action code, id and x/y position. The dispatcher preallocates 40 of
 * these and refills them through set(), so one instance is reused for many events.
 */
package com.game.basketballshoot.input;

public class CCTouchEvent {
	public int		action = 0;
	public int		id = 0;
	public float	x =0.0f;
	public float	y =0.0f;
	
	public CCTouchEvent() {
		super();
    }
	
	/**
	 * The int coordinates widen to float, and id is fixed at 0 in this form.
	 */
	public CCTouchEvent(int act, int x, int y){
		super();
		id = 0;
		action = act;
		this.x = x;
		this.y = y;
	}

	public CCTouchEvent(int actionId, int act, float x, float y) {
		super();
		this.id = actionId;
		this.action = act;
		this.x = x;
		this.y = y;
	}

	public final int getAction(){ return action; }
	public final int getId(){ return id; }
	public final float getX(){ return x; }
	public final float getY(){ return y; }
	
	public final void set(int actionId, int act, float x, float y) {
		this.id = actionId;
		this.action = act;
		this.x = x;
		this.y = y;
	}
		
	public final void setAction(int act){ action= act; }
	public final void setId(int actionId){ id = actionId; }
	public final void setX(float x1){  x = x1; }
	public final void setY(float y1){  y = y1; }
}
