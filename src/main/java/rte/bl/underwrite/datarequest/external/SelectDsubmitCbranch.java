/*
 * Reads the dsubmit table of the cbranch schema by submit number, temporary policy number, a pair
 * of temporary policy numbers, system date, branch with pay date, or submit number with receipt
 * number. Each method builds a ByKey, may set a key number, wraps it in a Where and runs
 * SelectorOneTable; only the temporary-policy and system-date lookups register their column names
 * on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDsubmitCbranch {

  private final String TABLE = "dsubmit";
  private final String SCHEMA = "cbranch";
    
    public XTempList selectBySubmitNo(String submitNo)
        throws Exception {
    	
      	// submitNo is matched with no key number set, like the submitNo and rpNo pair at the end
      	// of the class.
      	ByKey k1 = new ByKey();            
      	k1.addKey("submitNo",submitNo);
      	Where wh = new Where(k1);
      	SelectorOneTable s =new SelectorOneTable(TABLE,SCHEMA,wh);              	     
      	XTempList out = s.select();   

        return out;            
    }

  public utility.cfile.XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
    ByKey key = new ByKey();              
    key.addKey("tempPolicyNo",tempPolicyNo);
		// Key number 1 goes with tempPolicyNo, and the range lookup below sets 1 on both of its
		// keys.
		key.setKeyNumber(1);
    Where w = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);          
    XTempList out = sel.select();
    out.addKey( new String[] { "tempPolicyNo" });
    return out;
  }

  public utility.cfile.XTempList selectBetweenTempPolicyNo( String sTempPolicyNo, 
                                                            String eTempPolicyNo ) throws Exception {
    // The start value goes in k1 and the end value in k2; Where receives them in that order, so
    // swapping the arguments swaps the two keys.
    ByKey k1 = new ByKey();              
    k1.addKey("tempPolicyNo",sTempPolicyNo);
		k1.setKeyNumber(1);
    ByKey k2 = new ByKey();              
    k2.addKey("tempPolicyNo",eTempPolicyNo);
		k2.setKeyNumber(1);
    Where w = new Where(k1,k2);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);          
    XTempList out = sel.select();
    out.addKey( new String[] { "tempPolicyNo" });
    return out;
  }

  public utility.cfile.XTempList selectBySysDate( String sysDate ) throws Exception
  {
    ByKey k1 = new ByKey();            
    k1.addKey("sysDate",sysDate);
    // Key number 2 is used for sysDate alone, distinct from 1 for tempPolicyNo and 3 for forBranch
    // and payDate.
    k1.setKeyNumber(2);
    Where w = new Where(k1);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey( new String[] { "sysDate" });
    return out;
  }

    public utility.cfile.XTempList selectByPayDate(
                                                 String forBranch,
                                                 String payDate)
        throws Exception {
        ByKey k=new ByKey();
        k.addKey("forBranch",forBranch);
        k.addKey("payDate",payDate);
        // forBranch precedes payDate in the key, and the returned list has no key columns
        // registered.
        k.setKeyNumber(3);
        Where wh = new Where(k);
        SelectorOneTable s =new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }    
    
	public utility.cfile.XTempList selectBySubmitNoRpNo(
								String submitNo,
								String rpNo)
		throws Exception {
			
		// rpNo is added after submitNo in one key, with no key number set.
		ByKey k1 = new ByKey();
		k1.addKey("submitNo",submitNo);
		k1.addKey("rpNo",rpNo);			
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out =s.select();
		return out;				
	}	  
}
