/*
 * Returns every scdsa row of the salesco schema.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScdsaSalesco {
	public	final String	TABLE		=	"scdsa";
	public	final String	SCHEMA	=	"salesco";

//	-------------------------------------------------------------
//	get all
//	-------------------------------------------------------------
	public XTempList selectAll() throws Exception{
		// An empty ByKey gives a Where with no key fields, which is how this class asks the
		// selector for the whole table.
		return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey())).select();
	}
}
