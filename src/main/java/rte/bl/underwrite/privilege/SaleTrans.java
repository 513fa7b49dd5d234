/*
 * Records and reads the action history of privilege sales in privilege_salestrans, one row per
 * action. Each row is stamped with the system date, the system time and the user ID given to the
 * constructor. Each public action method calls insertTrans with its own PV.STRAN_ type code. The
 * readers scan from great(salesID) while the rows keep the same salesID.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.Privilege;

public class SaleTrans{
	/**
	 * All methods share the cursor tran, and the readers leave it where their scan stopped.
	 */
	Mrecord tran;
	Privilege PV;
	String userID;
	
	public SaleTrans(String uID)throws Exception{
		userID = uID;
		PV = new Privilege();
		tran = CFile.opens("cunderwrite", "privilege_salestrans");
	}
	
	/** คืนวันที่ของรายการล่าสุดที่ตรงกับสถานะ A หรือ Q, ถ้าไม่พบคืน 00000000 */
	public String tmcDate(String salesID, String status){
		String date = "00000000";
		if(status.compareTo("A")!=0 && status.compareTo("Q")!=0)
			return date;
			
		// Every row for the salesID is scanned and each matching row overwrites date, so the last
		// match in index order wins. Status A matches type 10, and Q matches 01 or 06.
		boolean found = tran.great(salesID);
		while(found && tran.get("salesID").compareTo(salesID)==0){
			String type = tran.get("transTypeID");
			
			if(status.compareTo("A")==0){
				if(type.compareTo("10")==0)
					date = tran.get("transDate");
				
			}else if(status.compareTo("Q")==0){
				if(type.compareTo("01")==0 ||
					type.compareTo("06")==0)
					date = tran.get("transDate");
					
			}
			
			found=tran.next();
		}
		return date;
	}
	
	/** ถ้าไม่มี โอน src return null, มีโอน return array ของ salesTrans */
	public Record[] getTrans(String code){
		Vector vec = new Vector();
		boolean found = tran.great(code);
		while(found && tran.get("salesID").compareTo(code)==0){
			vec.add(tran.copy());
			found=tran.next();
		}
		
		// No rows give null rather than an empty array.
		if(vec.isEmpty())return null;
		Record[] trans = new Record[vec.size()];
		for(int i=0; i<trans.length; i++)
			trans[i] = (Record)vec.get(i);
		
		return trans;
	}
	
	private String date(){
		return DateInfo.sysDate();
		}

	private String time(){
		return DateInfo.unformatTime(DateInfo.sysTime(6));
		}	
	
	public void importTMC(String salesID, String txt){
		insertTrans(salesID, PV.STRAN_TMC, txt);
		}
	
	public void millionCase(String salesID, String txt){
		insertTrans(salesID, PV.STRAN_MIL, txt);
		}
	
	public void updatePositionG(String salesID, String txt){
		insertTrans(salesID, PV.STRAN_G, txt);
	}
	
	public void manual(String salesID, String txt){
		insertTrans(salesID, PV.STRAN_MAN, txt);
	}
	
	public void blacklist(String salesID, String txt){
		insertTrans(salesID, PV.STRAN_BLK, txt);
	}
	
	public void approve(String salesID, String txt){
		insertTrans(salesID, PV.STRAN_APV, txt);
	}
	
	public void cancel(String salesID, String txt){
		insertTrans(salesID, PV.STRAN_REF, txt);
	}
	
	/** Insert รายการโอน transfer from master and status for salesID */
	public void insertTrans(String sID, String tType, String details){
		// Fills the whole buffer with ' ' first, so no field from an earlier read carries into the
		// new row.
		tran.set(' ');
		tran.set("salesID", sID);
		tran.set("transDate", date());
		tran.set("transTime", time());
		tran.set("employeeID", userID);
		tran.set("transTypeID", tType);
		tran.set("transDetail", details);
		tran.insert();
	}
}
