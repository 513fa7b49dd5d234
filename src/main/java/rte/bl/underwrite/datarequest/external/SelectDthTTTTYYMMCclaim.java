/*
 * Reads cclaim tables named "dth"+typepol+yymm with no separator. One method uses an empty key.
 * The other builds two keys that pair one policyNo with a start receiveDate and an end
 * receiveDate. Both build the table name the same way, so the two suffix arguments must match the
 * target table.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDthTTTTYYMMCclaim {

	private final String TABLE = "dth";	
	private final String SCHEMA = "cclaim";
	
	public XTempList selectAll (String typepol
								,String yymm) throws Exception
	{
		
		// No field is added, so the Where wraps an empty key.
		ByKey key01 = new ByKey();
		
		Where wh01 = new Where(key01);
		SelectorOneTable sel01 =
			new SelectorOneTable(TABLE+typepol+yymm, SCHEMA, wh01);
		XTempList out01 = sel01.select();

		return out01;
	
	}
	
	public XTempList selectByPolicyNoBetweenReceiveDate(String typepol,
					 				  					String yymm,
					 				  					String policyNo,
					 				  					String stReceiveDate,
					 				  					String edReceiveDate)
					throws Exception {
		      // Both keys repeat the same policyNo, added first, and differ only in receiveDate.
		      ByKey ky1 = new ByKey();
		      ky1.addKey("policyNo",policyNo);
		      ky1.addKey("receiveDate",stReceiveDate);
		      ByKey ky2 = new ByKey();
			  ky2.addKey("policyNo",policyNo);
			  ky2.addKey("receiveDate",edReceiveDate);
			  Where wh = new Where(ky1, ky2);
		      return new SelectorOneTable(TABLE+typepol+yymm, SCHEMA, wh).select();
	}
}
