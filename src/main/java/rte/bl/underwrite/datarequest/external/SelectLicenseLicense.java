/*
 * Finds rows of table license in schema license by citizen ID on the default key number, or by
 * license number on key number 1. Neither method adds keys to the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectLicenseLicense {
	private final String TABLE = "license" ;
	private final String SCHEMA = "license";
	
	public XTempList selectByCitizenID(String citizenID) throws Exception{
		ByKey key = new ByKey();
		key.addKey("citizenID",citizenID);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList l = sel.select();
		return l;
	}
	
	public XTempList selectByLicenseNo (String licenseNo) throws Exception{
		ByKey key =new ByKey();
		key.addKey("licenseNo",licenseNo);
		key.setKeyNumber(1);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList l = sel.select();
		return l;
	}

}
