/*
 * Reads rows from a voi table in schema cclaim by claimType and policyNo. The table name is built
 * from the type and yymm arguments, and the result is keyed on five columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectVoiTTTTYYMMCclaim {
private final String TABLE = "voi";
private final String SCHEMA = "cclaim";
    public SelectVoiTTTTYYMMCclaim() {
    }

	public XTempList selectByPolicyNo(String type,String yymm,String claimType , String policyNo)throws Exception{
		ByKey k1 = new ByKey();
   		k1.addKey("claimType",claimType);
   		k1.addKey("policyNo",policyNo);
		Where wh = new Where(k1);
		// The parts are joined with no separator, so type T and yymm YYMM give table voiTYYMM.
		// Passing them in the wrong order names a different table.
		SelectorOneTable sel = new SelectorOneTable(TABLE + type + yymm,SCHEMA,wh);
		XTempList out = sel.select();
		// accidentDate, receiveDate and riderType are list keys only and do not filter the rows.
		out.addKey(new String[]{"claimType","policyNo","accidentDate","receiveDate","riderType"});
        return out;
    }
}
