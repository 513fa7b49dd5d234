/*
 * Gathers an application's underwriting details for one yymm period into a positional Vector and
 * passes it to either the review-and-wait or the recheck process. result unpacks a three-element
 * parameter array (Boolean flag, yymm, application number) and calls updateHistory. updateHistory
 * reads the application record, an optional hkbn reply record, name and hdpd lists, and two
 * address records, appending their values in a fixed order. The application record must exist, and
 * every optional source appends a placeholder when absent, so the Vector always ends with 17
 * elements.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.preunderwrite.ReCheckApplication;
import rte.bl.underwrite.preunderwrite.ReviewAndWaitApp;

import utility.address.AddressCode;
import utility.cfile.XTempList;

public class UpdateHistory extends MrteUsr{

	private CunderwriteCenter cunderwriteCenter;
	public boolean paramOK(Object param){
		// Accepts only an object array of three elements, matching the Boolean flag, yymm and
		// application number that result casts.
		return CheckParam.checkObjectArray(param,3);
	}
	public static void main(String args[]){
		try{
			new UpdateHistory().updateHistory(true,"6010","R79002588");
		}catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	}

	public Object result(Object param)throws Exception{
		Object[] os = (Object[])param;
		// Element 0 must be a Boolean or the cast fails; the other two are read through toString.
		updateHistory(((Boolean)os[0]).booleanValue(),os[1].toString(),os[2].toString());
		return null;
	}

	public void updateHistory(boolean reviewAndWait,String yymm,String applicationNo)throws Exception{
	System.out.println("Upd His 1");
		Vector vector = new Vector();
		// Keeps its initial value unless an hkbn reply record is found, and is appended near the
		// end after the hdpd list.
		String hkbnIdNo = "N"+M.clears('0',12);
		cunderwriteCenter = new CunderwriteCenter();
		Record applnYYMMRecord = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user,yymm,applicationNo);
		// Without the application record nothing is built, and error code 9 is raised.
		if(applnYYMMRecord==null)throw new RteException(M.stou("ไม่พบคำขอ UpdateHistory "),9);
		System.out.println("Upd His 2");
		// Index 0; the consumers read the Vector by position, so the order of every addElement
		// below must be kept.
		vector.addElement(applicationNo);
// 1 application
		vector.addElement(applnYYMMRecord.get("firstName"));
		vector.addElement(applnYYMMRecord.get("lastName"));
		vector.addElement(applnYYMMRecord.get("birthDate"));
		vector.addElement(applnYYMMRecord.get("idNo"));
		vector.addElement(applnYYMMRecord.get("planCode"));
		vector.addElement(applnYYMMRecord.get("lifeSum"));
		vector.addElement(applnYYMMRecord.get("medical"));
// 2 hkbnReply
		Record hkbnReplyRecord = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user,yymm,applicationNo);
		if(hkbnReplyRecord!=null){
			vector.addElement(hkbnReplyRecord.get("firstName"));
			vector.addElement(hkbnReplyRecord.get("lastName"));
			hkbnIdNo = hkbnReplyRecord.get("idNo");
		}else{
			// Two empty strings hold indexes 8 and 9 so that later entries do not shift.
			vector.addElement("");
			vector.addElement("");
		}

// 3 familyHistory
		Vector familyHistoryVector = new Vector();
		XTempList familyHistoryList = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm,applicationNo);
		for(boolean more=familyHistoryList.first();more;more=familyHistoryList.next()){
			// Each entry is a first and last name pair; an empty list still adds an empty Vector
			// at index 10.
			familyHistoryVector.addElement(new String[]{familyHistoryList.get("firstName"),familyHistoryList.get("lastName")});
		}
	System.out.println("Upd His 3");
		vector.addElement(familyHistoryVector);
// 4 provinceI1
		String province = "";
		Record adrIRecord1 = cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,applicationNo,"I","1");
		if(adrIRecord1!=null){
			System.out.println("a = "+adrIRecord1.get("tumbon"));
			province = AddressCode.tambonToProvince(adrIRecord1.get("tumbon"));
			System.out.println("A2 = "+(province==null));
			// Province goes to index 11, and a null from tambonToProvince is appended as is.
			vector.addElement(province);
		}else{
			vector.addElement("");
		}
	System.out.println("Upd His 4");
// 5 provinceI2
		Record adrIRecord2 = cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,applicationNo,"I","2");
		if(adrIRecord2!=null){
			System.out.println("b = "+adrIRecord2.get("tumbon"));
			// province is reused from the first address, but only this freshly derived value is
			// appended, at index 12.
			province = AddressCode.tambonToProvince(adrIRecord2.get("tumbon"));
			System.out.println("B2 = "+(province==null));
			vector.addElement(province);
		}else{
			vector.addElement("");
		}
// 6 insureAge
		vector.addElement(applnYYMMRecord.get("insureAge"));
// 7 hdpd
System.out.println("Upd His 8");
		Vector hdpd = new Vector();
		XTempList hdpdList = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm,applicationNo);
		for(boolean more=hdpdList.first();more;more=hdpdList.next()){
			// Each entry is a six-element array: first name, last name, sequence, type, idNo,
			// birth date.
			hdpd.addElement(new String[]{hdpdList.get("firstName"),hdpdList.get("lastName"),hdpdList.get("sequence"),hdpdList.get("type"),hdpdList.get("idNo"),hdpdList.get("birthDate")});
		}
		vector.addElement(hdpd);
		// Index 15 follows the hdpd Vector at 14, and tempRpNo takes index 16.
		vector.addElement(hkbnIdNo);

// 8 replaceRpNo
		vector.addElement(applnYYMMRecord.get("tempRpNo"));

	System.out.println("Upd His 9 >> "+reviewAndWait);
		// Both processes receive the same yymm, application number and Vector; the flag alone
		// picks the target.
		if(reviewAndWait){
			System.out.println("Upd His 9.1");
			new ReviewAndWaitApp().reviewAndWaitApp(yymm,applicationNo,vector);
		}else{
			System.out.println("Upd His 9.2");
			new ReCheckApplication().startForReCheck(yymm,applicationNo,vector);
		}

	System.out.println("Upd His 10");

	}

}
