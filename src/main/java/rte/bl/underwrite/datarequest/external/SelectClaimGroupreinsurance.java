/*
 * Reads claim rows in the groupreinsurance schema for one yyyymm, or for one policy, person,
 * person type and effective date through key number 1, returning the selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClaimGroupreinsurance {
private final String TABLE = "claim";
private final String SCHEMA = "groupreinsurance";

public SelectClaimGroupreinsurance() {
}

public XTempList selectByYyyymm(String yyyymm)throws Exception{
	ByKey key = new ByKey();
	key.addKey("yyyymm",yyyymm);
	Where where = new Where(key);
	return new SelectorOneTable(TABLE,SCHEMA,where).select();
}
public XTempList selectByEffDate(String polno,
										String personid,
										String personType,String effDate)throws Exception{
	ByKey key = new ByKey();
	key.addKey("polno",polno);
	key.addKey("personid",personid);
	// This table's field is personType, while SelectCitizenidGlife searches on person_type.
	key.addKey("personType",personType);
	key.addKey("effDate",effDate);
	key.setKeyNumber(1);
	Where where = new Where(key);
	return new SelectorOneTable(TABLE,SCHEMA,where).select();
										
}//end selectByEffDate
}
