/*
 * Reads the unwconclude table in schema glife for rows matching one hcno value. It builds a ByKey,
 * wraps it in a Where and runs a SelectorOneTable, then keys the result list before returning it.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnwconcludeGlife {
	private final String TABLE = "unwconclude";
	private final String SCHEMA = "glife";
	public SelectUnwconcludeGlife(){
	}
	public XTempList selectByHcno(String hcno)throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("hcno",hcno);
		Where where = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList list = sel.select();                             
		// The list is keyed on hcno and flag, although only hcno is used in the filter.
		list.addKey(new String[]{"hcno","flag"});                                                                               
		return list;
	}
}
