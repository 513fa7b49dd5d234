/*
 * Reads rows from a nbtmppol table in schema cbranch whose branch lies between two given values. A
 * start key and an end key on branch form the Where, and the list is keyed on branch.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbtmppolTCbranch {
	private final String TABLE = "nbtmppol";
	private final String SCHEMA = "cbranch";

	public XTempList selectBetweenBranch (String type,String startBranch, String endBranch ) throws Exception{

		ByKey key = new ByKey();
		key.addKey("branch", startBranch);

		ByKey keyE = new ByKey();
		keyE.addKey("branch", endBranch);

		Where where = new Where(key,keyE);

		// type is appended with no separator, so a type of T reads from the table nbtmppolT.
		SelectorOneTable s = new SelectorOneTable(TABLE + type , SCHEMA, where);

		XTempList tempList = s.select();
		tempList.addKey(new String[]{"branch"});

		return tempList;
	}


}
