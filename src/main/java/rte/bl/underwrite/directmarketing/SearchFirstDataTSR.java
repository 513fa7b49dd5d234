/*
 * Remote query that returns the raw bytes of every sales-name record with status W, either for all
 * channels or for one channel code. The code is the trimmed first Vector element. The value 000
 * walks the whole file, and any other value positions on index 1 at that code and reads forward
 * while channelCode still matches.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchFirstDataTSR extends Mrte{
	public boolean paramOK(Object param){
		if(param instanceof Vector)
			return true ;
		return false ;
	}
	public Object result(Object param)throws Exception{
		Mrecord dmsalename = Masic.opens("dmsalename@cunderwrite");
		Vector rcds = new Vector(); 
		String code = ((String)((Vector)param).get(0)).trim() ;
		
		boolean firstOK ;
		if(code.equals("000")){ // code 000 lists every channel
			firstOK = dmsalename.first() ;
			while(firstOK){
				if((dmsalename.get("status").trim().compareTo("W") == 0))	
					rcds.add(dmsalename.copy().getBytes()) ;
				firstOK = dmsalename.next() ;
			}
		}
		else{//tsr
		dmsalename.start(1);
		firstOK = dmsalename.equal(code);
		
		while(firstOK &&  (code.equals(dmsalename.get("channelCode").trim())) ){
			if((dmsalename.get("status").trim().compareTo("W") == 0))	
				rcds.add(dmsalename.copy().getBytes()) ;
			firstOK = dmsalename.next();
			}
		}
		
		return rcds ;
	}
}
