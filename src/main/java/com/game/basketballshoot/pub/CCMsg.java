package com.game.basketballshoot.pub;

/**
 * One queued message: an id and up to five parameters, the first of which may be a string.
 * Senders post the message number as the first int parameter after the id.
 */
public class CCMsg {
	public int		nId;
	public String	sParam1;
	public int		nParam1;
	public int		nParam2;
	public int		nParam3;
	public int		nParam4;
	public int		nParam5;

	public void SetMessage(int id, int nParam1, int nParam2, int nParam3, int nParam4, int nParam5){
		this.nId = id;
		this.nParam1 = nParam1;
		this.nParam2 = nParam2;
		this.nParam3 = nParam3;
		this.nParam4 = nParam4;
		this.nParam5 = nParam5;
	}

	public void SetMessage(int id, String nParam1, int nParam2, int nParam3, int nParam4, int nParam5){
		SetMessage(id, 0, nParam2, nParam3, nParam4, nParam5);
		this.sParam1 = nParam1;
	}

	public void SetMessage(int id, int nParam1, int nParam2){
		SetMessage(id, nParam1, nParam2, 0, 0, 0);
	}

	public void SetMessage(int id, String nParam1, int nParam2){
		SetMessage(id, nParam1, nParam2, 0, 0, 0);
	}

	// The message number, which every msgLoop switches on.
	public int GetMsgMessage(){
		return nParam1;
	}
}
