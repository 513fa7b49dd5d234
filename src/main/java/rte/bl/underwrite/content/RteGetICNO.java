/*
 * Looks up a claim number in the claimnumber@unwqueueing file and turns the category code stored
 * on that record into a two-character IC code. execute opens the file into the claimno field
 * before calling getICNO, so getICNO depends on that order. checkICIndex finds which row of a
 * fixed code table holds the stored value. Status -1 means the parameter was not a String, 1
 * carries an exception message, and 0 carries the code.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteGetICNO implements Task {
	// Maps the category of the claim number to an IC code; anything else gives '00'
	 
	Mrecord claimno;
	public Result execute(Object parameter) {
		if(!(parameter instanceof String))
			return new Result(M.stou("Parameter must be  String  "),-1);
		String claimNo = (String)parameter ;
		String ICNO = "";
		
		try{
			claimno = CFile.opens("claimnumber@unwqueueing");
			ICNO = getICNO(claimNo);
			
		}catch(Exception e){
			return new Result(e.getMessage(),1);
		}
		return new Result(ICNO,0); 
	}
	public String getICNO ( String claimnoRef) {
		String ICVIP = "";
    	// When no record matches claimnoRef, ICVIP stays empty and becomes "00" below.
    	if(claimno.equal(claimnoRef)){
    		// Only table rows 0 to 5 have cases, so row 6 ("03") and -1 for no match both fall
    		// through to "00". Example: a stored "08" is in row 2, giving "91".
    		switch(checkICIndex(claimno.get("claimNo"))) {
    		   case 0 :
    			   	ICVIP = "02";
    			   	break;
    		   case 1 :
    			   	ICVIP = "93";
        			break ;
    		   case 2 :
    			   	ICVIP = "91";
    			   	break;
    		   case 3 :
    			   	ICVIP = "92";
    			   	break;
    		   case 4 :
    			   	ICVIP = "94"; 
    			   	break ;
    		   case 5 :
    			   	ICVIP = "03"; 
    			   	break ;
    		} // switch claimno
    			
    	} // if claimno
    	
    	if (ICVIP.equals(""))
    		ICVIP = "00";
		return ICVIP;
	}
	
	private int checkICIndex(String str) {
	    String[][] CheckSet = {
	      { "02" },
	      { "01","04","07","12","90" },
	      { "08","10","15","93" },
	      { "11","13","16","91" },
	      { "05","17","18","92" },
	      { "06","14","94" },
	      { "03" }
	    };
	    // Returns the first row index holding an entry exactly equal to str, or -1 when none does.
	    for (int index = 0; index < CheckSet.length; index++) {
	      int jItem = 0;
	      while (jItem < CheckSet[index].length) {
	        if (str.compareTo(CheckSet[index][jItem] ) == 0) {
	          return index;
	        }
	        jItem++;
	      }
	    }
	    return -1;
	}
}
