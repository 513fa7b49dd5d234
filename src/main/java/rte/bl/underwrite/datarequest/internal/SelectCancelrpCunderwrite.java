/*
 * Fetches rows of the cancelrp table in the cunderwrite schema, either by an exact regionCode,
 * cancelDate and policyNo match or within one region for two cancel dates. Both methods tag the
 * returned XTempList with the same three field names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCancelrpCunderwrite
{
	private final String TABLE = "cancelrp";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByRegionCodeCancelDatepolicyNo(String regionCode,String cancelDate,String policyNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("regionCode",regionCode);
		key.addKey("cancelDate",cancelDate);
		key.addKey("policyNo",policyNo);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
		XTempList out = sel.select();
		out.addKey(new String[] {"regionCode","cancelDate","policyNo"});
		return out;
	}

	public XTempList selectByRegionCodeBetweenCancelDate(String regionCode,String cancelDate1,String cancelDate2) throws Exception
	{
		// Both keys repeat the same regionCode, so only cancelDate differs between the two keys
		// handed to the two-key Where.
		ByKey key1 = new ByKey();
		key1.addKey("regionCode",regionCode);
		key1.addKey("cancelDate",cancelDate1);

		ByKey key2 = new ByKey();
		key2.addKey("regionCode",regionCode);
		key2.addKey("cancelDate",cancelDate2);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key1,key2));
		XTempList out = sel.select();
		// policyNo is among the result keys although the search uses only regionCode and
		// cancelDate, so this output is keyed the same way as the exact lookup.
		out.addKey(new String[] {"regionCode","cancelDate","policyNo"});
		return out;
	}
}
