/*
 * Writes a comma-separated file of the policies whose numbers start with "OIC" in one month's
 * daily file, joining each to its application and its insured address. args[0] is a yyyymmdd date
 * whose first six characters pick the daily file, and args[1] is a suffix for the output file
 * name.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;

class PrepareCSVToOIC {
	
	static public void main(String[] args) {
		try {
			PrepareCSVToOIC self = new PrepareCSVToOIC(args[0],args[1]);
		}catch (Exception e){
			System.out.println("Error - "+e.getMessage());
		}		
	}
	
	PrepareCSVToOIC(String yyyymmdd, String n) throws Exception {
		DateInfo.sysDate();
		FileOutputStream temp = new FileOutputStream("micro1001"+yyyymmdd+"-"+n+".csv");
		Mrecord daily = CFile.opens("daily"+yyyymmdd.substring(0,6)+"@cunderwrite");
		daily.start(1);
		int a = 0;
		// This call only prints where the scan starts, and the next line calls great again to
		// position the loop.
		System.out.println("Start "+daily.great("OIC"));
		boolean found = daily.great("OIC");
			while (found){
			// The scan ends at the first policy number without the "OIC" prefix.
			if (daily.get("policyNo").substring(0,3).compareTo("OIC")!=0)
				break;
			System.out.println(" appln ");
			Mrecord appln = CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
			// A policy missing its application, or its "I1" address, is skipped after closing the
			// files opened for it.
			if (!appln.equal(daily.get("applicationNo"))){
				appln.close();
				found = daily.next();
				continue;
			}
			System.out.println(" adr  ");
			Mrecord adr = CFile.opens("adr"+daily.get("yymm")+"@cunderwrite");
			if (!adr.equal(daily.get("applicationNo")+"I1")){
				adr.close();
				appln.close();
				found = daily.next();
				continue;
			}
			System.out.println(" Prepare!! ");
			// a counts only the rows written, so the first column runs 1, 2, 3 without gaps.
			a++;
			String address[] = AddressFnc.format2LineAddress(true,adr.get("address"),adr.get("tumbon"),adr.get("zipCode"));
			// effectDate passes the year through M.subnum with "543" and then M.inc, while the
			// third column uses the M.subnum year alone.
			String effectDate = M.inc(M.subnum(daily.get("effectiveDate").substring(0,4),"543"))+daily.get("effectiveDate").substring(4);
			String tap[] = AddressFnc.getTAPNameAndCode(adr.get("tumbon"));
			temp.write(M.utos(M.itoc(a)+","+
				daily.get("policyNo")+","+M.subnum(daily.get("effectiveDate").substring(0,4),"543")+daily.get("effectiveDate").substring(4)+","+
				effectDate+","+
				daily.get("idNo")+","+
				appln.get("firstName")+","+appln.get("lastName")+","+address[0]+" "+address[1]+","+
				tap[4]+","+
				adr.get("zipCode")+","+
				"1001,06,I"));
			// Byte 10 ends each row.
			temp.write(10);
			appln.close();
			adr.close();
			found = daily.next();
		}
		daily.close();
	}
}
