/*
 * Queries the yellowinfo table in the cunderwrite schema by exact yptr, by healthCode (key number
 * 1), by claimNo (key number 2), or by two yptr keys derived from the input. selectEqualGreatYptr
 * pads a short yptr to ten characters, with zeros for the first key and nines for the second, and
 * logs both keys to standard output. The prefix methods append char 0 or char 65535 as in the
 * yellowindex lookups. Only the two prefix methods call addKey with yptr on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectYellowinfoCunderwrite {
    public XTempList selectByYptr(String yptr) throws Exception {
       	 ByKey k1 = new ByKey("yptr", yptr);
	     Where wh = new Where(k1);
	
	     SelectorOneTable s = new SelectorOneTable("yellowinfo","cunderwrite",wh);
	     XTempList out = s.select();
    	 return out;
   }
	
	public XTempList selectEqualGreatYptr(String yptr) throws Exception
     {
    	String yptr1 = "";
    	String yptr2 = "";
    	ByKey k1;
    	ByKey k2;
    	// yptr must not be null, because length() on null throws NullPointerException before any
    	// query is built.
    	int yptr_lengh = yptr.length();
    	
    	// pad a short yptr to 10 digits to build the range bounds
    	if(yptr_lengh != 10)
    	{
    		// For "1234", lp is 6, giving keys "1234000000" and "1234999999". If yptr is longer
    		// than 10, lp is negative, the loop body never runs, and both keys are yptr followed
    		// by empty strings, which is yptr unchanged.
    		int lp = (10-yptr_lengh);
    		for(int i=0;i<lp;i++) 
    		{
    			yptr1 = yptr1 + "0";
    			yptr2 = yptr2 + "9";
    		}
    		System.out.println("selectEqualGreatYptr >>>> " + yptr + yptr1 + "|" + yptr + yptr2);
    		k1 = new ByKey("yptr", yptr + yptr1);
    		k2 = new ByKey("yptr", yptr + yptr2);
    	}
    	else
    	{
    		// A ten-character yptr is used unchanged as both the first and the second key.
    		System.out.println("selectEqualGreatYptr >>>> " + yptr + "|" + yptr);
    		k1 = new ByKey("yptr", yptr);
    		k2 = new ByKey("yptr", yptr);
    	}
        
        Where wh;
        SelectorOneTable s;
        XTempList out = null;
        
        wh = new Where(k1, k2);
        s = new SelectorOneTable("yellowinfo", "cunderwrite",wh);
        out = s.select();
    	 
    	return out;
    }
	
	public XTempList selectByHealthCode(String healthCode) throws Exception {
    	 ByKey k1 = new ByKey("healthCode", healthCode);
    	 k1.setKeyNumber(1);
	    
    	 Where wh = new Where(k1);
    	 SelectorOneTable s = new SelectorOneTable("yellowinfo","cunderwrite",wh);
	     XTempList out = s.select();
    	 return out;
    }
	
	public XTempList selectByYptrSubString(String yptr) throws Exception {
        ByKey k1 = new ByKey("yptr",yptr);
        // Char 65535 sorts after any other char. The second key therefore follows every string
        // that starts with yptr, unless that string's next char is also 65535.
        ByKey k2 = new ByKey("yptr", yptr + (char)(65535));
        Where wh = new Where(k1, k2);
        SelectorOneTable s = new SelectorOneTable("yellowinfo", "cunderwrite",wh);
        XTempList out = s.select();
        out.addKey(new String[] {"yptr"});
        return out;
    }
	
	public XTempList selectByClaimNo(String claimNo) throws Exception {
    	 ByKey k1 = new ByKey("claimNo", claimNo);
    	 k1.setKeyNumber(2);
	    
    	 Where wh = new Where(k1);
    	 SelectorOneTable s = new SelectorOneTable("yellowinfo","cunderwrite",wh);
	     XTempList out = s.select();
    	 return out;
    }
	
	public XTempList selectStartWithYptr(String yptr) throws Exception
	{
		// Char 0 sorts before any other char, so this first key comes just after the bare yptr.
		// This is the only difference from the key pair in selectByYptrSubString.
		ByKey k1 = new ByKey("yptr",yptr + (char)(0));
		ByKey k2 = new ByKey("yptr",yptr + (char)(65535));
		Where wh = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable("yellowinfo", "cunderwrite",wh);
		XTempList out = s.select();
		out.addKey(new String[] {"yptr"});
		return out;
	}
}
