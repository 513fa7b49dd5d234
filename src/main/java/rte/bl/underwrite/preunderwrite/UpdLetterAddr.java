/*
 * Changes the two address lines of one letter by pool code and letter number, first in the
 * cunderwrite letter pool and then in the adc pool. Each update gets a bean of the record before
 * the change and one after, so the old bean must be taken before the set calls. A missing
 * cunderwrite record ends the call through exit, while a missing adc record is skipped.
 */
package rte.bl.underwrite.preunderwrite;

import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class UpdLetterAddr extends MrteUsr {
	private CunderwriteCenter cunderwriteCenter;
	private AdcCenter adcCenter;
	
	public boolean paramOK(Object input) {
		return CheckParam.checkStringArray(input, 4);
	}
	
	/**
	 * 
	 * @param	input				{poolCode, letterNo, address1, address2}
	 */
	@Override
	public Object result(Object input) throws Exception {
		String[] param = (String[])input;
		String poolCode = param[0];
		String letterNo = param[1];
		String address1 = param[2];
		String address2 = param[3];
		
		// Both data centers are created anew on every call and kept in fields only for its
		// duration.
		cunderwriteCenter = new CunderwriteCenter();
		adcCenter = new AdcCenter();
		
		Record letterpoolRecord = cunderwriteCenter.getLetterpoolRecordByLetterNo(user, poolCode, letterNo);
		if(letterpoolRecord == null) exit(M.stou("LetterPool Not Found"));
		LetterpoolBean letterpoolOldBean = LetterpoolRecord.getLetterpoolBean(letterpoolRecord);
		letterpoolRecord.set("address1", address1);
		letterpoolRecord.set("address2", address2);
		cunderwriteCenter.updateLetterpool(user, letterpoolOldBean, LetterpoolRecord.getLetterpoolBean(letterpoolRecord));
		
		Record letterpoolRecordAdc = adcCenter.getLetterpoolRecordByLetterNo(user, poolCode, letterNo);
		if(letterpoolRecordAdc != null) {
			layout.bean.adc.LetterpoolBean letterpoolOldBeanAdc = layout.bean.adc.LetterpoolRecord.getLetterpoolBean(letterpoolRecordAdc);
			letterpoolRecordAdc.set("address1", address1);
			letterpoolRecordAdc.set("address2", address2);
			adcCenter.updateLetterpool(user, letterpoolOldBeanAdc, layout.bean.adc.LetterpoolRecord.getLetterpoolBean(letterpoolRecordAdc));
		}

		return null;
	}
}
