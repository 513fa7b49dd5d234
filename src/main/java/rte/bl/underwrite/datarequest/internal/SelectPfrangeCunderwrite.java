/*
 * Runs one select over the pfrange table of the cunderwrite schema, using a ByKey with no column
 * values and with key number 0 set explicitly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPfrangeCunderwrite 
	{
		private final String TABLE = "pfrange";
		private final String SCHEMA = "cunderwrite";

		public XTempList selectAll() throws Exception
		{
			ByKey key = new ByKey();
			key.setKeyNumber(0);

			return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		}

	
}
