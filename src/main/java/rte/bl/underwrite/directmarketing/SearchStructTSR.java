/*
 * Returns the stored structure rows for one channel and operator as raw record bytes. It reads the
 * current structure file when the requested month is the current one, and the month-specific file
 * otherwise.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmtsrstructBean;
import layout.bean.cunderwrite.DmtsrstructRecord;
import layout.bean.cunderwrite.DmtsrstructYYMMBean;
import layout.bean.cunderwrite.DmtsrstructYYMMRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrstructCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrstructYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchStructTSR extends MrteUsr {

	/**
	 * Rejects anything that is not a Vector; the element types are only checked by the casts in
	 * result.
	 */
	public boolean paramOK(Object o){
		System.out.println("CHK ParamOK");
		if(o instanceof Vector == false)
			return false;
		else
			return true;
	}
	/**
	 * The Vector must hold channelCode, opCode and YYMM at positions 0 to 2. YYMM is matched
	 * against characters 2 to 5 of the system date, so "25600315" gives "6003". When no rows
	 * match, an empty Vector is returned.
	 */
	public Object result(Object o) throws Exception{
		Vector vdata = (Vector)o;
		Vector vfile = new Vector();
		String channelCode = (String)vdata.get(0);
		String opCode = (String)vdata.get(1);
		String YYMM = (String)vdata.get(2);
		String today = DateInfo.sysDate().substring(2,6);
		SelectDmtsrstructCunderwrite selStr = new SelectDmtsrstructCunderwrite();
		SelectDmtsrstructYYMMCunderwrite selStryymm = new SelectDmtsrstructYYMMCunderwrite();
		XTempList xtmpStr;
		
		boolean hasRow;
		if(YYMM.equals(today)){
			xtmpStr = selStr.selectByOpCode(channelCode, opCode);
			for(hasRow = xtmpStr.first();hasRow;hasRow = xtmpStr.next()){
				Record recStr = xtmpStr.getRecord(DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance()));
				// Each row is copied before its bytes are taken, so the stored bytes belong to
				// their own record.
				vfile.add(recStr.copy().getBytes());
			}
			return vfile;
		}
		xtmpStr = selStryymm.selectByOpCode(YYMM, channelCode, opCode);
		for(hasRow = xtmpStr.first();hasRow;hasRow = xtmpStr.next()){
			Record recStr = xtmpStr.getRecord(DmtsrstructYYMMRecord.getRecord(DmtsrstructYYMMBean.newInstance()));
			vfile.add(recStr.copy().getBytes());
		}
		return vfile;
		
	}
}
