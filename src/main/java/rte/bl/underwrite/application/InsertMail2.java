/*
 * Resets the nofreelook row for one application through CunderwriteCenter: any existing row is
 * deleted, then a fresh one with reason S is inserted unless the string ends in X. The first 4
 * characters are yymm and the rest the application number, so main's 7777898081327 gives 7777 and
 * 898081327.
 */
package rte.bl.underwrite.application;

import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.NofreelookRecord;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class InsertMail2 extends MrteUsr{

public InsertMail2(){
	super();
}


public boolean paramOK(Object p) {
	return (p instanceof String); 
}


public static void main(String[] arg) throws Exception {
	new InsertMail2().result("7777898081327");

}


@Override
public Object result(Object param) throws Exception {
	CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();	
	String appyymm = param.toString();
	NofreelookBean ro = NofreelookRecord.getNofreelookBean(cunderwriteCenter.getNofreelookRecordByApplicationNo(user,
		appyymm.substring(0, 4), appyymm.endsWith("X") ? appyymm.substring(4, appyymm.length() - 1) : appyymm.substring(4)));
	// Deleting before inserting keeps one row per application and resets its reason to S.
	if(ro != null) {
		cunderwriteCenter.deleteNofreelook(user,ro.getYymm(),ro.getApplicationNo());
	}
	// A trailing "X" means delete only; the X is dropped from the application number
	// passed to the lookup.
	if(appyymm.endsWith("X")) 
		return Boolean.TRUE;	
	NofreelookBean m = NofreelookBean.newInstance();

	m.setYymm(appyymm.substring(0, 4));
	m.setApplicationNo(appyymm.substring(4));
	m.setReason("S");
	cunderwriteCenter.insertNofreelook(user,m);

	return Boolean.TRUE;
	
}
}
