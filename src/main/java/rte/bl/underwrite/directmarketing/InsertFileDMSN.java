/*
 * Copies the channel-919 sales-name records from dmsalename_old into dmsalename, rebuilding each
 * agent code and skipping agents already present. The source is read through key 1, placed on the
 * first 919 entry, and walked until the channel changes, so that key must order records by channel
 * code. Any exception in the constructor reaches main, which prints the message and the stack
 * trace.
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;
import utility.support.DateInfo;

public class InsertFileDMSN {
	
	public static void main(String[] args) {
		try{
			new InsertFileDMSN();
		}catch(Exception e){
			System.out.println("Error :"+e.getMessage());
			e.printStackTrace();
		}
	}
	Mrecord so = Masic.opens("dmsalename_old@cunderwrite");
	Mrecord sn = Masic.opens("dmsalename@cunderwrite");

	InsertFileDMSN() throws Exception{

		String agentCode = "";
		String preNameT = "";
		so.start(1);
		boolean t = so.equal("919");
			while(t && so.get("channelCode").equals("919")){
			
				// Characters 1-3 and 4-6 of the old agent are joined with 00 between them, so
				// A123456 becomes 12300456; an agent shorter than seven characters throws.
				agentCode = so.get("agent").substring(1,4)+"00"+so.get("agent").substring(4,7);	
				if(!sn.equal(agentCode.trim())){
					// New rows get a prename code from Prename.getCode, opCode 1, 00000000 for the
					// status, training, start and end dates, and today's date as newDate; the
					// other personal fields are left blank.
					preNameT = Prename.getCode(so.get("preName").trim());

					sn.set("agent",agentCode.trim());
					sn.set("preName",preNameT);
					sn.set("firstName",so.get("firstName").trim());
					sn.set("lastName",so.get("lastName").trim());
					sn.set("nickName","");
					sn.set("prenameEng","");
					sn.set("firstNameEng","");
					sn.set("lastNameEng","");
					sn.set("licenseNo",so.get("licenseNo").trim());
					sn.set("lcEffectiveDate",so.get("lcEffectiveDate").trim());
					sn.set("lcExpiryDate",so.get("lcExpiryDate").trim());
					sn.set("channelCode",so.get("channelCode").trim());
					sn.set("opCode","1");
					sn.set("idNo",so.get("idNo").trim());
					sn.set("birthDate","");
					sn.set("religion","");
					sn.set("marriageStatus","");
					sn.set("blood","");
					sn.set("clothesSize","");
					sn.set("clothesType","");
					sn.set("educationType","");
					sn.set("educationData","");
					sn.set("university","");
					sn.set("status",so.get("status").trim());
					sn.set("statusDate","00000000");
					sn.set("remark",so.get("remark").trim());
					sn.set("trainDate","00000000");
					sn.set("startDate","00000000");
					sn.set("endDate","00000000");
					sn.set("newDate",DateInfo.sysDate());
					sn.set("haveLicense","");

					sn.insert();
				}

				t = so.next();
			}
	}
}
