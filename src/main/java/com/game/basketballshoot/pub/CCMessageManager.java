/*
 * Collects CCMsg records into an append-only queue through the SendMessage overloads. nQueueLen
 * tracks the message count alongside the Array, and RemoveAllMsgQueue resets both. Readers fetch
 * by index or take the newest message. Nothing is removed one at a time; the queue only empties
 * when it is cleared all at once.
 */
package com.game.basketballshoot.pub;

import com.rabbit.gbd.utils.Array;

public class CCMessageManager {
	public Array<CCMsg>		pMessageQueue;
	public int				nQueueLen;
	
	public CCMessageManager(){
		pMessageQueue = new Array<CCMsg>(20);

		// Zeroes nQueueLen. The null check in RemoveAllMsgQueue passes here because the array was
		// just created.
		RemoveAllMsgQueue();
	}
	// Returns the most recent message without removing it from the queue
	public CCMsg GetMessageQueue(){
		// An empty queue yields null rather than an exception.
		if(nQueueLen == 0) return null;
		
		return pMessageQueue.get(nQueueLen - 1);
	}
	
	public int GetMessageQueueLength(){
		return nQueueLen;
	}
	
	public void RemoveAllMsgQueue(){
		
		if(pMessageQueue != null)
			pMessageQueue.clear();

		nQueueLen = 0;
	}
	
	public void SendMessage(int id, int nParam1, int nParam2, int nParam3, int nParam4, int nParam5){
		// Each send allocates a fresh CCMsg and raises nQueueLen by one, keeping it equal to the
		// Array size.
		CCMsg pMessage = new CCMsg();
		pMessage.SetMessage(id, nParam1, nParam2, nParam3, nParam4, nParam5);
		pMessageQueue.add(pMessage);
		nQueueLen ++;
	}
	
	public CCMsg GetMessageQueue(int i){
		// Indexes at or past nQueueLen return null.
		if(i >= nQueueLen) return null;
		
		return pMessageQueue.get(i);
	}
	
	public void SendMessage(int id, String nParam1, int nParam2, int nParam3, int nParam4, int nParam5){
		CCMsg pMessage = new CCMsg();
		pMessage.SetMessage(id, nParam1, nParam2, nParam3, nParam4, nParam5);
		pMessageQueue.add(pMessage);
		nQueueLen ++;
	}
	
	public void SendMessage(int id, int nParam1, int nParam2){
		CCMsg pMessage = new CCMsg();
		pMessage.SetMessage(id, nParam1, nParam2);
		pMessageQueue.add(pMessage);
		nQueueLen ++;
		
	}
	
	public void SendMessage(int id, String nParam1, int nParam2){
		CCMsg pMessage = new CCMsg();
		pMessage.SetMessage(id, nParam1, nParam2);
		pMessageQueue.add(pMessage);
		nQueueLen ++;
		
	}
}
