/*
 * Collects DM salespeople and at most one phone row for each, chosen by the request type in
 * element 0: "0" by channel and operator code, "1" by id number, "2" by parent agent. Each matched
 * salesperson's bytes go into vSale, and searchPhone adds that person's first 10-character phone
 * to the vPhone field. The reply is {vSale, vPhone}, and an unknown type gets an empty Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;
import layout.bean.cunderwrite.DmtsrphoneBean;
import layout.bean.cunderwrite.DmtsrphoneRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrphoneCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrstructCunderwrite;

import utility.cfile.XTempList;

public class RteSendSMSTSR extends MrteUsr {
	
	public boolean paramOK(Object param) {
		if (param instanceof Vector ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Filled by searchPhone and not cleared by result, so a reused instance also returns earlier
	 * phones. Entries line up with vSale only when every salesperson has a 10-character number.
	 */
	Vector vPhone = new Vector();
	/**
	 * Set at the start of result, before any searchPhone call needs it.
	 */
	SelectDmtsrphoneCunderwrite selPhn;

	@Override
	public Object result(Object param) throws Exception {
		Vector vdata = (Vector) param;
		Vector vfile = new Vector();
		Vector vSale = new Vector();
		String type = (String) vdata.get(0);
		String agent = "";
		String idNo = "";
		String channelCode = "";
		String opCode= "";
		selPhn = new SelectDmtsrphoneCunderwrite();
		
		if ( type.equals("0") ) { // by channel code and operator code
			SelectDmsalenameCunderwrite selSale = new SelectDmsalenameCunderwrite();
			channelCode = (String) vdata.get(1);
			opCode = (String) vdata.get(2);
			XTempList xtSale = selSale.selectByChannelCode(channelCode.trim());
			
			for(boolean i = xtSale.first();i;i=xtSale.next()) {
				// The stored opCode is 2 characters wide, so it equals the trimmed request.
				if (xtSale.get("opCode").equals(opCode.trim())) {
					Record sn = xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
					vSale.add(sn.copy().getBytes());
					searchPhone(sn.get("idNo").trim());
				}	
			}
			vfile.add(vSale);
			vfile.add(vPhone);
			return vfile;
		} else if (type.equals("2")) { // agents under a parent agent
			CunderwriteCenter cunCenter = new CunderwriteCenter();
			SelectDmtsrstructCunderwrite selStc = new SelectDmtsrstructCunderwrite();
			// Each child agentCode is looked up in the salesname data, and agents with no row are
			// skipped.
			agent = (String) vdata.get(1);
			XTempList xtStc = selStc.selectByParentAgentCode(agent.trim());
			for (boolean i=xtStc.first();i;i=xtStc.next()) {
				Record sn = cunCenter.getDmsalenameRecordByAgent(user, xtStc.get("agentCode"));
				if ( sn != null) {
					vSale.add(sn.copy().getBytes());
					searchPhone(sn.get("idNo").trim());
				}
				
			}
			vfile.add(vSale);
			vfile.add(vPhone);
			return vfile;
		} else if (type.equals("1")) { // single salesperson by id number
			CunderwriteCenter cunCenter = new CunderwriteCenter();
			idNo = (String) vdata.get(1);
			System.out.println("idNo : "+idNo+"----");
			Record sn = cunCenter.getDmsalenameRecordByIdNo(user, idNo.trim());
			if ( sn != null) {
				
				vSale.add(sn.copy().getBytes());
				searchPhone(sn.get("idNo").trim());
			}
			vfile.add(vSale);
			vfile.add(vPhone);
		}
		
		// Reached after type "1", or with an empty Vector for any type other than "0", "1" or "2".
		return vfile;
	}
	
	/**
	 * Keeps at most one phone per id: the first row whose trimmed phoneNo is exactly 10
	 * characters. An id with no such row adds nothing.
	 */
	private void searchPhone(String idNo) throws Exception {
		XTempList xtPhn = selPhn.selectByIdNo(idNo);
		for (boolean j = xtPhn.first(); j; j = xtPhn.next()) {
			String phoneNo = xtPhn.get("phoneNo").trim();
			if (phoneNo.length() == 10) {
				Record ph = xtPhn.getRecord(DmtsrphoneRecord.getRecord(DmtsrphoneBean.newInstance()));
				vPhone.add(ph.copy().getBytes());
				break;
			}
		}
	}

}
