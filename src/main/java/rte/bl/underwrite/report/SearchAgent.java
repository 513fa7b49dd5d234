/*
 * Writes the policy type and number of each non-renewal daily underwrite record, from startDate to
 * endDate, whose agent falls under the given branch code in the sales structure. The constructor
 * does all the work and then exits the JVM. It walks the months backwards from endDate and scans
 * each month's daily file. The agent is found from the application, or from the policy master when
 * that lookup fails, and is then checked against the branch code according to the strid's level.
 * Matches go to outfile plus the branch code as CR LF terminated lines.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchAgent {
	TempFile tmp ;
	Mrecord ord, ind, ivf,daily,agentP,strbrn,nbfile;

	Record mst = null;
	String str1,strTmp;
	String startDate,endDate;
	boolean chk = false,chkCode=false;
		
	String[] field = {"policyNo","preName","firstName","lastName","planCode","policyStatus",
					"unit","insuredAge","effectiveDate","policyStatusDate","sum","lifePremium","detail","region"};

	int[] len = { 8,20,30,30,4,1,1,2,8,8,9,9,80,300};
	String[] key = {"policyNo"};
	
	public SearchAgent(String brnCode,String startDate,String endDate){
		this.startDate = startDate;
		this.endDate = endDate;
		
		ord = Masic.opens("ordmast@mstpolicy");
		ind = Masic.opens("indmast@mstpolicy");
		strbrn = Masic.opens("struct@sales");
		nbfile = Masic.opens("nbapplication@cbranch");
		String tranDate = "";
	
		FileOutputStream outFileSBR = null;	
	
		try{
			outFileSBR = new FileOutputStream("outfile"+brnCode+".txt");
		}catch(Exception e){System.out.println("err = "+e.getMessage());}
		
		// endDate here is the parameter, stepped back one month per pass until it falls before
		// startDate; it also narrows the effective-date upper bound.
		for (; M.cmps(endDate,startDate) >= 0 && M.cmps(endDate,startDate) >= 0; endDate = previousYYYYMM(endDate)){
			System.out.println("yyyymm = "+endDate);
			daily = Masic.opens("daily"+endDate+"@cunderwrite");
			str1 = "";
			chkCode = false;
			
			// chkOk always returns true, so every record is read.
			for (boolean more = daily.first(); more && chkOk(more); more = daily.next()){
				chkCode = false;
				if (!daily.get("policyType").equals("R")){
					// Only the first six characters of the effective date are compared with the
					// month bounds.
					int chkS = M.cmps(daily.get("effectiveDate").substring(0,6),startDate);
					int chkE = M.cmps(daily.get("effectiveDate").substring(0,6),endDate);
	
					if (chkS >= 0 && chkE <= 0){
						String salesID = getSalesID(daily.get("yymm"),daily.get("applicationNo"));
						if (salesID == null) {
							try {
								salesID = getSalesID2(daily.get("policyNo"),daily.get("policyType"));
							} catch(Exception e) {
								System.out.println("err : getSalesID2 = "+e.getMessage());
							}
							// A policy missing from its master gives 0000000000 and is skipped.
							if (M.cmps(salesID,"0000000000") == 0)
								continue;		
						}
						
						// Index 1 of the structure file is keyed by salesID.
						strbrn.start(1);
						if (strbrn.equal(salesID)){
							if ("AB".indexOf(strbrn.get("strid").charAt(0)) < 0){
								// not A or B
								if (strbrn.get("strid").charAt(0) == 'D'){
									// For a D node, the characters between the first and last of
									// strid are compared with the branch code's characters at the
									// same positions.
									if (strbrn.get("strid").substring(1,
										strbrn.get("strid").length() - 1).equals(
										brnCode.substring(1,strbrn.get("strid").length() - 1)
										)
									)
									chkCode = true;
								}
							} else {
								// A B node matches when all but its last character equal the
								// branch code's prefix of the same length, so a 9-character strid
								// compares its first 8. Otherwise findWhichPosition climbs the
								// tree.
								if (strbrn.get("strid").charAt(0) == 'B'
									&& strbrn.get("strid").substring(0,
										strbrn.get("strid").length() - 1).equals(
										brnCode.substring(0,strbrn.get("strid").length() - 1)
										)
									)
									chkCode = true;
								else
									chkCode = findWhichPosition(strbrn.get("strid"),brnCode);
							}	
						}
					}
					if (chkCode) {
						try {
							// The line is the type letter followed by the policy number.
							byte[] b1 = (daily.get("policyType") + daily.get("policyNo")).getBytes();
							outFileSBR.write(b1);
							outFileSBR.write(13);
							outFileSBR.write(10);
						} catch(Exception e) {
							System.out.println("errwrite = "+e.getMessage());
						}
					}
				}
			}
		}
		System.exit(0);
	}
	
	/**
	 * Example: 201501 gives month 00, which wraps to 12 with the year decremented, giving 201412.
	 */
	public String previousYYYYMM(String yyyymm) {
		String mm = yyyymm.substring(4);
		String yyyy = yyyymm.substring(0,4);
		String decMM = M.dec(mm);
		if (M.cmps(decMM,"00") == 0) {
			decMM = "12";
			yyyy = M.dec(yyyy);	
		}			
		return yyyy+decMM;
	}
	
	/**
	 * Returns false unless key is found exactly. It then climbs at most three levels following B,
	 * D, G, starting at D for a B key. At a level whose letter equals the branch code's first
	 * letter, it matches when the branch code equals the leading characters of the current
	 * record's parentStrid.
	 */
	boolean findWhichPosition(String key, String brnCode) {
		strbrn.start(0);
		String[] brn = {"B","D","G"};
		int i = 0;
		if (key.charAt(0) == 'B')
			i = 1;
		String str = "00000000";
		if (strbrn.equalGreat(key) && strbrn.get("strid").equals(key)) {
			while (i < brn.length) {
				if (brnCode.charAt(0) == brn[i].charAt(0)) {
					if (M.match(brnCode.length(),brnCode,0,strbrn.get("parentStrid"),0)) {
							return true; 
					}		
				}
				str = strbrn.get("parentStrid");
				strbrn.equal(str);
				i++;
			}
		}
		return false;
	}
	
	/**
	 * Opens the application file for that yymm, then reads the new-business record via
	 * tempPolicyNo; returns null when either lookup fails.
	 */
	String getSalesID(String fyymm,String appNo) {
		Mrecord strapp = Masic.opens("appln"+fyymm+"@cunderwrite");
		boolean tag = strapp.equal(appNo);
		if (tag) {
			boolean tag1 = nbfile.equal(strapp.get("tempPolicyNo"));
			if (tag1)
				return nbfile.get("salesID");
		}
		return null;
	}
	
	
	String getSalesID2(String polNO,String polType) throws Exception {
		String str = "";
		String newStr;
		if (polType.charAt(0) == 'I')
			newStr = "indmast";
		else if (polType.charAt(0) == 'W')
			newStr = "whlmast";
		else
			newStr = "ordmast";
		Mrecord fd = CFile.opens(newStr+"@mstpolicy");
	    boolean tag = false;
		str = "0000000000";
		tag = fd.equal(polNO);
		if (tag)
			str = fd.get("salesID");
		return str;
	}



	public boolean chkOk(boolean tag){
		return true;
	}
	
    public static void main(String[] args) {
		SearchAgent s = new SearchAgent(args[0],args[1],args[2]);
	}
}
