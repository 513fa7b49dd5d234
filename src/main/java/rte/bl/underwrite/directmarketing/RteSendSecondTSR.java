/*
 * Serves a direct-marketing sale-name request passed as a Vector: element 0 is a channel code and
 * element 1 a type flag of "1" or "2". The code "000" reads every sale-name row. A code that is
 * neither "000" nor four characters long reads only that channel's rows. Both of these return the
 * bytes of the rows whose status is "F" for type "1" or "X" for type "2". A four-character code
 * instead changes the status of rows found by id number to "N" or "C" and returns just "1".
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

public class RteSendSecondTSR extends MrteUsr {
	public boolean paramOK(Object param) {
		if (param instanceof Vector) {
			return true;
		}
		return false;
	}

	/**
	 * Sample run with channel "921" and type "2". Being three characters and not "000", it takes
	 * the channel-filtered read, so the String[] at index 2 is never read.
	 */
	public static void main(String args[]) {
		RteSendSecondTSR rte = new RteSendSecondTSR();
	      Vector params = new Vector();
	      params.add("921");
	      params.add("2");
	      String[] name = new String[]{"","","1234567890123"};
	      params.add(name);

	      Result res = rte.execute(UserInfo.getInstance(), params);

	      System.out.println("-- status = "+res.status());
	}
	
	@Override
	public Object result(Object input) throws Exception {
		Vector vdata = new Vector();
		Vector vfile = (Vector) input;
		
		String ChannelCode = ((String) vfile.get(0)).trim();
		String typeFile = ((String) vfile.get(1)).trim();
		
		if (ChannelCode.equals("000")) {
			// find by type File
			SelectDmsalenameCunderwrite selSale = new SelectDmsalenameCunderwrite();
			XTempList xtSale = selSale.selectAll();
			if (typeFile.equals("1")) {
				for (boolean i = xtSale.first(); i; i = xtSale.next()) {
					if (xtSale.get("status").trim().compareTo("F") == 0) {
						// The current row is read into a blank sale-name layout and copied before
						// its bytes are taken, so the result holds raw record bytes, not Record
						// objects.
						Record sn = xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
						vdata.add(sn.copy().getBytes());
					}
				}
			} else if (typeFile.equals("2")) {
				for (boolean i = xtSale.first(); i; i = xtSale.next()) {
					if (xtSale.get("status").trim().compareTo("X") == 0) {
						Record sn = xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
						vdata.add(sn.copy().getBytes());
					}
				}
			}

        } else if (ChannelCode.length() == 4) {
			// Every element from index 2 on must be a String[] with at least three entries; its
			// third entry, trimmed, is the id number looked up. An id with no row is skipped
			// without error.
			CunderwriteCenter cunCenter = new CunderwriteCenter();
			if (typeFile.equals("1")) {
				for (int x = 2; x < vfile.size(); x++) {
					String[] idNo = (String[]) vfile.get(x);
					DmsalenameBean bean = cunCenter.getDmsalenameByIdNo(user, idNo[2].trim());
					if (bean != null) {
						Record sn = DmsalenameRecord.getRecord(bean);
						// Type "1" sets status "N" and type "2" below sets "C". The update gets
						// the bean as read and a new bean rebuilt from the edited record.
						sn.set("status", "N");
						cunCenter.updateDmsalename(user, bean, DmsalenameRecord.getDmsalenameBean(sn));
					}
				}
			} else if (typeFile.equals("2")) {
				for (int x = 2; x < vfile.size(); x++) {
					String[] idNo = (String[]) vfile.get(x);
					DmsalenameBean bean = cunCenter.getDmsalenameByIdNo(user, idNo[2].trim());
					if (bean != null) {
						Record sn = DmsalenameRecord.getRecord(bean);
						sn.set("status", "C");
						cunCenter.updateDmsalename(user, bean, DmsalenameRecord.getDmsalenameBean(sn));
					}
				}
			}

			// Added once after the loop, however many rows matched, so this branch returns exactly
			// one element, "1", even for an unknown type flag.
			vdata.add("1");          
		} else {
			// Any other code is used as a channel filter, with the same status selection as the
			// "000" branch. An unknown type flag yields an empty Vector.
			SelectDmsalenameCunderwrite selSale = new SelectDmsalenameCunderwrite();
			XTempList xtSale = selSale.selectByChannelCode(ChannelCode);
			if (typeFile.equals("1")) {
				for (boolean i = xtSale.first(); i; i = xtSale.next()) {
					if (xtSale.get("status").trim().compareTo("F") == 0) {
						Record sn = xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
						vdata.add(sn.copy().getBytes());
					}
				}
			} else if (typeFile.equals("2")) {
				for (boolean i = xtSale.first(); i; i = xtSale.next()) {
					if (xtSale.get("status").trim().compareTo("X") == 0) {
						Record sn = xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
						vdata.add(sn.copy().getBytes());
					}
				}
			}
		}
		System.out.println("-- vdata size = "+vdata.size());
		return vdata;
	}
}
