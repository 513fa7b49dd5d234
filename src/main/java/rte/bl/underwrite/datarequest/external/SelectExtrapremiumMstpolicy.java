/*
 * Reads the mstpolicy extrapremium table in four ways: by policyNo, by policyNo with extraType, by
 * those two plus startYear, or with an empty key. The two narrower lookups index their result on
 * exactly the fields they searched. The policyNo-only and empty-key reads return the selector's
 * list unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExtrapremiumMstpolicy {

  private final String TABLE  = "extrapremium";
  private final String SCHEMA = "mstpolicy";

  public XTempList selectByPolicyNo(String policyNo)
      throws Exception {

    ByKey k = new ByKey();
    k.addKey("policyNo",policyNo);
    Where wh = new Where(k);
    return new SelectorOneTable(TABLE,SCHEMA,wh).select();
  }
  
  public XTempList selectByExtraType(String policyNo, String extraType)
  	throws Exception { 

			ByKey key = new ByKey();
			key.addKey("policyNo", policyNo);
			key.addKey("extraType", extraType);
			Where where = new Where(key);
			XTempList list = 
				new SelectorOneTable(TABLE, SCHEMA, where).select();
			
			/**
			 * Add Index to XTempList
			 */
			list.addKey(new String[] { "policyNo", "extraType" });
			return list;
	}	
  
  /**
   * This overload shares the name selectByPolicyNo with the one-argument form but adds extraType
   * and startYear. Its parameter startyear feeds the column startYear.
   */
  public XTempList selectByPolicyNo(String policyNo, String extraType, String startyear) 
	throws Exception {

		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("extraType", extraType);
		key.addKey("startYear", startyear);
		Where where = new Where(key);
		XTempList list = 
			new SelectorOneTable(TABLE, SCHEMA, where).select();
		
		/**
		 * Add Index to XTempList
		 */
		list.addKey(new String[] { "policyNo", "extraType","startYear" });
		return list;
	}	
  
  public XTempList selectAll() throws Exception {

    // No field is added, so the Where wraps an empty key.
    ByKey k = new ByKey();
    Where wh = new Where(k);
    XTempList list = 
    	new SelectorOneTable(TABLE, SCHEMA, wh).select();
    return list;
    }
}
