/*
 * A one-off conversion that walks month by month from yymm 4511. For each month it builds a new
 * dmdeliver file and fills it from the matching odmdeliver file when that file exists. Each old
 * record with a non-blank applicationNo is split into four new records of types 0 to 3, and each
 * type takes its send and receive dates from a different pair of old fields. The single newRec
 * buffer is reused for all four inserts, so every field is set again each time. An exception in
 * any month stops the run for all later months without printing the success line.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class Reformat2011 {

	Reformat2011() {

		Mrecord newRec = null, old = null;

		// This is the first month processed. The stop check in the loop ends the run before 5406
		// is processed.
		String yymm = "4511";
		String fileName = "dmdeliver" + yymm + "@cunderwrite";

		while (true) {
			System.out.println("yymm=" + yymm);
			try {
				fileName = "dmdeliver" + yymm + "@cunderwrite";
				CFile.build(fileName);
				newRec = CFile.opens(fileName);
					// A month with no old file still gets its new file built, opened and closed,
					// with nothing inserted.
					if(CFile.isFileExist("odmdeliver"+yymm+"@cunderwrite")){					

				old = CFile.opens("odmdeliver"+yymm+"@cunderwrite");

				for (boolean st = old.first(); st; st = old.next()) {
					
						// A record whose applicationNo trims to empty produces no new records.
						if (!old.get("applicationNo").trim().equals("") )
									{
										
									 
										newRec.set("applicationNo",old.get("applicationNo")); 
										// Type 0 is the only type that carries the old gift value,
										// which goes into rdNo. The gift field itself is blanked
										// in all four types.
										newRec.set("type","0"); 
										newRec.set("seqNo","1"); 
										newRec.set("sendDate",old.get("polSendDate")); 
										newRec.set("receiveDate",old.get("polReceiveDate")); 
										newRec.set("rdNo",old.get("gift")); 
									newRec.set("sendBy",""); 
									newRec.set("successDate","00000000"); 
									newRec.set("receiveBook","00000000"); 
									newRec.set("numberError","");
									newRec.set("cancelPolicy",""); 
									newRec.set("comment","");
									newRec.set("gift","");
									// A failed insert is logged with the file name, and the
									// remaining types and records are still processed.
									if (!newRec.insert()) {
										System.out.println("Market: pol -- insert Fail" + fileName);
									}
									// ใบคำขอ
									newRec.set("applicationNo",old.get("applicationNo")); 
									newRec.set("type","1"); 
									newRec.set("seqNo","1"); 
									newRec.set("sendDate",old.get("appSendDate")); 
									newRec.set("receiveDate",old.get("appReceiveDate")); 
									newRec.set("rdNo",""); 
									newRec.set("sendBy",""); 
									newRec.set("successDate","00000000"); 
									newRec.set("receiveBook","00000000"); 
									newRec.set("numberError","");
									newRec.set("cancelPolicy",""); 
									newRec.set("comment","");
									newRec.set("gift","");
									if (!newRec.insert()) {
										System.out.println("Market: app-- insert Fail" + fileName);
									}
									// ใบขอรับของแถม
									newRec.set("applicationNo",old.get("applicationNo")); 
									newRec.set("type","2"); 
									newRec.set("seqNo","1"); 
									newRec.set("sendDate",old.get("giftAppSDate")); 
									newRec.set("receiveDate",old.get("giftAppRDate")); 
									newRec.set("rdNo","");
									newRec.set("sendBy","");
									newRec.set("successDate","00000000"); 
									newRec.set("receiveBook","00000000"); 
									newRec.set("numberError","");
									newRec.set("cancelPolicy",""); 
									newRec.set("comment","");
									newRec.set("gift","");
									if (!newRec.insert()) {
										System.out.println("Market: giftApp-- insert Fail" + fileName);
									}
											
									// ของแถม
									newRec.set("applicationNo",old.get("applicationNo")); 
									newRec.set("type","3"); 
									newRec.set("seqNo","1"); 
									newRec.set("sendDate",old.get("giftSendDate")); 
									newRec.set("receiveDate",old.get("giftReceiveDate")); 
									newRec.set("rdNo",""); 
									newRec.set("sendBy",""); 
									newRec.set("successDate","00000000"); 
									newRec.set("receiveBook","00000000"); 
									newRec.set("numberError","");
									newRec.set("cancelPolicy",""); 
									newRec.set("comment","");
									newRec.set("gift","");
									if (!newRec.insert()) {
										System.out.println("Market: gift-- insert Fail" + fileName);
									}								
								}
				}
		old.close();	
			}
			
			newRec.close();

			yymm = M.inc(yymm);

			// When the month digits read 13 after the step, the year digits are stepped and the
			// month is reset: e.g. 4513 becomes M.inc("45") followed by "01".
			if (M.cmps(yymm.substring(2), "13") == 0)
				yymm = M.inc(yymm.substring(0, 2)) + "01";
			// The check runs after the step, so 5406 itself is never converted. Reaching it ends
			// the loop and prints the success line.
			if (M.cmps(yymm, "5406") == 0) {
				System.out.println("Reformat----Reins");
				break;
			}
			} catch (Exception e) {
				// An exception from any month ends the whole run here with return, so the success
				// message is skipped.
				System.out.println("Market:-- " + e.getMessage());
				return;
			}
		}
		System.out.println("------------Reformat Success-----------");
	}

	public static void main(String[] args) {
		new Reformat2011();
	}
}
