package rte.bl.underwrite.newcase;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class FavourCheque {
	Mrecord favour;
	public FavourCheque() throws Exception{
		favour = CFile.opens("cbranch","favourcheque");
	}
	
	/**
	 * The cheque number is padded to 20 and today's date appended; the nearest key at or below it
	 * is used only when it belongs to the same cheque.
	 */
	public void updateFavourCheque(String chequeNo, String submitNo) throws Exception{
		String key = TextUtility.fillString(chequeNo,20,false)+DateInfo.sysDate();
		
		// The cheque is claimed only while its submit number is all zeros and its status is "A".
		if(favour.equalLess(key) && favour.get("reference").trim().compareTo(chequeNo.trim()) == 0 && M.itis(favour.get("submitNo"),'0') && favour.get("favourStatus").compareTo("A") == 0){
			favour.set("submitNo",submitNo);
			
			if(!favour.update()) throw new Exception("FavourCheque Update Fail : "+favour.lastError());
		}
	}
}
