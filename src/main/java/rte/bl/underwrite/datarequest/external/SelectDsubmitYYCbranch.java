/*
 * Runs the lookups of SelectDsubmitCbranch, except the system-date one, against a dsubmit table in
 * the cbranch schema whose name appends the caller's yy string. Every method takes yy first and
 * uses it only in the table name, never as a key column; only the range lookup registers key
 * columns on its result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDsubmitYYCbranch {

  private final String TABLE = "dsubmit";
  private final String SCHEMA = "cbranch";
  
  public utility.cfile.XTempList selectBySubmitNo( String yy,
						   						 String submitNo) 
    throws Exception {
      	
	ByKey k1 = new ByKey();            
   	k1.addKey("submitNo",submitNo);
   	Where wh = new Where(k1);
   	// The suffix is appended with no separator, and a null yy becomes the text null through Java
   	// string concatenation.
   	SelectorOneTable s =new SelectorOneTable(TABLE+yy,SCHEMA,wh);              	     
   	XTempList out = s.select();   
		return out;            
  }

  	public utility.cfile.XTempList selectByTempPolicyNo( String yy, String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();              
		key.addKey("tempPolicyNo",tempPolicyNo);
		key.setKeyNumber(1);
		Where wh = new Where(key);
		// Unlike SelectDsubmitCbranch, this tempPolicyNo lookup returns the selected list without
		// registering tempPolicyNo on it.
		return new SelectorOneTable( TABLE + yy,SCHEMA,wh).select();
  	}

  public utility.cfile.XTempList selectBetweenTempPolicyNo( String yy,
                                                            String sTempPolicyNo, 
                                                            String eTempPolicyNo ) throws Exception {
    // As in SelectDsubmitCbranch, k1 carries the start value and k2 the end value, both with key
    // number 1, passed to Where in that order.
    ByKey k1 = new ByKey();              
    k1.addKey("tempPolicyNo",sTempPolicyNo);
		k1.setKeyNumber(1);
    ByKey k2 = new ByKey();              
    k2.addKey("tempPolicyNo",eTempPolicyNo);
		k2.setKeyNumber(1);
    Where w = new Where(k1,k2);
    SelectorOneTable sel = new SelectorOneTable(TABLE+yy,SCHEMA,w);          
    XTempList out = sel.select();
    out.addKey( new String[] { "tempPolicyNo" });
    return out;
  }

    public utility.cfile.XTempList selectByPayDate(
                                                String yy,
                                                 String forBranch,
                                                 String payDate)
        throws Exception {
        ByKey k=new ByKey();
        k.addKey("forBranch",forBranch);
        k.addKey("payDate",payDate);
        // Key number 3 with forBranch then payDate mirrors the pay-date lookup on the unsuffixed
        // table.
        k.setKeyNumber(3);
        Where wh = new Where(k);
        SelectorOneTable s =new SelectorOneTable(TABLE+yy,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }    

	public utility.cfile.XTempList selectBySubmitNoRpNo(
                                                     String yy,
								String submitNo,
								String rpNo)
		throws Exception {
			
		// submitNo and rpNo form one key with no key number set.
		ByKey k1 = new ByKey();
		k1.addKey("submitNo",submitNo);
		k1.addKey("rpNo",rpNo);			
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE+yy,SCHEMA,wh);
		XTempList out =s.select();
		return out;				
	}
}
