// Stand-in for the game engine (com.rabbit.gbd): the canvas actions.
package com.rabbit.gbd.graphics.action;

public enum CCActionType {
	FadeInFromBlack, FadeOutToBlack
}
