/*
 * Reads the chgorder table in schema cclaim by sectionCode and orderNo, putting both columns into
 * one ByKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class selectChgorderCclaim {
private final String TABLE = "chgorder";
private final String SCHEMA = "cclaim";
    public selectChgorderCclaim() {
    }

	public XTempList selectByNewsection(String sectionCode,String orderNo)throws Exception{
		ByKey k=new ByKey();
		k.addKey("sectionCode",sectionCode);
		k.addKey("orderNo",orderNo);
		// The Where is built inline, and the list is returned without addKey or setKeyNumber.
		return new SelectorOneTable(TABLE,SCHEMA, new Where(k)).select();
	}
}
