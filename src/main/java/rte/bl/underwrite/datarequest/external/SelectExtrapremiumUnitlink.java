/*
 * Reads the unitlink extrapremium table by policyNo and extraType, then indexes the result on
 * those two fields plus startYear.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExtrapremiumUnitlink {

  private final String TABLE  = "extrapremium";
  private final String SCHEMA = "unitlink";

  public XTempList selectByExtraType(String policyNo, String extraType)
  	throws Exception { 

			// startYear is indexed but not searched, so in the index it separates rows that share
			// policyNo and extraType.
			ByKey key = new ByKey();
			key.addKey("policyNo", policyNo);
			key.addKey("extraType", extraType);
			Where where = new Where(key);
			XTempList list = 
				new SelectorOneTable(TABLE, SCHEMA, where).select();
			
			/**
			 * Add Index to XTempList
			 */
			list.addKey(new String[] { "policyNo", "extraType","startYear" });
			return list;
	}	
  
}
