/*
 * Copies each record of olddmsalename into dmsalename, carrying over nine fields and setting
 * status to N, statusDate to eight zeros and idNo to thirteen zeros. A failed insert is reported
 * with its agent, and the copy moves on to the next record. Any exception ends the copy, and only
 * its message is printed.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.CFile;

public class ReformatDMSaleName {

	ReformatDMSaleName() {

		try {
			
			Mrecord old = CFile.opens("olddmsalename@cunderwrite");
			Mrecord dmsale = CFile.opens("dmsalename@cunderwrite");
			for (boolean st = old.first(); st; st = old.next()) {
				
				dmsale.set("agent",old.get("agent"));
				dmsale.set("preName",old.get("preName"));
				dmsale.set("firstName",old.get("firstName"));
				dmsale.set("lastName",old.get("lastName"));
				dmsale.set("licenseNo",old.get("licenseNo"));
				dmsale.set("lcEffectiveDate",old.get("lcEffectiveDate"));
				dmsale.set("lcExpiryDate",old.get("lcExpiryDate"));
				dmsale.set("remark",old.get("remark"));
				dmsale.set("channelCode",old.get("channelCode"));
				dmsale.set("status","N");
				dmsale.set("statusDate","00000000");
				dmsale.set("idNo","0000000000000");
				
				if(!dmsale.insert()){
					System.out.println("not insert : "+old.get("agent"));	
				}
			}
				// Both file sizes are printed side by side after the loop, so the two files can be
				// compared once the copy finishes.
				System.out.println("old size : "+old.fileSize()+"      new size : "+dmsale.fileSize());
		} catch (Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}

	public static void main(String[] args) {
		new ReformatDMSaleName();
	}

}
