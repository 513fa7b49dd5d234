/*
 * Derives two-digit occupation codes for direct-marketing applications and tallies them by sex.
 * The constructor walks one application table per month, starting at yymm "4511" and ending after
 * the month taken from the system date. Rows whose occupationCode is not "00" are only counted.
 * "00" rows get a code from keyword tests on the free-text occupation and jobPosition, which is
 * written back to the row and, when the policy matches, to ordmast. main is separate: it copies
 * codes from application rows onto uncoded policies in indmast.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.UnderwrtMsg;

class EncodeOccupation {
	/**
	 * Any exception stops the run with one printed message, and rows already updated stay updated.
	 */
	EncodeOccupation() { 
		try {
		int   i;
		String	occ;
		// yymm holds a two-digit year followed by a two-digit month.
		String	occCode,msgID,occName,yymm="4511";
		UnderwrtMsg	uMsg;
		uMsg = new UnderwrtMsg("utility.text.OccupationText","utility.text.OccupationID"); 
		Mrecord	ordmast;
		ordmast  = Masic.opens("ordmast@mstpolicy"); 
		int[]	occMNo,occFNo;
		// Counts are indexed by the M.ctoi value of a code; the highest code set here is "40", so
		// a stored code above 40 would throw and end the run through the catch.
		occMNo = new int[41];
		occFNo = new int[41];
		for (i=0; i<occMNo.length; i++) 
		   occMNo[i] = 0;
		for (i=0; i<occFNo.length; i++) 
		   occFNo[i] = 0;
		occCode = "00";
		while (true) {					
			Mrecord	dmapp;
			// A separate table is opened for each month, e.g. "dmapplication4511@cunderwrite" on
			// the first pass.
			dmapp  = Masic.opens("dmapplication"+yymm+"@cunderwrite"); 
			dmapp.start(1);
			for (boolean st=dmapp.first(); st; st=dmapp.next()) {
			// Rows that already have a code are counted, but the row is not changed.
			if (dmapp.get("occupationCode").compareTo("00") != 0) {
				occCode = dmapp.get("occupationCode");		
				// Only 'M' counts as male and any other value counts as female; an empty sex
				// string throws StringIndexOutOfBoundsException.
				if (dmapp.get("sex").charAt(0) == 'M') 
					occMNo[M.ctoi(occCode)]++;
				else	
					occFNo[M.ctoi(occCode)]++;
			}
			else {
				// If the occupation text contains the marker commented OTHER, jobPosition is
				// tested instead.
				occ = dmapp.get("occupation").trim();
			if ( occ.indexOf(M.stou("อื่นๆ")) >= 0 ) //OTHER OCCUPATION
				occ = dmapp.get("jobPosition").trim();
			// The if-chain below is ordered, and the first test that matches wins; e.g. a text
			// that passes the merchant test gets "08" even if it would also pass the company test
			// for "17". Later tests that look like repeats are reached only when the earlier ones
			// fail.
			occCode = "00";
			if (occ.length() == 0) 
				occCode = "26"; // ANY									
			else if (occ.compareTo(M.stou("เกษตรกร")) == 0 || //FARMER/HERDER
				 occ.compareTo(M.stou("การเกษตรและเลี้ยงสัตว์")) == 0 || 
				 occ.compareTo(M.stou("ทำสวน")) == 0 || 
				 occ.compareTo(M.stou("ทำไร่")) == 0 ||
				 dmapp.get("jobPosition").indexOf(M.stou("เกษตรกรรม")) >= 0)
				occCode = "02"; 
			else if (occ.indexOf(M.stou("ค้าขาย")) >= 0 || //MERCHANT
				 dmapp.get("jobPosition").indexOf(M.stou("ค้าขาย")) >= 0) 
				occCode = "08";	 
			else if (occ.indexOf(M.stou("ช่าง")) >= 0 ||    //CRAFTSMAN				
			 occ.trim().compareTo(M.stou("ทำทอง")) == 0) //GOLDSMITH
				occCode = "11";	//CRAFTSMAN	
			else if (occ.compareTo(M.stou("รับจ้าง")) == 0)			
				occCode = "24";			
			else if (occ.indexOf(M.stou("รัฐวิสาหกิจ")) >= 0 ||  //STATE ENTERPRISE
				 occ.indexOf(M.stou("ไฟฟ้า")) >= 0) 
				occCode = "18"; //STATE STAFF 	
			else if (occ.indexOf(M.stou("นักแสดง")) >= 0 || //MASSMEDIA PRESENTOR
				 occ.indexOf(M.stou("การบันเทิง")) >= 0 ||
				 dmapp.get("jobPosition").indexOf(M.stou("นักร้อง")) >= 0)
				occCode = "14"; //ENTERTAINER	
			else if (occ.indexOf(M.stou("นักศึกษา")) >= 0 ||	//STUDENT
				 occ.indexOf(M.stou("นิสิต")) >= 0 ||
				 occ.indexOf(M.stou("นักเรียน")) >= 0) 		
				occCode = "15";	
			else if (occ.indexOf(M.stou("บริษัท")) >= 0 ||
				 occ.indexOf(M.stou("ลูกจ้าง")) >= 0 ||	//DAILYWAGEWORKER
				 occ.indexOf(M.stou("พนักงาน")) >= 0 ||
				 occ.indexOf(M.stou("ผู้จัดการ")) >= 0 ||	//DIRECTOR /MANAGER
				 occ.indexOf(M.stou("งานเอกชน")) >= 0 ||      //EXECUTIVE/OFFICER
				 occ.indexOf(M.stou("บริษัทเอกชน")) >= 0 ||
				 occ.compareTo(M.stou("เจ้าหน้าที่บริษัทเอกชน")) == 0 ||
				 occ.compareTo(M.stou("พนักงานธนาคาร")) == 0 ||
				 occ.compareTo(M.stou("ลูกจ้างรายได้ร.พ.รามาธิบดี")) == 0
				 || occ.trim().compareTo(M.stou("ลูกจ้างสถาบันการเงิน"))  == 0									
				 || occ.trim().compareTo(M.stou("พนักงานจองตั๋วเครื่องบิน"))  == 0									
				 || occ.trim().compareTo(M.stou("พนักงานมหาวิทยาลัย"))  == 0									
				 || occ.trim().compareTo(M.stou("นักกฎหมาย"))  == 0									
				 || occ.trim().compareTo(M.stou("พนง.บริษัท"))  == 0									
				 || occ.trim().compareTo(M.stou("มัณฑนาการ"))  == 0									
				 || occ.trim().compareTo(M.stou("การบัญชี"))  == 0			
				 || occ.trim().compareTo(M.stou("โฆษณา"))  == 0		 
				 || occ.trim().compareTo(M.stou("การเงิน/ธนาคาร/เงินทุน"))  == 0	
				 || occ.trim().compareTo(M.stou("การโรงแรม/ท่องเที่ยว"))  == 0		 
				) 				
				occCode = "17";	
			else if (occ.indexOf(M.stou("ประมง")) >= 0)   //FISHERMEN
				occCode = "20";	
			else if (occ.indexOf(M.stou("วิศวกร")) >= 0 ||   //ENGINEER
				 occ.indexOf(M.stou("engineer")) >= 0) 
				occCode = "32";	
			else if (occ.indexOf(M.stou("รับเหมา")) >= 0 ||      //CONTRACTOR, WORKER
				 dmapp.get("jobPosition").indexOf(M.stou("รับเหมา")) >= 0)
				occCode = "21";	
			else if (occ.indexOf(M.stou("รับจ้างทั่วไป")) >= 0)	
				occCode = "24";						
			else if (occ.indexOf(M.stou("ช่าง")) >= 0 ||		
				 dmapp.get("jobPosition").indexOf(M.stou("ช่าง")) >= 0)
				occCode = "11";	//CRAFTSMAN	
			else if (occ.indexOf(M.stou("ธุรกิจ")) >= 0 ||		//BUSINESSMAN
				 occ.indexOf(M.stou("กิจการ")) >= 0 ||
				 occ.indexOf(M.stou("เจ้าของ")) >= 0 || 
				 dmapp.get("jobPosition").trim().indexOf(M.stou("เจ้าของกิจการ")) >= 0 ) 
				occCode = "10";	//OWNER
			else if (occ.indexOf(M.stou("แพทย์")) >= 0 ||
					occ.indexOf(M.stou("แพทย์")) >= 0)  
				occCode = "30";	
			else if (occ.indexOf(M.stou("พยาบาล")) >= 0)  
				occCode = "30";	//NURSE	
			else if (occ.indexOf(M.stou("ครู")) >= 0 ||   //TEACHER				
			occ.indexOf(M.stou("อาจารย์")) >= 0 ||   //TEACHER				
			occ.compareTo(M.stou("นักวิชาการและการศึกษา")) == 0 ||
			dmapp.get("jobPosition").indexOf(M.stou("ครู")) >= 0 ||
			dmapp.get("jobPosition").indexOf(M.stou("อาจารย์")) >= 0
				) 
				occCode = "07";	
			else if (occ.indexOf(M.stou("ตำรวจ")) >= 0) //POLICE
				occCode = "04";	
			else if (occ.indexOf(M.stou("ราชการ")) >= 0)
				{ if (dmapp.get("jobPosition").trim().indexOf(M.stou("สายตรวจ")) >= 0 ||
					occ.indexOf(M.stou("ตำรวจ")) >= 0) //POLICE
					occCode = "04";	
				else									
					occCode = "06";	//GOVERMENT STAFF 
				}		
			else if (occ.indexOf(M.stou("พ่อบ้าน")) >= 0 && dmapp.get("sex").charAt(0) == 'M') 
				occCode = "37";	//HOUSEWIFE	
			else if (occ.indexOf(M.stou("แม่บ้าน")) >= 0 && dmapp.get("sex").charAt(0) == 'F') 
				occCode = "38";	//HOUSEWIFE	
			else if (occ.trim().compareTo(M.stou("นักการเมือง")) == 0)			
				occCode = "40";	//POLITICIAN
			else if (occ.indexOf(M.stou("รับเหมา")) >= 0)
				occCode = "21";				
			else if (occ.trim().indexOf(M.stou("ฝ่าย")) >= 0 || 
				 occ.trim().indexOf(M.stou("ฝ่าย")) >= 0)
				occCode = "17";		
			else if (dmapp.get("jobPosition").indexOf(M.stou("เจ้าของ")) < 0 &&
				 dmapp.get("jobPosition").indexOf(M.stou("ส่วนตัว")) < 0 && 
				 occ.indexOf(M.stou("เจ้าของ")) < 0 && 
				 occ.indexOf(M.stou("ส่วนตัว")) < 0) {
				// This is the fallback: neither text has either of the two keywords, so the row
				// gets "25" and is logged. Otherwise it gets "10".
				occCode = "25";	//NONOCCUPATION					
				System.out.println("XXXXX--occupation:"+occ+"---occCode:25"+" : "+yymm+":"+dmapp.get("policyNo")+dmapp.get("occupation")+
					":"	+dmapp.get("jobPosition")+"--ch."+dmapp.get("channelCode")); 
			}else 		
				occCode = "10";	//OWNER
					// The code is read back after update, so ordmast and the counts use the stored
					// value.
					dmapp.set("occupationCode",occCode);
					dmapp.update();
					occCode = dmapp.get("occupationCode"); 
					// Derived codes are counted only when ordmast.equal succeeds for the policy
					// number, so unmatched rows are updated but left out of the tallies.
					if (ordmast.equal(dmapp.get("policyNo"))) {
						ordmast.set("occupationCode",occCode); 
						ordmast.update();
						if (dmapp.get("sex").charAt(0) == 'M') 
							occMNo[M.ctoi(occCode)]++;
						else	
							occFNo[M.ctoi(occCode)]++;
					}
					System.out.println(occ+":"+occCode);
				}

			}
			// When the month part reaches "13", the year part is passed through M.inc and the
			// month is reset to "01".
			yymm = M.inc(yymm);
			if (M.cmps(yymm.substring(2),"13")==0) 
				yymm = M.inc(yymm.substring(0,2))+"01";
			// The loop ends once yymm compares greater than characters 2–5 of the system date
			// string, so the table for that month is the last one read.
			if (M.cmps(yymm,DateInfo.sysDate().substring(2,6))>0)
				break;
			System.out.println("yymm:"+yymm);
		}			
		// The report starts at 1, so counts for code "00" are never printed. Each ID comes from i
		// through M.itoc and M.setlen with length 2.
		for (i=1; i<occMNo.length; i++) {
			msgID = M.setlen(M.itoc(i),2);
			occName = uMsg.getTextByID(msgID);
			System.out.println(msgID+"|"+occName+"|"+occMNo[i]+"|"+occFNo[i]);
		}
		} 
		catch(Exception e) { 
			System.out.println("error:"+e.getMessage());
		} 
	} 
	/**
	 * Runs on its own and never calls the constructor.
	 */
	public static void main(String[] args) { 
		Mrecord ordmast;
		int		cnt = 0;
		ordmast  = Masic.opens("indmast@mstpolicy"); 
		// The scan starts at key "90000000" and stops at the first policy number that does not
		// begin with '9'.
		boolean st = ordmast.equalGreat("90000000");
		while (st && ordmast.get("policyNo").charAt(0) == '9' ) {
			if (ordmast.get("occupationCode").compareTo("00") == 0) {
				Mrecord dmapp;
				// The monthly table is chosen from characters 2–5 of the policy's effectiveDate.
				dmapp  = Masic.opens("dmapplication"+ordmast.get("effectiveDate").substring(2,6)+"@cunderwrite"); 
				dmapp.start(1);
				if (dmapp.equal(ordmast.get("policyNo"))) {	
					cnt++;
					// The code is copied even when it is still "00"; the notice flags that case.
					if (dmapp.get("occupationCode").compareTo("00") == 0) 
						System.out.println("Occupation-----Not format:"+dmapp.get("policyNo")+" "+ordmast.get("policyNo"));
					ordmast.set("occupationCode",dmapp.get("occupationCode"));
					ordmast.update();
					System.out.println(cnt+" Update Occ:"+ordmast.get("occupationCode")+" "+ordmast.get("policyNo"));
				} else {
					// When no row matches, the policy is left unchanged.
					System.out.println("Not found policy in DMApplication:"+ordmast.get("policyNo"));
					
				}
			}
			st = ordmast.next();
		}
	}
}
