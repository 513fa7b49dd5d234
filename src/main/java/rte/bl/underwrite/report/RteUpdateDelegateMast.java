/*
 * Rewrites the input and print dates on a policy's delegate record and saves the change through
 * POSData, passing both the old and the new bean.
 */
package rte.bl.underwrite.report;

import layout.bean.srvservice.DelegateBean;
import layout.bean.srvservice.DelegateRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.POSData;

public class RteUpdateDelegateMast extends MrteUsr {
    public boolean paramOK(Object param) {
        /*
         * param คือ String[] { policyNo, inputDate, printDate }
         */
        return CheckParam.checkStringArray(param, 3);
    }
	/**
	 * The old bean is taken before the two set calls and the new one after them, so
	 * updateDelegateTTTT receives the record in both states. If no record is found, an exception
	 * is thrown and nothing is updated.
	 */
	@Override
    public Object result(Object object) throws Exception {
        String[] param = (String[]) object;
        POSData posData = new POSData();
        Record poseTTTT = posData.getDelegateTTTTRecordByPolicyNo(user, "mast", "O", param[0]);
        if (poseTTTT == null) throw new Exception("not found!!!");
        DelegateBean oldBean = DelegateRecord.getDelegateBean(poseTTTT);
        poseTTTT.set("inputDate", param[1]);
        poseTTTT.set("printDate", param[2]);
        DelegateBean newBean = DelegateRecord.getDelegateBean(poseTTTT);
        posData.updateDelegateTTTT(user, "mast", oldBean, newBean);
        return "update ok!!!";
    }
}
