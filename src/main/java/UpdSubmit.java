/*
 * Changes submitType from "P" to "B" on new-business applications of selected sales staff and logs
 * each change. For each branch in nbtmppolo, nbapplication is scanned on index 4 from the branch
 * plus a fixed suffix while caseOwnerBranch stays that branch. The run prints the number changed
 * and the number scanned.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdSubmit{

	public static void main(String[] args) throws Exception {
		Mrecord tmpPolo = Masic.opens("nbtmppolo@cbranch");
		Mrecord nba = Masic.opens("nbapplication@cbranch");
		Mrecord remark = Masic.opens("nbremark255204@cbranch");
		Mrecord remarkD = Masic.opens("nbremarkdetail255204@cbranch");
		Mrecord sales = Masic.opens("person@sales");
		Mrecord lic = Masic.opens("license@license");
		// The log file is opened with append false, so each run replaces it.
		FileOutputStream fout = new FileOutputStream("changesubmitType.save",false);
		nba.start(4);
		int count=0,count2=0;
		for(boolean b=tmpPolo.first();b;b=tmpPolo.next()){
			for(boolean b2=nba.great(tmpPolo.get("branch")+"25520415");b2&&nba.get("caseOwnerBranch").compareTo(tmpPolo.get("branch"))==0;b2=nba.next()){
				count2++;
				String tmpPolicyNo = nba.get("tempPolicyNo");
			
				if(nba.get("submitType").compareTo("P")==0 &&
				  sales.equal(nba.get("salesID")) && sales.get("highStrid").startsWith("A")){
					// The code is "1" when highStrid ends with "T". It is "3" when a license
					// exists but its number is all spaces or all '0'. It is "2" when no license is
					// found, and it stays "0" when a license number exists. For example, highStrid
					// "AxxT" gives "1".
					String chkLic = "0";
					if(sales.get("highStrid").endsWith("T")){
						chkLic = "1";
					}else if(lic.equal(sales.get("citizenID"))){
						String licenseNo = lic.get("licenseNo");
						if(M.itis(licenseNo,' ') || M.itis(licenseNo,'0')) chkLic="3";	
					}else chkLic="2";
					
					// Only non-zero codes are changed, each logged as code, temporary policy
					// number and branch followed by CR LF.
					if(chkLic.compareTo("0")!=0){
						System.out.println(chkLic+tmpPolicyNo);
						count++;
						fout.write((chkLic+tmpPolicyNo+nba.get("caseOwnerBranch")).getBytes());
						fout.write('\r');
						fout.write('\n');
						nba.set("submitType","B");
						nba.update();
					}
				}	
			}		
		}	
		System.out.println("COUNT = "+count+" "+count2);
	}

}
