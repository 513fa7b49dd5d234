/*
 * Reads duppolicyrjdocument rows in schema cunderwrite whose registerNo matches the argument, then
 * calls addKey with message on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyrjdocumentCunderwrite{

	public SelectDuppolicyrjdocumentCunderwrite(){
		super();
	}

	public XTempList selectByRegisterNo(String tabian) throws Exception {
		ByKey key = new ByKey();
		// The tabian parameter is the value bound to the registerNo field, and nothing here
		// catches the Exception from select().
		key.addKey("registerNo" , tabian);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicyrjdocument" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"message"});
		return out;
	}
}
