/*
 * Keeps per-branch counters in hivquantity<yyyy>@rptcunw for one month of applications. For each
 * record in appln<yymm>, it loads or starts the branch's counter record and adds one to app. If
 * ClientYC reports a yellow-card entry, it scans the detail rows from getYCInDetail. unw grows by
 * one when a row passes yellowCardHIV, and claim grows by one when a row passes yelloCardHIVClaim.
 * The record is then inserted if new or updated otherwise.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.ClientYC;
import utility.underwrite.MiscFnc;

public class UpdateCaseHIV {
 	Mrecord hiv;
	FileOutputStream fout = null;
	String yyyymm;
	
	UpdateCaseHIV(String yyyymm) throws Exception {
		this.yyyymm = yyyymm;
		int e = 0;
		String age;
		System.out.println("Input = "+yyyymm);

		// With input 255306, yymm is "5306" and the counter file is hivquantity2553.
		String yymm = yyyymm.substring(2,6);
		hiv = CFile.opens("hivquantity"+yyyymm.substring(0,4)+"@rptcunw");

		Mrecord m;

		System.out.println("appln = "+yymm);
		m = CFile.opens("appln" + yymm + "@cunderwrite");

		boolean f = m.first();

		while ( f ) {
		    // p records whether the branch already has a counter record. A new branch only gets
		    // its key set here and is inserted at the end of the loop.
		    boolean p = hiv.equal(m.get("branch"));
		    if ( !p ) hiv.set("branch",m.get("branch"));
		    String app = hiv.get("app").trim();

			// A blank counter starts from "0000000", so M.inc has a number to increment.
			if ( app.trim().length() == 0 ) app = "0000000";
		    age = M.inc(app);
		    hiv.set("app",age);
	
		    System.out.println(m.get("idNo"));
		    // Every application bumps app; unw and claim grow by one for an application with a
		    // yellow-card entry that passes the HIV tests.
		    if ( ClientYC.haveYC(m.get("idNo"), m.get("firstName"), m.get("lastName"), m.get("birthDate")) ) {
		    	System.out.println ("have = " +m.get("idNo")+" "+
		    			m.get("firstName")+" "+ m.get("lastName")+" "+
		    			m.get("birthDate"));
		    	Vector v = new Vector();
		    	v = ClientYC.getYCInDetail(true, m.get("idNo"), m.get("firstName"), m.get("lastName"),m.get("birthDate"));
		    	System.out.println("v - " + (v != null ? v.size() : 0));
				if (v == null)  {
					System.out.println("vector = null");
				}
				else if ( v.size() != 0 )
				{
				    System.out.println("v.size() = "+v.size());
					// These flags limit each application to one unw and one claim increment,
					// however many detail rows match.
					boolean unwHit = false, claimHit = false;
					for (int j = 0 ; j < v.size() ; j++ ) {
						Object[] o = (Object[]) v.elementAt(j);
						String str[] = new String[5];
						str[0] = (String) o[0];
						str[1] = (String) o[1];
						str[2] = (String) o[2];    
				        str[3] = (String) o[3];
						str[4] = (String) o[4];
							
						// yellowCardHIV takes columns 4, 2 and 1 of the row, while
						// yelloCardHIVClaim below takes columns 0, 2 and 1.
						if (!unwHit && MiscFnc.yellowCardHIV(str[4],str[2],str[1]) ) {
							unwHit = true;
					    	age = hiv.get("unw").trim();
							if ( age.trim().length() == 0 ) age = "0000000";
						    age = M.inc(age);
						    hiv.set("unw",age);
						}
						if (!claimHit && MiscFnc.yelloCardHIVClaim(str[0],str[2],str[1]) ) {
							claimHit = true;
					    	age = hiv.get("claim").trim();
							if ( age.trim().length() == 0 ) age = "0000000";
						    age = M.inc(age);
						    hiv.set("claim",age);
						}
					}
				}
			}
			// Insert versus update follows the lookup result from the top of the loop.
			if ( !p ) hiv.insert();
			else hiv.update();
			f = m.next();
		}
	}

	public static void main(String args[]) {
		try {
			UpdateCaseHIV s = new UpdateCaseHIV(args[0]);
		}catch(Exception e) { System.out.println("Error = "+ e.getMessage() ); }
	}
}
