/*
 * Reads citizenid rows in the glife schema for one policy, person and person type, then gives the
 * returned list two keys.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCitizenidGlife {
private final String TABLE = "citizenid";
private final String SCHEMA = "glife";

public SelectCitizenidGlife() {
}
public XTempList selectByPerson_type(String polno,String personid, String personType)throws Exception{
	ByKey key = new ByKey();
	key.addKey("polno",polno);
	key.addKey("personid",personid);
	// The field is named person_type even though the argument is personType.
	key.addKey("person_type",personType);
	Where where = new Where(key);
	XTempList list = new SelectorOneTable(TABLE,SCHEMA,where).select();
	// The first key repeats the three search fields; the next addKey call adds referenceID as a
	// second key.
	list.addKey(new String[]{"polno","personid","person_type"});
	list.addKey(new String[]{"referenceID"});
	return list;
}
}
