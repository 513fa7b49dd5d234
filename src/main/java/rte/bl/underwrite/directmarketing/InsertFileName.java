/*
 * Copies every record of dmsalename_old into dmsalename, with no channel filter and no check for
 * an agent that already exists. Values are copied untrimmed, preName and opCode are blank, and
 * statusDate is carried over.
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

public class InsertFileName {
	
	public static void main(String[] args) {
		new InsertFileName();
	}

	InsertFileName(){
		Mrecord so = Masic.opens("dmsalename_old@cunderwrite");
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");
	
		for(boolean i = so.first(); i; i = so.next()){
		
			// The new agent is characters 1-3 and 4-6 of the old one with 00 between them. An
			// agent shorter than seven characters throws an exception that nothing catches, so
			// main ends with the earlier rows already inserted.
			sn.set("agent",so.get("agent").substring(1,4)+"00"+so.get("agent").substring(4,7));	
			sn.set("preName","");
			sn.set("firstName",so.get("firstName"));
			sn.set("lastName",so.get("lastName"));
			sn.set("nickName","");
			sn.set("prenameEng","");
			sn.set("firstNameEng","");
			sn.set("lastNameEng","");
			sn.set("licenseNo",so.get("licenseNo"));
			sn.set("lcEffectiveDate",so.get("lcEffectiveDate"));
			sn.set("lcExpiryDate",so.get("lcExpiryDate"));
			sn.set("channelCode",so.get("channelCode"));
			sn.set("opCode","");
			sn.set("idNo",so.get("idNo"));
			sn.set("birthDate","");
			sn.set("religion","");
			sn.set("marriageStatus","");
			sn.set("blood","");
			sn.set("clothesSize","");
			sn.set("educationType","");
			sn.set("educationData","");
			sn.set("university","");
			sn.set("status",so.get("status"));
			sn.set("statusDate",so.get("statusDate"));
			sn.set("remark",so.get("remark"));
			sn.insert();
		}
	}
}
