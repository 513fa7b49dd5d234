/*
 * Reads a glife table named "endorsedetail" plus a yy suffix; for example, yy "65" reads
 * "endorsedetail65". Both lookups index their result on the same four fields, endorsno, personid,
 * person_type and seq. Lists from the broad endorsno search and from the exact four-field search
 * can therefore be accessed the same way.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
* <p>Description: Select ข้อมูลการปส.</p>
*/

public class SelectEndorsedetailYYGlife {

	private final String TABLE  =  "endorsedetail";
	private final String SCHEMA = "glife";
	
	/**
	 * Search By Endorsno
	 */
	public XTempList selectByEndorsno(String yy,
							   		  String endorsno) 
		throws Exception {

	      ByKey key = new ByKey();
	      key.addKey("endorsno", endorsno);
		  Where where = new Where(key);
		  XTempList list = 
		  	new SelectorOneTable(TABLE+yy, SCHEMA, where).select();
		  // Only endorsno is searched here. The three further index fields separate rows that
		  // share one endorsno.
		  list.addKey(new String[]{"endorsno","personid","person_type","seq"});
		  return list;
				
	}
	
	/**
	 * Search By SEQ
	 */
	public XTempList selectBySeq(String yy,
							   	 String endorsno, 
							     String personid, 
							     String personType, 
							     String seq)
		throws Exception {

	      // The parameter personType feeds the column person_type. The keys are added in the same
	      // order as the index fields below.
	      ByKey key = new ByKey();
	      key.addKey("endorsno", endorsno);
	      key.addKey("personid", personid);
	      key.addKey("person_type", personType);
	      key.addKey("seq", seq);
		  Where where = new Where(key);
		  XTempList list = 
		  	new SelectorOneTable(TABLE+yy, SCHEMA, where).select();
		  list.addKey(new String[]{"endorsno","personid","person_type","seq"});
		  return list;
				
	}
}
