/*
 * Builds a colon-separated report of branch 799 policies with plan code BI01, BE01 or BW01, read
 * from one daily file per month between two dates. The constructor stores both dates and runs
 * readData at once, so creating the object produces the output file. For each matching daily
 * record, readData follows a chain of lookups from nbapplication through dsubmit, distributor,
 * ordmast and address, then writes one line. getBranchName opens its own distributor handle for
 * the branch name, separate from the one readData keeps open.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.UNW;

public class TestReportBank799{
	
	public static void main(String []x){
		// Both arguments are required: x[0] is the start date and x[1] the finish date, each with
		// year and month in the first six characters and the day after them; fewer than two
		// arguments throw ArrayIndexOutOfBoundsException before any file is opened.
		new TestReportBank799(x[0],x[1]);
	}
	
	String startDate = "", finishDate = "";
	TestReportBank799(String st, String ft){
		
		startDate = st;
		finishDate = ft;
		
		readData(startDate, finishDate);
	}
	
	Vector results = new Vector();
	public Vector readData(String st, String ft){
		try{
			
			System.out.println("st : "+st);
			System.out.println("ft : "+ft);
			
			// Declare 
			String yyyymm = st.substring(0, 6);
			// day part of the start date, used as the first key in each monthly file
			String startDay = st.substring(6);
			
			// Open
			Mrecord listNbapp = Masic.opens("nbapplication@cbranch");
				listNbapp.start(3);
			Mrecord listDsubmit = Masic.opens("dsubmit@cbranch");
				listDsubmit.start(1);
			Mrecord listDistributor = Masic.opens("distributor@cunderwrite");
			Mrecord listOrdMast = Masic.opens("ordmast@mstpolicy");
			Mrecord listAddress = Masic.opens("address@mstperson");
			
			// The file name uses the start month only, and one stream serves the whole range; for
			// example st 25570415 and ft 25570610 write months 255704, 255705 and 255706 all into
			// 255704.csv.
			FileOutputStream fos = new FileOutputStream(yyyymm+".csv");
			// Loop over each month up to the finish month
			while (M.cmps(yyyymm,ft.substring(0, 6)) <= 0){
				Mrecord listDaily = Masic.opens("daily" + yyyymm+"@cunderwrite");
				listDaily.start(2);
	
				System.out.println("yyyymm : " +yyyymm);
				
				int count = 0;
				String yyyy = yyyymm.substring(0, 4);
				String mm = yyyymm.substring(4);
				// These fields are declared per month and cleared for each record, so a record
				// whose lookups fail is written with empty agent, branch, dates and address.
				String salesId = "", parentStrId = "", agentNameTh = "", branchNameTh = "", branchCode = "";
				String planName = "", dueDate = "", payDate = "";
				String []address2Line = {"",""};
				
				// startDay applies to the first month; later months start from their first day.
				for (boolean more = listDaily.equalGreat(startDay); more; more = listDaily.next() ){
					
					if (listDaily.get("branch").compareTo("799") == 0 && (listDaily.get("planCode").compareTo("BI01") == 0 || listDaily.get("planCode").compareTo("BE01") == 0 || listDaily.get("planCode").compareTo("BW01") == 0)){
						
						System.out.println("----------"+listDaily.get("policyDate") + " "+ listDaily.get("planCode"));
						//check Data
						String policyNo = listDaily.get("policyNo");
						salesId = ""; parentStrId = ""; agentNameTh = ""; branchNameTh = ""; branchCode = "";
						dueDate = ""; payDate = "";
						address2Line = new String[]{"",""};
						// Each lookup runs only when the one before it succeeded, so missing data
						// leaves later fields empty: with a dsubmit record but no distributor,
						// payDate is filled while agent, branch, dueDate and address stay empty.
						if(listNbapp.equal(policyNo) ){
							//nbApplication
							String applicationNo = listNbapp.get("tempPolicyNo");
							
							salesId = listNbapp.get("salesID");
							// dSubmit
							if(listDsubmit.equal(applicationNo)){
								payDate = listDsubmit.get("payDate");
								if(listDistributor.equal(salesId)){
									// Distributor
									parentStrId = listDistributor.get("parentStrID");
									agentNameTh = listDistributor.get("preName") + " "+ listDistributor.get("firstName").trim()+" "+listDistributor.get("lastName").trim();
									branchNameTh = getBranchName(parentStrId);
									// Characters 7 to 9 of parentStrID form the branch code; an ID
									// shorter than nine characters throws here, which ends the
									// whole run through the catch at the end of readData.
									branchCode = parentStrId.substring(6,9);
									
									if(listOrdMast.equal(policyNo)){
										//dueDate 
										dueDate = listOrdMast.get("dueDate");
										if(listAddress.equal(listOrdMast.get("contactAddressID"))){
											address2Line = UNW.format2LineAddress(listAddress.get("address"), listAddress.get("tumbon"), listAddress.get("zipCode"));
										}
									} // check ordMast
								} // check distributor
							}// check dSubmit
							
						}// Nbapplication
						// get planName
						if(listDaily.get("planCode").compareTo("BI01") == 0) planName = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5");
						else if(listDaily.get("planCode").compareTo("BE01") == 0) planName = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20");
						else if(listDaily.get("planCode").compareTo("BW01") == 0) planName = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20");
						
						
						System.out.println("policyNo "+policyNo +" "+agentNameTh+" " + salesId + " "+parentStrId+" " +branchCode+" " + branchNameTh );
						
						// Write Data 
						fos.write(M.utos(
						            	listDaily.get("policyNo")					+ ":" +
										listDaily.get("insuredName")				+ ":" + 
										listDaily.get("idNo")						+ ":" +
										listDaily.get("planCode")+" "+planName		+ ":" +
										listDaily.get("lifeSum")	 				+ ":" +
										listDaily.get("lifePremium") 				+ ":" +
										DateInfo.formatDate(1, payDate)		+ ":" +
										DateInfo.formatDate(1, dueDate)));
						// The second write continues the same line: agent name, two empty columns,
						// branch code, branch name, then both address lines joined with no
						// separator and the newline that ends the record.
						fos.write(M.utos(":" +
										agentNameTh 					+ ":" +
										""								+ ":" +
										""								+ ":" +
										branchCode 						+ ":" +
										branchNameTh					+ ":" +
										address2Line[0] +address2Line[1] + "\n"));
						
						count++;
					}// branch
					
				} // Daily 
				
				yyyymm = DateInfo.nextMonth(yyyymm);
				startDay = "01";
			}// YYYYMM
			
		}catch(Exception e){
			// Any exception stops all remaining records and months; lines already written stay in
			// the file, and the message is only printed.
			System.out.println("ERROR : " + e.getMessage());
		}	
		return results;
	}
	
	/**
	 * Looks up strId on index 3 of a newly opened distributor handle and returns that record's
	 * firstName as the branch name, or an empty string when nothing matches.
	 */
	public String getBranchName(String strId){
		Mrecord listDistributor = Masic.opens("distributor@cunderwrite");
		listDistributor.start(3);
		String name = "";
		if(listDistributor.equal(strId)){
			name = listDistributor.get("firstName");
		}
		return name;
	}
	
}
