package com.game.basketballshoot.input;

import android.view.MotionEvent;

import com.rabbit.gbd.utils.Array;

public class CCSingleTouchDispatcher {
	public CCTouchEvent[]		cEvent;						
	public int					mReadEventCount;			
	public int					mSaveEventCount;
	public ITouch				mActiveObject;	
	public static final int		EventBuffLen = 40;	
	public boolean				isTouchValid = false;	
	public Array<ITouch>		cTouchObjectList;
	
	public CCSingleTouchDispatcher() {
		cTouchObjectList = new Array<ITouch>(20);
		cEvent = new CCTouchEvent[EventBuffLen];
		for (int i = 0; i < EventBuffLen; i++)
			cEvent[i] = new CCTouchEvent();
	}
	
	// Events are stored in a ring buffer and dispatched later by processTouch()
	private void postTouchEvent(MotionEvent event) {
		// A full buffer, whose write index is one slot behind the read index, drops the event.
		if ((mSaveEventCount + 1) % EventBuffLen == mReadEventCount)
			return;
		// The id is always 0 and the raw action code is stored unchanged, so listeners compare
		// against MotionEvent action values.
		cEvent[mSaveEventCount].set(0, event.getAction(), event.getX(), event.getY());
		// The write index wraps at EventBuffLen, so it runs from 0 to 39, and slots are
		// overwritten in place rather than allocated.
		mSaveEventCount++;
		if (mSaveEventCount >= EventBuffLen)
			mSaveEventCount = 0;
	}
	
	public final void addTouchListenner(ITouch touchlistenner) {
		cTouchObjectList.add(touchlistenner);
	}
	public final void cleanTouchObjectList() {
		cTouchObjectList.clear();
	}
	public final void init() {
		isTouchValid = true;		
		mReadEventCount = 0;
		mSaveEventCount = 0;
		mActiveObject = null;		
		// Listeners are dropped here, so anything registered before init() must register again
		// afterwards.
		cleanTouchObjectList();		
	}
	/**
	 * Events are only buffered while isTouchValid is set. The method returns true either way, so
	 * the view keeps sending the rest of the gesture.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if(isTouchValid) postTouchEvent(event);
		return true;
	}
	/**
	 * This drains every event queued since the last call, in arrival order, on the calling thread.
	 */
	public final void processTouch() {
		while (mReadEventCount != mSaveEventCount) {
			processTouch(cEvent[mReadEventCount]);
			mReadEventCount++;
			if (mReadEventCount >= EventBuffLen)
				mReadEventCount = 0;
		}
	}
	public final void removeTouchListenner(ITouch touchlistenner) {
		cTouchObjectList.removeValue(touchlistenner, true);	
	}	
	// The first listener that accepts an event keeps receiving events until it rejects one
	public final void processTouch(CCTouchEvent touch) {
		// With no active listener, listeners are tried in registration order. An event nobody
		// accepts is dropped.
		if (mActiveObject == null) {
			for (int i = 0, num = cTouchObjectList.size; i < num; i++) {
				ITouch obj = cTouchObjectList.get(i);
				if (obj.onTouchEvent(touch)) {
					mActiveObject = obj;
					return;
				}
			}
		} else if (!mActiveObject.onTouchEvent(touch)) {
			mActiveObject = null;
		}
	}
}
