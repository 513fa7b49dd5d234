/*
 * Queries the yellowindex table in the cunderwrite schema, either with a single ByKey on
 * firstName, lastName, yptr or idNo, or with a pair of yptr keys built around the caller's prefix.
 * The single-field lookups differ only in field name and key number: firstName leaves the number
 * unset, while lastName, yptr and idNo use 1, 2 and 3. The two paired-key methods also call addKey
 * with yptr on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectYellowindexCunderwrite {
    public XTempList selectByFirstName(String firstName) throws Exception {
        ByKey k1 = new ByKey("firstName", firstName);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable("yellowindex", "cunderwrite", wh);
        XTempList out = s.select();
    	return out;
    }

	public XTempList selectByLastName(String lastName) throws Exception {
	    ByKey k1 = new ByKey("lastName", lastName);
	    k1.setKeyNumber(1);
	    Where wh = new Where(k1);
	    SelectorOneTable s = new SelectorOneTable("yellowindex", "cunderwrite", wh);
	    XTempList out = s.select();
	    return out;
	}

	public XTempList selectByYptr(String yptr) throws Exception {
	    ByKey k1 = new ByKey("yptr", yptr);
	    k1.setKeyNumber(2);
	    Where wh = new Where(k1);
	    SelectorOneTable s = new SelectorOneTable("yellowindex", "cunderwrite", wh);
	    XTempList out = s.select();
	    return out;
	}

	public XTempList selectByIdNo(String idNo) throws Exception {
	    ByKey k1 = new ByKey("idNo", idNo);
	    k1.setKeyNumber(3);
	    Where wh = new Where(k1);
	    SelectorOneTable s = new SelectorOneTable("yellowindex", "cunderwrite", wh);
	    XTempList out = s.select();
	    return out;
	}

	 public XTempList selectByYptrSubString(String yptr) throws Exception {
         ByKey k1 = new ByKey("yptr",yptr);
         ByKey k2 = new ByKey("yptr", yptr + (char)(65535));
         Where wh = new Where(k1, k2);
         SelectorOneTable s = new SelectorOneTable("yellowindex", "cunderwrite",wh);
         XTempList out = s.select();
         out.addKey(new String[] {"yptr"});
         return out;
    }	

	public XTempList selectStartWithYptr(String yptr) throws Exception
    {
        // Char 0 is the smallest char, so yptr followed by it sorts just after yptr itself but
        // before any longer string that starts with yptr. This pair differs from
        // selectByYptrSubString only in its first key.
        ByKey k1 = new ByKey("yptr",yptr + (char)(0));
        ByKey k2 = new ByKey("yptr",yptr + (char)(65535));
        Where wh = new Where(k1, k2);
        SelectorOneTable s = new SelectorOneTable("yellowindex", "cunderwrite",wh);
        XTempList out = s.select();
        out.addKey(new String[] {"yptr"});
        return out;
    }	
  
}
