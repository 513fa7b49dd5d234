/*
 * Counts, for one year, the activity on policies whose number starts with '9' and writes a
 * per-branch, pipe-separated summary. The constructor builds a TempFile keyed on branch plus
 * policy type and then runs checkClaim, checkService and checkPayPremium in turn. checkService and
 * checkPayPremium add to the shared temp through insertData, while checkClaim only prints monthly
 * tallies. The constructor then reads temp in key order and writes a header per branch and one row
 * per policy type, giving three counts and their sum. Any exception ends the run with a printed
 * message.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.Branch;

public class CheckPolicyProcess {

	Mrecord oldrec, old2rec, ordmast;
	/**
	 * Shared accumulator filled by insertData and read by the report loop; one row per branch and
	 * policy type, holding three five-character counters.
	 */
	TempFile temp;
	/**
	 * Four-character year; each check compares it against the first four characters of a date
	 * field.
	 */
	String chYear;
	
	public CheckPolicyProcess(String year){
		try{
				temp = new TempFile(new String[]{"branch","policyType","payPremium","service","claim"}
						    ,new int[]{3,1,5,5,5});
				
				temp.setNoOfKey(1);
				// The single key is branch followed by policyType, matching the lookup string
				// insertData builds, e.g. "001" + "P" = "001P".
				temp.setKey(0,new String[]{"branch","policyType"});
			
				chYear = year;				
				checkClaim();
				checkService();
				checkPayPremium();
				System.out.println("---temp size:"+temp.fileSize());
				// The output file opens only after all three checks have filled temp; a plain
				// FileOutputStream replaces any earlier contents.
				FileOutputStream fall = new FileOutputStream("/logfile/underwrite/allDM.csv");				
				String branch="";
				String buffer="";
				boolean have=temp.first();
				while(have){
						// branch starts empty, so the first record always gets a header; key order
						// keeps each branch's rows together, so the header appears once per
						// branch.
						if(branch.compareTo(temp.get("branch"))!=0){
							fall.write(M.utos(M.stou("สาขา"+"|"+temp.get("branch"))+":"+Branch.getBranchName(temp.get("branch"))+"\n"));
							fall.write(M.utos(M.stou("|ชำระเบี้ย|งานบริการ|งานสินไหม|รวม\n")));	
							branch = temp.get("branch");											
						}
						// The default label covers policy type "O", the value insertData stores
						// when the second policy-number character is neither '1' nor '2'.
						String policyType = M.stou("รายงวด");
																		
						if(temp.get("policyType").charAt(0)=='P'){
							policyType = M.stou("พี.เอ.");	
						}else if(temp.get("policyType").charAt(0)=='I'){
							policyType = M.stou("รายเดือน");
						}	
						// Totals are added as numeric strings: payPremium + service, then + claim.
						String sumAll=M.addnum(temp.get("payPremium"),temp.get("service"));
						sumAll=M.addnum(sumAll,temp.get("claim"));
						fall.write(M.utos(policyType+"|"+M.edits(temp.get("payPremium"))+"|"+ M.edits(temp.get("service"))+"|"+M.edits(temp.get("claim"))+"|"+M.edits(sumAll)+"\n"));
						have = temp.next();
				}

		}catch(Exception e){
			System.out.println("Error:"+e.getMessage());
		}
	}
	
	/**
	 * Counts claims of type D and then type A per receive month for the chosen year and prints the
	 * twelve totals; it writes nothing to temp.
	 */
	public void checkClaim() throws Exception{
		int sTotal[] = new int[12];
		
		Mrecord claim = CFile.opens("claim@cclaim");
		
		// Scans the records after key "DO9" while the claim type is D and policyNo starts with '9',
		// then the A claims from "AO9"; a month outside 01-12 in receiveyyyymm would throw on sTotal.
		boolean have = claim.great("DO9");
		while(have && claim.get("claimType").charAt(0)=='D' && claim.get("policyNo").charAt(0)=='9'){
			if(claim.get("receiveyyyymm").substring(0,4).compareTo(chYear)==0){
				int month = M.ctoi(claim.get("receiveyyyymm").substring(4,6));
				System.out.println("------D09:"+claim.get("policyNo")+" date:"+claim.get("receiveyyyymm")+" month:"+month);
				sTotal[month-1]++;
			}
			have = claim.next();
		}
	
		have = claim.great("AO9");
		while(have && claim.get("claimType").charAt(0)=='A' && claim.get("policyNo").charAt(0)=='9'){
			if(claim.get("receiveyyyymm").substring(0,4).compareTo(chYear)==0){
				int month = M.ctoi(claim.get("receiveyyyymm").substring(4,6));
				System.out.println("------A09:"+claim.get("policyNo")+" date:"+claim.get("receiveyyyymm")+" month:"+month);
				sTotal[month-1]++;
			}
			have = claim.next();
		}
		// Prints the monthly totals as 1 through 12.
		for(int i=0;i<sTotal.length;i++)
	       	System.out.println("claim-->"+(i+1)+" :"+sTotal[i]); 

	}

	void insertData(String policyNo,String branch,int type){	
		String policyType = "O";
		if(policyNo.charAt(1)=='1') //P policy
			policyType = "P";
		else if(policyNo.charAt(1)=='2') //I policy
			policyType = "I";
		
		// A hit positions temp on that row, so the set and update below change it in place; a miss
		// creates the row.
		if(temp.equal(branch+policyType)){ //found
			if(type==1) //PayPremium
				temp.set("payPremium",M.inc(temp.get("payPremium")));
			else if(type==2) //service
				temp.set("service",M.inc(temp.get("service")));
			else if(type==3) //claim
				temp.set("claim",M.inc(temp.get("claim")));
				
			// update writes back the incremented counter; without it the set would not be stored.
			temp.update();
		}else{
			// A new row starts the chosen counter at 00001 and the other two at 00000, so later
			// M.inc and M.addnum calls have five-digit values to work on.
			if(type==1) { //PayPremium
				temp.set("payPremium","00001");
				temp.set("service","00000");
				temp.set("claim","00000");
			}else if(type==2) { //service
				temp.set("service","00001");
				temp.set("payPremium","00000");
				temp.set("claim","00000");
			}else if(type==3) { //claim
				temp.set("claim","00001");
				temp.set("service","00000");
				temp.set("payPremium","00000");
			}
			
			temp.set("branch",branch);
			temp.set("policyType",policyType);
			temp.add();
		}
	}
	
	/**
	 * Walks dated sets of service files from day 15 of January to day 30 of December in half-month
	 * steps, giving 24 sets. Each '9' policy record counts once for the set's month and as one
	 * service for its submitBranch in temp.
	 */
	public void checkService() throws Exception{
		String YYMMDD = chYear+"0115";	
		int sTotal[] = new int[12];

		System.out.println("----Start -- CheckService Part1");
		while(true){	//one pass per dated set of service files
			Mrecord file1 = CFile.opens("lnextno"+YYMMDD+"@srvservice");
			Mrecord file2 = CFile.opens("lnrqsto"+YYMMDD+"@srvservice");
			Mrecord file3 = CFile.opens("lnrtrno"+YYMMDD+"@srvservice");
			Mrecord file4 = CFile.opens("mttrano"+YYMMDD+"@srvservice");
			Mrecord file5 = CFile.opens("opm"+YYMMDD+"@srvservice");
			Mrecord file6 = CFile.opens("ore"+YYMMDD+"@srvservice");
			Mrecord file7 = CFile.opens("srtrano"+YYMMDD+"@srvservice");
			Mrecord file8 = CFile.opens("uetran"+YYMMDD+"@srvservice");
			Mrecord file9 = CFile.opens("crtran"+YYMMDD+"@srvservice");
			
			// The month comes from the stamp, so the sets stamped 15 and 30 both count toward the
			// same month.
			int month = M.ctoi(YYMMDD.substring(4,6));
			boolean have = file1.first();
			while(have){
				if(file1.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file1.get("policyNo"),file1.get("submitBranch"),2);
				}		
				have = file1.next();
			}
			have = file2.first();
			while(have){
				if(file2.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    	insertData(file2.get("policyNo"),file2.get("submitBranch"),2);
		    }
		    have = file2.next();
			}
			have = file3.first();
			while(have){
				if(file3.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file3.get("policyNo"),file3.get("submitBranch"),2);
		    }		
		    have = file3.next();
			}
			have = file4.first();
			while(have){
				if(file4.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file4.get("policyNo"),file4.get("submitBranch"),2);
		    }		
		    have = file4.next();
			}
			have = file5.first();
			while(have){
				if(file5.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file5.get("policyNo"),file5.get("submitBranch"),2);
		    }		
		    have = file5.next();
			}
			have = file6.first();
			while(have){
				if(file6.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file6.get("policyNo"),file6.get("submitBranch"),2);
		    }		
		    have = file6.next();
			}
			have = file7.first();
			while(have){
				if(file7.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file7.get("policyNo"),file7.get("submitBranch"),2);
		    }		
		    have = file7.next();
			}
			have = file8.first();
			while(have){
				if(file8.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file8.get("policyNo"),file8.get("submitBranch"),2);
		    }
				have = file8.next();		
			}
			have = file9.first();
			while(have){
				if(file9.get("policyNo").charAt(0)=='9'){
					sTotal[month-1]++;
		    		insertData(file9.get("policyNo"),file9.get("submitBranch"),2);
		    }	
		    have = file9.next();		
			}	
			System.out.println("----Start -- CheckService Part2");
			// The month is compared as a string, so the eight extra files are read only for months
			// 04 through 12.
			if(YYMMDD.substring(4,6).compareTo("03")>0){
				Mrecord file10 = CFile.opens("aladdr"+YYMMDD+"@srvservice");
				Mrecord file11 = CFile.opens("alnmbn"+YYMMDD+"@srvservice");
				Mrecord file12 = CFile.opens("albenf"+YYMMDD+"@srvservice");
				Mrecord file13 = CFile.opens("alotrn"+YYMMDD+"@srvservice");
				Mrecord file14 = CFile.opens("alpers"+YYMMDD+"@srvservice");
				Mrecord file15 = CFile.opens("pctran"+YYMMDD+"@srvservice");
				Mrecord file16 = CFile.opens("dvtran"+YYMMDD+"@srvservice");
				Mrecord file17 = CFile.opens("pc21"+YYMMDD+"@srvservice");
				have = file10.first();
				while(have){	
					if(file10.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 10");
						insertData(file10.get("policyNo"),file10.get("submitBranch"),2);
					}
					have = file10.next();
					
				}	
				have = file11.first();
				while(have){	
					if(file11.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 11");
						insertData(file11.get("policyNo"),file11.get("submitBranch"),2);
					}
					have = file11.next();
					
				}		
				have = file12.first();
				while(have){	
					if(file12.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 12");
						// This file's records are credited to branch "000" instead of a
						// submitBranch value.
						insertData(file12.get("policyNo"),"000",2);
					}
					have = file12.next();
					
				}			
				have = file13.first();
				while(have){	
					if(file13.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 13");
						insertData(file13.get("policyNo"),file13.get("submitBranch"),2);
					}
					have = file13.next();
					
				}
				have = file14.first();
				while(have){	
					if(file14.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 14");
						insertData(file14.get("policyNo"),file14.get("submitBranch"),2);
					}
					have = file14.next();
					
				}
				have = file15.first();
				while(have){	
					if(file15.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 15");
						insertData(file15.get("policyNo"),file15.get("submitBranch"),2);
					}
					have = file15.next();
					
				}
				have = file16.first();
				while(have){	
					if(file16.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 16");
						insertData(file16.get("policyNo"),file16.get("submitBranch"),2);
					}
					have = file16.next();
					
				}
				have = file17.first();
				while(have){	
					if(file17.get("policyNo").charAt(0)=='9'){
						sTotal[month-1]++;
						System.out.println("----Start -- CheckService Part2 file 17");
						insertData(file17.get("policyNo"),file17.get("submitBranch"),2);
					}
					have = file17.next();
					
				}								
			}
	
			// The set stamped 1230 is the last one; the break comes after it is processed and
			// before the stamp moves on.
			if(YYMMDD.compareTo(chYear+"1230")==0){	
				break;
			}
			String mm;
			String dd;
			// For example, 0115 keeps its month here and then has its day set to 30, giving 0130. A
			// set stamped 15 is followed by the same month's 30, and a set stamped 30 by the next
			// month's 15.
			mm = YYMMDD.substring(6,8).compareTo("15")==0 ? YYMMDD.substring(4,6) : M.inc(YYMMDD.substring(4,6));
			dd = "15";
			if(YYMMDD.substring(6,8).compareTo("15")==0){
				dd = "30";	
			}
			YYMMDD = chYear+mm+dd;				
		}
	       for(int i=0;i<sTotal.length;i++)
	       	System.out.println("service-->"+(i+1)+" :"+sTotal[i]); 
	}

	/**
	 * Counts premium payments for '9' references in the chosen year from two submit files, one
	 * after the other. Each new reference and payDate pair counts once toward its pay month and
	 * adds one pay-premium entry in temp.
	 */
	public void checkPayPremium() throws Exception{
		Mrecord dsub52 = CFile.opens("dsubmit54@cbranch");
		Mrecord dsubmit = CFile.opens("dsubmit@cbranch");
	  // Both files have start(1) called on them before they are positioned with great.
	  dsub52.start(1);
	  dsubmit.start(1);
	  int sTotal[] = new int[12];
	  int iMonth = 0;
	  // Holds the last counted reference plus payDate. The start value cannot match a reference
	  // beginning with '9'. It is only compared with the previous counted record, so a repeat is
	  // skipped only when adjacent, including across the change from dsub52 to dsubmit.
	  String cPolicy = "0000000000000000";
	 	System.out.println("----Start -- CheckPayPremium");
	  // great("9") moves to the first key above "9"; the charAt test stops the scan at once if
	  // that record's reference does not start with '9'.
	  boolean memail = dsub52.great("9")&&dsub52.get("reference").charAt(0)=='9';
		while(memail&& dsub52.get("reference").charAt(0)=='9'){
			if(dsub52.get("payDate").substring(0,4).compareTo(chYear)==0){
				if(cPolicy.compareTo(dsub52.get("reference")+dsub52.get("payDate"))!=0){
					cPolicy = dsub52.get("reference")+dsub52.get("payDate");
					iMonth = M.ctoi(dsub52.get("payDate").substring(4,6));
					// A pay month outside 01-12 would index outside sTotal and throw, ending the
					// run through the constructor's catch.
					sTotal[iMonth-1]++;
					insertData(dsub52.get("reference"),dsub52.get("submitBranch"),1);
				}
			}			
			memail = dsub52.next();
		}
	  memail = dsubmit.great("9")&&dsubmit.get("reference").charAt(0)=='9';
		while(memail&& dsubmit.get("reference").charAt(0)=='9'){
			if(dsubmit.get("payDate").substring(0,4).compareTo(chYear)==0){
				if(cPolicy.compareTo(dsubmit.get("reference")+dsubmit.get("payDate"))!=0){
					cPolicy = dsubmit.get("reference")+dsubmit.get("payDate");
					iMonth = M.ctoi(dsubmit.get("payDate").substring(4,6));
					sTotal[iMonth-1]++;
	   				insertData(dsubmit.get("reference"),dsubmit.get("submitBranch"),1);
	   		}
	   	}			
			memail = dsubmit.next();
	  }
     for(int i=0;i<sTotal.length;i++)
     	System.out.println("PayPremium-->"+(i+1)+" :"+sTotal[i]);    	
	}
	
	/**
	 * The year is taken from the first argument; running with no argument throws before any work
	 * starts.
	 */
	public static void main(String[] args) {
		new CheckPolicyProcess(args[0]);			
	}
}
