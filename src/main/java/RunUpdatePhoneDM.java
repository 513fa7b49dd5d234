/*
 * Walks the monthly dmapplication files from toYymm back to fromYymm and skips months with no
 * file. Each status "M" application gets a contact address ID from ordmast, or from indmast if the
 * policy is not in ordmast. The application's rows from the matching dmphone file are copied into
 * a list, and type 'O' numbers are reclassified. The list is passed to GetAddressID.doPhone. Any
 * exception prints a stack trace and exits with -1; main exits with 0 after a full run.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.master.GetAddressID;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RunUpdatePhoneDM {
	
	RunUpdatePhoneDM(String fromYymm, String toYymm) {
		
		try {
			
			System.out.println("--- RunUpdatePhoneDM --->> " + fromYymm + " - " + toYymm) ;
			
			String appFileName ;
			
			Mrecord application ;
			Mrecord phoneRecord ;
			
			int total = 0 ;
			
			GetAddressID getAddressID = new GetAddressID();
			
			Mrecord ordMast = CFile.opens("ordmast@mstpolicy") ;
			Mrecord indMast = CFile.opens("indmast@mstpolicy") ;
			
			String addressID ;
			String phoneNo ;
	
			Record phone ;
			
			Vector vPhone ;
			
			String yymmAppDm = toYymm ;
			
			// previousYYMM steps back on every pass, including the missing-file branch, so the
			// loop ends once the month compares below fromYymm.
			while (M.cmps(yymmAppDm, fromYymm) >= 0) {
				
				System.out.println("------------>> yymm = " + yymmAppDm) ;
				
				appFileName = "dmapplication" + yymmAppDm + "@cunderwrite" ;
				
				if (!CFile.isFileExist(appFileName)) {
					yymmAppDm = DateInfo.previousYYMM(yymmAppDm) ;
					continue ;
				}
				
				application = CFile.opens(appFileName) ;
				phoneRecord = CFile.opens("dmphone" + yymmAppDm + "@cunderwrite") ;
				
				for (boolean hasApp = application.first() ; hasApp ; hasApp = application.next()) {
					
					if (application.get("status").equals("M")) {
	
						// Reset for each application, so a policy found in neither master is
						// skipped instead of reusing the previous address.
						addressID = null ;
						
						if (ordMast.equal(application.get("policyNo"))) {
							addressID = ordMast.get("contactAddressID") ;
						} else if (indMast.equal(application.get("policyNo"))) {
							addressID = indMast.get("contactAddressID") ;
						}
						
						if (addressID != null) {
							
							vPhone = new Vector() ;
							
							// great positions on the phone rows for this application number, and
							// the loop stops at the first row with a different number.
							for (boolean hasDMPhone = phoneRecord.great(application.get("applicationNo")) ;
									hasDMPhone && M.cmps(phoneRecord.get("applicationNo"), application.get("applicationNo")) == 0 ;
									hasDMPhone = phoneRecord.next()) {
								
								// A copy is changed, so the new type goes only into the list
								// passed to doPhone, not into the dmphone file.
								phone = phoneRecord.copy() ;
								
								// A type 'O' number of exactly 10 trimmed characters becomes "M",
								// and any other length becomes "T"; other types pass through
								// unchanged.
								if (phoneRecord.get("type").charAt(0) == 'O') {
									
									phoneNo = phone.get("phoneNo").trim() ;
									
									if (phoneNo.length() == 10) {
										phone.set("type", "M") ;
									} else {
										phone.set("type", "T") ;
									}
									
								}
								
								vPhone.addElement(phone) ;
								
							}
							
							System.out.println("Phone - " + addressID + " " + vPhone.size() + " " + application.get("policyNo") + " " + application.get("addrDelivery")) ;
							
							if (!vPhone.isEmpty()) {
								// total is never reset between months, so the "yymm update" line
								// prints a running count across all months read so far.
								total = total + 1 ;
								getAddressID.doPhone(addressID, vPhone);
							}
							
						}
					
					}
					
				}
				
				System.out.println("------------>> yymm update = " + total) ;
				
				yymmAppDm = DateInfo.previousYYMM(yymmAppDm) ;
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(-1) ;
		}
		
	}
	
	public static void main(String[] args) {
		System.out.println("----------- START ------------") ;
		new RunUpdatePhoneDM(args[0], args[1]) ;
		System.out.println("----------- END ------------") ;
		System.exit(0) ;
	}
	
}
