/*
 * Runs one select on the adc schema's pcldate table, using a Where over a ByKey that has no column
 * values and no key number added.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPcldateAdc
{
	private final String TABLE = "pcldate";
	private final String SCHEMA = "adc";
	public XTempList selectAll() throws Exception
	{
		return new SelectorOneTable(TABLE,SCHEMA, new Where( new ByKey() )).select();
	}
}
