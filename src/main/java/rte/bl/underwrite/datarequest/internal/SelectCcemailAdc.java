/*
 * Fetches rows of the ccemail table in the adc schema that match both an id and a group value,
 * building the key, Where and selector inline and returning the selector's XTempList unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCcemailAdc
{
	private final String TABLE = "ccemail";
	private final String SCHEMA = "adc";

	public XTempList selectByGroup(String id,String group) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("id",id);
		k.addKey("group",group);

		return (new SelectorOneTable(TABLE,SCHEMA,new Where(k))).select();
	}
}
