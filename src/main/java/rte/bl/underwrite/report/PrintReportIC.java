/*
 * For one year, scans daily records whose policyType starts with 'O' and finds each one's
 * application in appln<yymm>. When the applicant's idNo is not yet in deliveryic, it asks the
 * remote YCInDetail search for yellow-card rows. The first row whose reason code starts in
 * A000..A007 becomes one TempFile record holding applicant, address and employee details.
 * showFileoutput then writes every record as a colon-separated line and inserts its idNo into
 * deliveryic, so later runs skip that applicant.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;

public class PrintReportIC {
  Mrecord daily, appln, yellow, de;
  FileOutputStream fout = null;
  TempFile tmp;

  String[] field1 = { "code", "policyNo", "icNo", "idNo", "preName", "firstName",
      "lastName", "address", "empID", "empName",};
  /**
   * Widths pair with field1 by position; both arrays hold 10 entries.
   */
  int[] length1 = {8, 8, 14, 13, 30, 30, 30, 200, 7, 90};
  String[] key1 = { "code" };

  PrintReportIC(String yyyy) throws Exception {

    tmp = new TempFile(field1, length1);
    tmp.setNoOfKey(1);    
    tmp.setKey(0, key1);
    
	  boolean f1;
		int running = 0;
		
	  daily = CFile.opens("daily" + yyyy  + "@cunderwrite");
	  yellow = CFile.opens("yellowinfo@cunderwrite");
	  de = CFile.opens("deliveryic@cunderwrite");
	  
	  int running2 = 0;
	  f1 = daily.first();
	  while (f1) {
		if(daily.get("policyType").charAt(0) == 'O'){
			String yymm = daily.get("yymm");
			// appln is reopened for each daily row using that row's yymm.
			appln = CFile.opens("appln"+ yymm + "@cunderwrite");

			if (appln.equal(daily.get("applicationNo"))){
			System.out.println("yymm "+yymm+"    appNo = "+daily.get("applicationNo"));
			
				/*-----------------------------------------------------*
				* Check delivery_IC 
				*------------------------------------------------------*/
				if(!de.equal(appln.get("idNo"))) {
					
		Result result = PublicRte.getResult("searchcunderwrite", "rte.search.underwrite.yellowcard.YCInDetail",
        new Object[] {Boolean.TRUE, appln.get("idNo"),appln.get("firstName"),appln.get("lastName"),appln.get("birthDate")});
        // A failed search returns from the constructor before showFileoutput. No file is written
        // and no deliveryic rows are added for this run.
        if (result.status() != 0) {
        System.out.println("YCInDetail Error ! = " + ((String) result.value()));
        return;
        }                                  	
		Vector v = (Vector) result.value();
        if (v == null || v.size() == 0) {

        }
		else {
		System.out.println("v.size() = "+v.size());
		
			for (int i=0;i<v.size();i++){
					Object [] ob = (Object[])v.elementAt(i);

					String [] s = new String[ob.length];
					s[0] = (String) ob[0]; // ic code
					s[1] = (String) ob[1]; 
					s[2] = (String) ob[2]; // reason code

					s[3] = (String) ob[8]; // yptr
					System.out.println("healthCode = "+s[0] +"   resultCode = "+s[1]+"   reasonCode = "+s[2]+"   yptr = "+s[3]);

					// Only the first four characters are compared as strings. "A003X" qualifies,
					// "A008" does not, and codes shorter than four characters are skipped.
					if (s[2].trim().length() >= 4 && (M.cmps(s[2] .substring(0,4),"A000")>=0 && M.cmps(s[2] .substring(0,4),"A007")<=0)){
					System.out.println("reasonCode = "+s[2]);
						tmp.newRecord();
						tmp.initRecord('0');;
				        
				        tmp.set("code", s[2]);
				        
				        tmp.set("policyNo", daily.get("policyNo"));
				        tmp.set("icNo", s[0]);
				        tmp.set("idNo", appln.get("idNo"));
				        tmp.set("preName", Prename.getFull(appln.get("preName")));
				        tmp.set("firstName", appln.get("firstName"));
				        tmp.set("lastName", appln.get("lastName"));
				        
				        Mrecord adr = CFile.opens("adr"+ yymm + "@cunderwrite");
				        // The address record is keyed by applicationNo plus "I1". Without a match,
				        // address keeps its initRecord value.
				        if (adr.equal(appln.get("applicationNo") + "I1")){
							tmp.set("address", AddressFnc.formatAddress(true, adr.get("address"),adr.get("tumbon"),adr.get("zipCode")));
						}
				        Mrecord whoDone = CFile.opens("whodone@cunderwrite");
				        // whodone is keyed by the row's yptr and supplies the employee number. The
				        // name is preName, firstName, a space, then lastName, or blank if either
				        // lookup fails.
				        if (whoDone.equal(s[3])){
				        	tmp.set("empID", whoDone.get("employeeNo"));
							Mrecord employee = CFile.opens("employee@cunderwrite");
							if (employee.equal(whoDone.get("employeeNo"))){
								tmp.set("empName", employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName"));
							}
							else {
								tmp.set("empName", "");	
							}
			        	}
			        	else {
			        		tmp.set("empName", "");	
				        }
					tmp.add();
					// The break stops the scan, so each application adds at most one record.
					break;
					}
				}
			}
	        }
		}
		}
		
      f1 = daily.next();
    }	  
	  
   showFileoutput(yyyy);
   
  }

  void showFileoutput(String yyyy) throws Exception {
    System.out.println("----- showFileoutput -----");
    boolean f1;
    fout = new FileOutputStream("/home/underwrting/fileIC"+ yyyy + ".txt");

    f1 = tmp.first();
    while (f1) {
      String tmp1 = 
      tmp.get("code") +
      ":" + tmp.get("policyNo") +
      ":" + tmp.get("icNo") +
      ":" + tmp.get("idNo") +
      ":" + tmp.get("preName") +
      ":" + tmp.get("firstName") +
      ":" + tmp.get("lastName") +
      ":" + tmp.get("address") +
      ":" + tmp.get("empID") +
      ":" + tmp.get("empName") 
      ;
      fout.write(M.utos(tmp1));
      fout.write(13);
      fout.write(10);

      // The idNo is inserted into deliveryic only after its line is written; the check on this
      // table at search time reads its contents from before this step.
      de.set("idNo", tmp.get("idNo"));
      de.insert();
      f1 = tmp.next();
    }
  }

  public static void main(String[] args) {
    try {
      new PrintReportIC(args[0]);
    }
    catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    }
  }
}
