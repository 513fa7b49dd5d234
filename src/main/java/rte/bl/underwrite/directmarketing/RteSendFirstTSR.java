/*
 * Handles a Vector request whose first element is a channel code, and either lists or updates DM
 * salesperson rows. Code "000" returns every row with status W. A 4-character code marks each
 * listed salesperson as status F. Any other code returns the W rows of that channel. Listed rows
 * come back as byte arrays in a Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;

import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;

public class RteSendFirstTSR extends MrteUsr {
	
	
	public boolean paramOK(Object param) {
		if (param instanceof Vector ) {
			return true;
		}
		return false;
	}

	public static void main(String[] args) {
	
		RteSendFirstTSR rte = new RteSendFirstTSR();
		Vector v =  new Vector();
		v.add("000");
		
		Result res = rte.execute(UserInfo.getInstance(), v);
		System.out.println("-- status = "+res.status());
	}

	@Override
	public Object result(Object param) throws Exception {
		Vector vdata  =new Vector();
		Vector vfile = (Vector) param;
		// The code is trimmed before the tests, so " 000 " also selects all rows.
		String channelCode = ((String)vfile.get(0)).trim();
		System.out.println("-- channelCode = "+channelCode);
		if ( channelCode.equals("000")) {
			
			SelectDmsalenameCunderwrite selSale = new SelectDmsalenameCunderwrite();
			XTempList xtSale = selSale.selectAll();
			for (boolean i=xtSale.first();i;i=xtSale.next()) {
				
				if (xtSale.get("status").trim().compareTo("W")==0) {
					// The row is read onto a fresh Dmsalename layout, and the bytes of its copy
					// are stored.
					Record sn = xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
					vdata.add(sn.copy().getBytes());
				}
			}
			
		} else if ( channelCode.length() == 4) {
			
			CunderwriteCenter cunCenter = new CunderwriteCenter();
			// Elements after the first are String[] with the id number at index 2. Ids with no row
			// are skipped, and the reply is always a single "1".
			for (int x=1;x < vfile.size();x++) {
				String[] idNo =(String[]) vfile.get(x);
				DmsalenameBean bean = cunCenter.getDmsalenameByIdNo(user, idNo[2].trim());
				if ( bean != null) {
					Record sn = DmsalenameRecord.getRecord(bean);
					// Only the status changes. The old bean is passed together with the rebuilt
					// one to updateDmsalename.
					sn.set("status", "F");
					cunCenter.updateDmsalename(user, bean, DmsalenameRecord.getDmsalenameBean(sn));
				}
			}
			vdata.add("1");
			
		} else {
			
			SelectDmsalenameCunderwrite selSale = new SelectDmsalenameCunderwrite();
			XTempList xtSale = selSale.selectByChannelCode(channelCode);
			for (boolean i=xtSale.first();i;i=xtSale.next()) {
				
				if (xtSale.get("status").trim().compareTo("W")==0) {
					Record sn = xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
					vdata.add(sn.copy().getBytes());
				}
			}
		}
		System.out.println("-- vdata = "+vdata.size());
		return vdata;
	}

}
