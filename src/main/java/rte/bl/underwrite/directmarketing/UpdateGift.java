/*
 * Copies every record of the dmdeliver table in the cunderwrite store into a table built under the
 * dmdeliver_new name, turning one record into four delivery rows. The constructor runs the copy as
 * soon as it is created, and main reports " End " and exits with status 0, or prints the exception
 * message and exits with status 1.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateGift {
	UpdateGift() throws Exception{
		String fName = "dmdeliver5311";
		readText(fName+"@cunderwrite");
	}
	
	public void readText( String fName) throws Exception {
		String y = "5311";
		// Rows are written through the single dmdeliverNew buffer, so each block below sets all
		// seven fields before its insert and overwrites what the previous block left.
		Mrecord dmdeliver = CFile.opens("dmdeliver"+y+"@cunderwrite");
		Mrecord dmdeliverNew = CFile.openbuild("dmdeliver_new"+y+"@cunderwrite");
		// each source record is split into four delivery rows (type 0..3)
		for (boolean st = dmdeliver.first(); st; st = dmdeliver.next()) {
			// Each type takes one pair of source dates: type 0 the pol dates, 1 the app dates, 2
			// the giftApp dates and 3 the gift dates, and seqNo is always 1 with rdNo, sendBy and
			// comment empty.
			dmdeliverNew.set("applicationNo",dmdeliver.get("applicationNo"));
			
			dmdeliverNew.set("type","0");//policyset
			dmdeliverNew.set("seqNo","1");
			dmdeliverNew.set("sendDate",dmdeliver.get("polSendDate"));
			dmdeliverNew.set("receiveDate",dmdeliver.get("polReceiveDate"));
			dmdeliverNew.set("rdNo","");
			dmdeliverNew.set("sendBy","");
			dmdeliverNew.set("comment","");
			dmdeliverNew.insert();
			
			dmdeliverNew.set("applicationNo",dmdeliver.get("applicationNo"));
			dmdeliverNew.set("type","1");
			dmdeliverNew.set("seqNo","1");
			dmdeliverNew.set("sendDate",dmdeliver.get("appSendDate"));
			dmdeliverNew.set("receiveDate",dmdeliver.get("appReceiveDate"));
			dmdeliverNew.set("rdNo","");
			dmdeliverNew.set("sendBy","");
			dmdeliverNew.set("comment","");
			dmdeliverNew.insert();
			
			dmdeliverNew.set("applicationNo",dmdeliver.get("applicationNo"));
			dmdeliverNew.set("type","2");//Gift
			dmdeliverNew.set("seqNo","1");
			dmdeliverNew.set("sendDate",dmdeliver.get("giftAppSDate"));
			dmdeliverNew.set("receiveDate",dmdeliver.get("giftAppRDate"));
			dmdeliverNew.set("rdNo","");
			dmdeliverNew.set("sendBy","");
			dmdeliverNew.set("comment","");
			dmdeliverNew.insert();
			
			dmdeliverNew.set("applicationNo",dmdeliver.get("applicationNo"));
			dmdeliverNew.set("type","3");//GiftSdate
			dmdeliverNew.set("seqNo","1");
			dmdeliverNew.set("sendDate",dmdeliver.get("giftSendDate"));
			dmdeliverNew.set("receiveDate",dmdeliver.get("giftReceiveDate"));
			dmdeliverNew.set("rdNo","");
			dmdeliverNew.set("sendBy","");
			dmdeliverNew.set("comment","");
			dmdeliverNew.insert();
		}
	}
	public static void main(String[] args) {
		try {
			new UpdateGift();
			System.out.println(" End ");
			System.exit(0);
		} catch (Exception ex) {
			System.out.println("Error : " + ex.getMessage());
			System.exit(1);
		} 
	}
}
