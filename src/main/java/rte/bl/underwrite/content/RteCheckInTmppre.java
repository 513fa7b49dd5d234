/*
 * Looks up the tmppreunderwrt record for an application number through CunderwriteCenter. It
 * returns that record as a bean, or null when none exists, and paramOK accepts only a String.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteCheckInTmppre extends MrteUsr {

	public RteCheckInTmppre() {
	}

	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	@Override
	public Object result(Object obj) throws Exception {
		System.out.println("------------ RteCheckInTmppre ------------");

		CunderwriteCenter w = new CunderwriteCenter();
		String appNo = (String) obj;

		// null when the application is not in tmppreunderwrt
		TmppreunderwrtBean tmp = null;
		// user is supplied by MrteUsr rather than passed in here.
		Record r = w.getTmppreunderwrtRecordByApplicationNo(user, appNo);
		if ( r != null ) tmp = TmppreunderwrtRecord.getTmppreunderwrtBean(r);

		return(tmp);
	}

}
