/*
 * Gives a list of PreviousGame entries its own named type.
 */
package com.mirovel.playall.model.game

class PreviousGameList : ArrayList<PreviousGame>()
