/*
 * Builds a temporary report of customers whose premiums, paid in a date range, reach a threshold.
 * execute opens every file into fields before calling searchData, and the helper lookups depend on
 * that order. searchData first scans payments per open branch into a temp file keyed by id number
 * and policy, summing premium per policy and noting each id number once. It then totals each id
 * number's premiums, tests them against the range, and writes one report row per policy with
 * master, person, risk-rate and branch-name data. The Result carries the report file's name, field
 * names and sizes.
 */
package rte.bl.underwrite.freelook;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteRCTransaction implements Task {

	/**
	 * Report file filled in the second phase; its name is what the Result hands back.
	 */
	TempMasicFile tempMasic;
	/**
	 * Working file with one record per id number and policy pair, holding the summed premium.
	 */
	TempFile tempFile;

	Result result;
	/**
	 * Branch list, walked in the first phase and repositioned by getBranch in the second.
	 */
	Mrecord brafile;
	Mrecord submit;

	Mrecord ordmast;
	Mrecord indmast;
	Mrecord whlmast;
	Mrecord nbapplication;
	Mrecord nbinsured;
	Mrecord nbname;
	Mrecord person;
	Mrecord riskrate;

	public static void main(String s[]){
		new RteRCTransaction().execute(new String[]{"25590101","25590104","5","2000000","99999999"});
	}

	public Result execute(Object params) {
		System.out.println("-------------------- class RteRCTransaction -------------------");
		String starttime = M.systime();

		result = null;
		try	{
			brafile = CFile.opens("brafile@commontable");
			submit = CFile.opens("dsubmit@cbranch");
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			whlmast = CFile.opens("whlmast@mstpolicy");
			nbapplication = CFile.opens("nbapplication@cbranch");
			nbinsured = CFile.opens("nbinsured@cbranch");
			nbname = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			riskrate = CFile.opens("riskrateperson@amlo");

			// params must be an Object[] of five strings: start date, end date, type, minimum and
			// maximum premium; a wrong shape throws and is reported through the catch.
			Object[] obj = (Object[])params;
			result = this.searchData(
				(String)obj[0],
				(String)obj[1],
				(String)obj[2],
				(String)obj[3],
				(String)obj[4]);

			System.out.println("====>>start : " +starttime);
			System.out.println("====>>end   : " + M.systime());

		} catch(Exception e) {
			// Any exception becomes a Result with its message and code -1; success gives code 0.
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	/**
	 * Type "5" selects customers whose total premium is at least premiumMin;
	 * any other type selects totals between premiumMin and premiumMax.
	 */
	public Result searchData(String startDate,String endDate,String type,String premiumMin,String premiumMax) throws Exception {
		System.out.println("====>> searchData " + startDate + "  "+endDate);

		String[] fieldNames = new String[]{"cusID", "policyNo", "idNo", "sex", "preName", 
			"firstName","lastName", "occupation","planCode","status1", 
			"status2","psDate1","psDate2","premium","branch",
			"branchName","riskRate","remark","payDate"};
		int[] fieldSizes = {13,8,13,1,30,30,30,30,4,1,1,8,8,9,3,30,1,100,8};

		tempMasic = new TempMasicFile("rptcunw",fieldNames,fieldSizes);
		// Report rows are keyed on id number, then policy number.
		tempMasic.keyField(false, false, new String[]{"idNo", "policyNo"});
		tempMasic.buildTemp();

		System.out.println("==>> buildTemp");

		System.out.println("====>> create TempFile");
		String[] fname1 = new String[]{
				"policyNo",
				"idNo",
				"payPeriod",
				"premium",
				"planCode",
				"branch",
				"payDate"
			};

		int[] f1 = new int[] { 8, 13, 6, 9, 4 , 3, 8};

		tempFile = new TempFile(fname1, f1);
		// A single key, id number followed by policy number, keeps all of a customer's policies
		// adjacent so the second phase can walk them with great and next.
		tempFile.setNoOfKey(1);
		tempFile.setKey(0, new String[] {"idNo", "policyNo"});

		Vector vDataIDno = new Vector();

		// Index 3 is walked from branch plus startDate, so the loop treats it as ordered by branch
		// and then pay date.
		submit.start(3);

		for(boolean t3= brafile.first(); t3; t3 = brafile.next ()) {
			String branch = brafile.get("branch");
			// Branches marked N for opened, and those whose code starts with 9, are left out.
			if(brafile.get("opened").equals("N")) continue;
			if(branch.startsWith("9")) continue;

			System.out.println("branch : " + branch + ", opened : "+brafile.get("opened"));
			// Stops at the first record of another branch, or at one whose pay date falls outside
			// startDate..endDate; both ends are included.
			for (boolean t2= submit.equalGreat(branch+startDate); 
					t2 &&(submit.get("forBranch")).equals(branch) && 
					M.cmps(submit.get("payDate"),startDate)>=0 &&
					M.cmps(endDate,submit.get("payDate"))>=0; 
					t2 = submit.next ()) { 

				System.out.println("policyNo : " + submit.get("tempPolicyNo")
					+ ", period : " + submit.get("payPeriod") 
					+ ", current : " + submit.get("currentStatus")
					+ ", original : " + submit.get("originalStatus") 
					+ ", benefit : " + submit.get("benefitType"));

				// Only payments whose original status is N qualify, and then only when the current
				// status is B, or P with benefit type C, or P with a submitLinker that M.itis does
				// not match against '0'.
				if((submit.get("currentStatus").equals("B") && (submit.get("originalStatus").equals("N"))) ||
					(submit.get("currentStatus").equals("P") && (submit.get("originalStatus").equals("N")) && (submit.get("benefitType").equals("C"))) ||
					(submit.get("currentStatus").equals("P") && submit.get("originalStatus").equals("N") && !M.itis(submit.get("submitLinker"),'0'))){

					// When no id number is found, it is empty, and all such policies are grouped
					// under the empty id.
					String idNo = searchIdNo(submit.get("tempPolicyNo"));

					System.out.println("**add policyNo : "+submit.get("tempPolicyNo")+", idNo : "+idNo);

					// A second qualifying payment for the same id and policy adds its premium, so
					// payments of 5000 and 3000 leave 8000; pay period, plan, branch and pay date
					// stay those of the first payment met.
					if(tempFile.equal(idNo+submit.get("tempPolicyNo"))){
						tempFile.set("premium",M.addnum(tempFile.get("premium"),submit.get("premium")));
						tempFile.update();
					}else{
						tempFile.newRecord();
						tempFile.set("policyNo",submit.get("tempPolicyNo"));
						tempFile.set("idNo",idNo);
						tempFile.set("payPeriod",submit.get("payPeriod"));
						tempFile.set("premium",submit.get("premium"));
						tempFile.set("planCode",submit.get("planCode"));
						tempFile.set("branch",submit.get("forBranch"));
						tempFile.set("payDate",submit.get("payDate"));
						tempFile.add();

						// vDataIDno keeps each id number once, in the order first met, and drives
						// the second phase.
						if(!vDataIDno.contains(idNo)) vDataIDno.add(idNo);	
					}
				}

			}
		}// end for loop branch file

		System.out.println("=========vdata size : " + vDataIDno.size());
		System.out.println("=========temp fileSize : " + tempFile.fileSize());

		submit.start(1);

		for(int i = 0; i < vDataIDno.size();i++){
			String idNo = (String)vDataIDno.get(i);

			System.out.println("*-*-*-*-*-*-idNo : " + idNo);

			String premium = "0";
			// great(idNo) is used to land on the first idNo+policyNo key of this customer, and the
			// loop stops when the id number changes, so premium becomes the customer's total
			// across policies.
			for(boolean t=tempFile.great(idNo);t && (tempFile.get("idNo")).equals(idNo);t=tempFile.next()){

				System.out.println("++++idNo : "+tempFile.get("idNo")+", policyNo : "+tempFile.get("policyNo")+", premium : "+tempFile.get("premium"));
				premium = M.addnum(premium,tempFile.get("premium"));

			}
			System.out.println("premium : " + premium);
			
			boolean condition = false;
			// With minimum 2000000 and maximum 99999999, policies of 1200000 and 900000 total
			// 2100000 and pass; for type 5, only the minimum is compared.
			if(!type.equals("5")){
				if(M.ctoi(premium)>=M.ctoi(premiumMin) && M.ctoi(premium)<=M.ctoi(premiumMax)){
					condition = true;
				}else{
					condition = false;
				}
			}else{
				if(M.ctoi(premium)>=M.ctoi(premiumMin)){
					condition = true;
				}
			}

			if(condition){
				
				// A second walk over the same customer's records writes one report row per policy.
				for(boolean t=tempFile.great(idNo);t && (tempFile.get("idNo")).equals(idNo);t=tempFile.next()){
					System.out.println("chk idNo : "+tempFile.get("idNo"));
					String policyNo = tempFile.get("policyNo");

					System.out.println("---->>insert policyNo : " + policyNo + ", payDate : "+tempFile.get("payDate") + ", premium : "+premium);	

					// searchMaster returns blank fields and zero dates when the policy is in no
					// master and no new-business record; its id number, not the temp one, keys the
					// risk-rate lookup.
					String[] config = searchMaster(policyNo);

					String idNoMaster = config[0];
					String sex = config[1];
					String preName = config[2];
					String firstName = config[3];
					String lastName = config[4];
					String occupation = config[5];
					String status1 = config[6];
					String status2 = config[7];
					String psDate1 = config[8];
					String psDate2 = config[9];

					String[] riskconfig = searchRiskRate(idNoMaster);
					String customerID = riskconfig[0];
					String riskRatePerson = riskconfig[1];

					tempMasic.set("cusID",customerID);
					tempMasic.set("policyNo", policyNo);
					tempMasic.set("idNo", tempFile.get("idNo"));
					tempMasic.set("sex", sex );
					tempMasic.set("preName", preName );
					tempMasic.set("firstName", firstName );

					tempMasic.set("lastName", lastName );
					tempMasic.set("occupation", occupation );
					tempMasic.set("planCode", tempFile.get("planCode"));
					tempMasic.set("status1", status1 );
					tempMasic.set("status2", status2 );

					tempMasic.set("psDate1", psDate1);
					tempMasic.set("psDate2", psDate2);
					// Each row carries that policy's own premium, not the customer total that
					// passed the test.
					tempMasic.set("premium", tempFile.get("premium"));
					tempMasic.set("branch", tempFile.get("branch"));
					// getBranch moves the brafile cursor, which is harmless here only because the
					// branch scan has finished.
					tempMasic.set("branchName", getBranch(tempFile.get("branch")));

					tempMasic.set("riskRate", riskRatePerson);
					tempMasic.set("remark", "");
					tempMasic.set("payDate", tempFile.get("payDate"));

					tempMasic.insert();
				
				}// end loop policy

			}// end if check premium range
		}

		System.out.println("tmp fileSize : " + tempMasic.fileSize());

		// All ten files opened in execute are closed here, on the success path.
		brafile.close();
		submit.close();
		ordmast.close();
		indmast.close();
		whlmast.close();

		nbapplication.close();
		nbinsured.close();
	
		nbname.close();
		person.close();
		riskrate.close();

		// A caller reads the report through the temp file name, using these field names and sizes.
		result = new Result(new Object[]{
			tempMasic.name(),fieldNames,fieldSizes
			}, 0);

		return result;
	}

	/**
	 * Tries ordmast, indmast and whlmast in turn and maps the first hit's nameID to a reference
	 * through getDataIdNo; otherwise the id comes from nbinsured, but only when nbapplication also
	 * holds the policy, and it is empty when all miss.
	 */
	public String searchIdNo(String policyNo) throws Exception {
		String returnIdNo = "";
		String nameID="";
		
		if(ordmast.equal(policyNo)){
			nameID = ordmast.get("nameID");
			returnIdNo=getDataIdNo(nameID);
		}else if(indmast.equal(policyNo)){
			nameID = indmast.get("nameID");
			returnIdNo=getDataIdNo(nameID);
		}else if(whlmast.equal(policyNo)){
			nameID = whlmast.get("nameID");
			returnIdNo=getDataIdNo(nameID);
		}else{
			if(nbapplication.equal(policyNo) && nbinsured.equal(policyNo)){
				returnIdNo = nbinsured.get("idNo");
			}
		}

		return returnIdNo;
	}


	public String[] searchMaster(String policyNo) throws Exception {
		// Default for a policy found nowhere: blank fields and two eight-zero status dates.
		String[] config = new String[]{"","","","","","","","","00000000","00000000"};

		if(ordmast.equal(policyNo)){

			String[] table = getDataPolicy(ordmast.get("nameID"));
			// getDataPolicy orders its array as sex, prefix, names, reference, so index 4 moves to
			// the front here.
			config = new String[] { 
				table[4],// 0 idNo
				table[0],// 1 sex
				table[1],// 2 preName
				table[2],// 3 firstName
				table[3],// 4 lastName
				ordmast.get("occupationCode"),// 5
				ordmast.get("policyStatus1"),// 6
				ordmast.get("policyStatus2"),// 7
				ordmast.get("policyStatusDate1"),// 8
				ordmast.get("policyStatusDate2")};// 9

		}else if(indmast.equal(policyNo)){

			String[] table = getDataPolicy(indmast.get("nameID"));
			config = new String[] { 
				table[4],// 0 idNo
				table[0],// 1 sex
				table[1],// 2 preName
				table[2],// 3 firstName
				table[3],// 4 lastName
				indmast.get("occupationCode"),// 5
				indmast.get("policyStatus1"),// 6
				indmast.get("policyStatus2"),// 7
				indmast.get("policyStatusDate1"),// 8
				indmast.get("policyStatusDate2")};// 9

		}else if(whlmast.equal(policyNo)){

			String[] table = getDataPolicy(whlmast.get("nameID"));
			config = new String[] { 
				table[4],// 0 idNo
				table[0],// 1 sex
				table[1],// 2 preName
				table[2],// 3 firstName
				table[3],// 4 lastName
				whlmast.get("occupationCode"),// 5
				whlmast.get("policyStatus1"),// 6
				whlmast.get("policyStatus2"),// 7
				whlmast.get("policyStatusDate1"),// 8
				whlmast.get("policyStatusDate2")};// 9

		}else{
			if(nbapplication.equal(policyNo) && nbinsured.equal(policyNo)){
				// New-business records have no policy status, so both statuses are blank and both
				// dates are zeros.
				config = new String[] { 
					nbinsured.get("idNo"),// 0 idNo
					nbinsured.get("sex"),// 1 sex
					nbinsured.get("preName"),// 2 preName
					nbinsured.get("firstName"),// 3 firstName
					nbinsured.get("lastName"),// 4 lastName
					nbapplication.get("occupationCode"),// 5
					"",// 6
					"",// 7
					"00000000",// 8
					"00000000"};// 9
			}
		}
		return config;
	}

	/**
	 * Follows nameID to personID in the name file, then personID to referenceID in the person
	 * file; the result is empty if either lookup misses.
	 */
	public String getDataIdNo(String nameID) throws Exception {
		boolean tf = true;
		String idNo = "";
		
		String personID = "";
		if(nbname.equal(nameID)){
			personID = nbname.get("personID");
			tf = true;
		}else{
			tf = false;
		}

		if(tf){
			if(person.equal(personID)){
				idNo = person.get("referenceID");
			}
		}

		return idNo;
	}

	/**
	 * Takes the same path as getDataIdNo but returns sex, prefix, first name, last name and
	 * reference, or five empty strings on a miss.
	 */
	public String[] getDataPolicy(String nameID) throws Exception {
		boolean tf = true;
		String[] data = new String[]{"","","","",""};

		String personID = "";
		if(nbname.equal(nameID)){
			personID = nbname.get("personID");
			tf = true;
		}else{
			tf = false;
		}

		if(tf){
			if(person.equal(personID)){
				data = new String[]{
					person.get("sex"),// 0
					nbname.get("preName"),// 1
					nbname.get("firstName"),// 2
					nbname.get("lastName"),// 3
					person.get("referenceID")// 4
					};
			}
		}
		
		return data;
	}

	/**
	 * Returns customerID and riskRate for the id card, or two empty strings.
	 */
	public String[] searchRiskRate(String idCard) throws Exception {
		String[] returnVal = new String[]{"",""};
		if(riskrate.equal(idCard)){
			returnVal = new String[]{
					riskrate.get("customerID"), 
					riskrate.get("riskRate")
				};
		}
		return returnVal;
	}

	/**
	 * Positions brafile on the branch and returns its name, or an empty string when the branch is
	 * absent.
	 */
	public String getBranch(String branch) throws Exception {
		String name = "";
		if(brafile.equal(branch)) name = brafile.get("branchName");
		return name;
	}

}
