/*
 * Lists refund-main rows for a case type and refund date, returning each match as the byte image
 * of a DmrefundmainRecord. Recurring cases, whose type starts with 'R', are fetched by type alone
 * and then filtered on refund date, pay type and status. Other cases are fetched by type, channel
 * and pay type and filtered on refund date only.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmrefundmainRecord;

import manit.Mrecord;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;

import utility.cfile.XTempList;

public class RteDMRefundByCase extends MrteUsr {

	Mrecord rf;
	Mrecord ms;

	DAOInterface rfDAO;
	DAOInterface msDAO;

	public boolean paramOK(Object o) {
		if (o instanceof Vector)
			return true;
		return false;
	}

	/**
	 * param holds the case type, pay type, channel and refund date as Strings. type must be
	 * non-empty, since its first character is tested. An empty Vector comes back when nothing
	 * matches.
	 */
	public Object result(Object o) throws Exception {
		Vector param = (Vector) o;
		Vector data = new Vector();
		String type = (String) param.get(0);// case type
		String code = (String) param.get(1);// pay type
		String channel = (String) param.get(2);// channel
		String refDate = (String) param.get(3);

		rfDAO = new DmrefundmainDAO(user);
		msDAO = new DmmasterDAO(user);

		DmrefundmainBean bean = DmrefundmainBean.newInstance();
		// One record is reused for every match: each matched row's default fields are copied into
		// it and its bytes are taken at that moment.
		Record rs = DmrefundmainRecord.getRecord(bean);

		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();

		// R = Reccuring,N=New case
		// Reccoring
		if (type.charAt(0) == 'R') {
			XTempList list = selDmrefmain.selectByCase(type);
			for (boolean next = list.first(); next; next = list.next()) {
				// A row counts only if refundDate equals refDate exactly, payType equals code and
				// status does not start with '2'; an empty status would throw on charAt(0).
				if (refDate.equals(list.get("refundDate"))
						&& code.equals(list.get("payType")) && list.get("status").charAt(0) != '2') {
					// Set default fields into RS
					for (String field : list.getDefaultFields())
						rs.set(field, list.get(field));
					data.add(rs.getBytes());
				}
			}
		} else {
			// New Case
			XTempList list = selDmrefmain.selectByCase(type, channel,code);
			for (boolean next = list.first(); next; next = list.next()) {
				if (refDate.equals(list.get("refundDate"))) {
					
					for (String field : list.getDefaultFields())
						rs.set(field, list.get(field));
					data.add(rs.getBytes());
				}
			}

		}

		return data;

	}

}
