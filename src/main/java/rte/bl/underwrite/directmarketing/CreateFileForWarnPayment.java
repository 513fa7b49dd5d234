/*
 * Builds a list of policies with a payment falling due inside a date range, with name, address,
 * mode, next pay period and premium, for payment-warning letters. makeReport opens the master
 * files and passes dates and an optional policy number to startCreateFile. startCreateFile either
 * handles that one policy or scans ordmast numbers from 90000000 and indmast numbers in the 92
 * range, plus a fixed list of ordmast policies. Each candidate goes to checkAndInsertTemp, which
 * applies the status and due-date filters, resolves name, address type and premium, and inserts a
 * row into the shared temp file. A run with no rows reports status 2; otherwise the rows are
 * copied out with status 1.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class CreateFileForWarnPayment implements UnwRpt {
	Mrecord ord,ind,rppay,dmmst,addr;
	TempMasicFile temp;
	int count = 0;
	/**
	 * args are appserv, report file name, start date, end date, and a policy number that selects
	 * single-policy mode when it is a real eight-digit number.
	 */
	public void makeReport(String[] args) throws Exception {
		ord 	= CFile.opens("ordmast@mstpolicy");
		ind 	= CFile.opens("indmast@mstpolicy");
		rppay 	= CFile.opens("dmrppayment@cunderwrite");
		dmmst 	= CFile.opens("dmmaster@unwmarketmaster");
		addr 	= CFile.opens("address@mstperson");
		String appserv = args[0];
		String filename = args[1];
		/** Start createfile */
		System.out.println(">>>>> search : " + args[4]);
		startCreateFile(args[2], args[3],args[4]);
		if (temp.fileSize() == 0) {
			RteRpt.insertReportStatus(appserv, filename, 2);
			return;
		}
		// Logs each collected policy number before the rows are copied out.
		boolean st = temp.first();
		while (st) {
			System.out.println("**********policyNo:" + temp.get("policyNo"));
			st = temp.next();
		}
		RteRpt.recToTemp(temp, filename);
		RteRpt.insertReportStatus(appserv, filename, 1);
	}
	/** end makeReport */
	private void startCreateFile(
			String startDate,
			String endDate,
			String policyNo)
			throws Exception {

		// Twenty-four fields; lnField below gives their widths in the same order, so the two
		// arrays must change together.
		String[] fieldName = {	"dueDate","addressType","policyNo",
								"firstName","lastName",
								"name",
								"branch","insName",
								"address1","address2","address3",
								"effectiveDate","mode","planCode","payPeriod","premium",
								"paymentType",
								"type","seqNo","sendDate","receiveDate","receiveName",
								"rdNo", "status" };
		
		int[] lnField = {
							8,1,8,
							30,30,
							80,
							3,150,
							180,180,180,
							8,1,4,6,9,
							1,
							2,1,8,8,60,
							13, 1};
		
		String[] key = {"dueDate", "addressType", "policyNo"	};
		
		temp = new TempMasicFile("rptcunw", fieldName, lnField);

		temp.keyField(false, false, key);
		temp.buildTemp();
		
		// a single policy number was given: process only that policy
		if(policyNo.trim().length() == 8 && !M.itis(policyNo,'0')){
			// A second digit of 2 means an indmast policy, whose mode comes from dmmaster; without
			// a dmmaster record nothing is inserted. Any other number is looked up in ordmast.
			if(policyNo.charAt(1) == '2' && ind.equal(policyNo)){
				if (!dmmst.equal(ind.get("policyNo")))
					return;
				String dueDate = DateInfo.nextMonth(ind.get("payPeriod") + "01");
				checkAndInsertTemp(ind,dmmst.get("mode"),startDate,endDate,dueDate,"1", false);
			}else if(ord.equal(policyNo)){
				checkAndInsertTemp(ord,ord.get("mode"),startDate,endDate,ord.get("dueDate"),"1", false);
			}
			return;
		}
		
		boolean status;
		// Walks ordmast from the first key above 90000000 while the second digit stays 0. Policies
		// with mode 0 are skipped.
		status = ord.great("90000000");
		while (status && ord.get("policyNo").charAt(1) == '0') {
			if(ord.get("mode").charAt(0) != '0' ){
						checkAndInsertTemp(ord,ord.get("mode"),startDate,endDate,ord.get("dueDate"),"1", true);
			}
			status = ord.next();
		}
		
		System.out.println("start check tele");
		
		String[] policy = {"21331056","21357933","21332955","21336464","21339318","21327964","21324248"};
		
		// Each listed policy found in ordmast is checked with payment type 2, unless dmmaster
		// supplies its own payment type.
		for (int i = 0; i < policy.length; i++) {
			if(ord.equal(policy[i]))
			checkAndInsertTemp(ord,ord.get("mode"),startDate,endDate,ord.get("dueDate"),"2", true);
		}
		  
		status = ind.great("92000000");
		// Takes only indmast policies that have a dmmaster record with a mode other than 0.
		while (status && ind.get("policyNo").substring(0,2).compareTo("92") == 0) {
			if (!dmmst.equal(ind.get("policyNo"))){
				status = ind.next();
				continue;
			}
			if (dmmst.get("mode").charAt(0) == '0') {
				status = ind.next();
				continue;
			}
			// Characters 4-5 are compared as months, so only policies whose month after payPeriod
			// equals their effective-date month go on.
			if (DateInfo.nextMonth(ind.get("payPeriod"),1).substring(4,6).compareTo(ind.get("effectiveDate").substring(4,6)) != 0) {
				status = ind.next();
				continue;
			}
			String dueDate = DateInfo.nextMonth(ind.get("payPeriod") + "01");
			checkAndInsertTemp(ind,dmmst.get("mode"),startDate,endDate,dueDate,"1", true);
			status = ind.next();
		}
	}
	/**
	 * Start CheckAndInsertTemp
	 */
	private void checkAndInsertTemp(
		Mrecord masterFile,
		String mode,
		String startDate,
		String endDate,
		String dueDate,
		String paymentType, boolean chk)
		throws Exception {
			System.out.println("checkAndInsertTemp");
		// With chk set, only policyStatus1 codes starting with I, L or J pass, and dueDate must
		// lie within startDate..endDate, both ends inclusive.
		if(chk){
			if (masterFile.get("policyStatus1").charAt(0) != 'I' && masterFile.get("policyStatus1").charAt(0) != 'L' && masterFile.get("policyStatus1").charAt(0) != 'J')
				return;
			if (M.cmps(startDate, dueDate) > 0) // startdate > dueDate
				return ;
			if (M.cmps(endDate, dueDate) < 0)
				return ;
		}
		// A dmmaster record overrides the caller's paymentType.
		if (dmmst.equal(masterFile.get("policyNo")))
			paymentType = dmmst.get("paymentType");
		System.out.println("status : " + masterFile.get("policyStatus1"));
		boolean found = false;
		String firstName = "";
		String lastName = "";
		String addrType = "0";
		if (AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))
				addrType = "1";
		Vector vecName = DMUtility.getMasterNameVector(masterFile.get("policyNo"));
		// First and last name are taken from positions 1 and 2 of the vector and stay blank when
		// it holds three or fewer entries.
		if (vecName.size() > 2) {
			firstName = (String) vecName.get(1);
			lastName = (String) vecName.get(2);
		}
		Vector benVec = new Vector();
		String insName = DMUtility.getMasterName(masterFile.get("policyNo"));
		System.out.println("get insName:" + insName);
		String name = DMUtility.getMasterName(masterFile.get("policyNo"));
		// For plan DT the printed name is sName[1] followed by sName[0] in parentheses behind a
		// Thai label.
		if (masterFile.get("planCode").equals("DT")) {
			String[] sName = DMUtility.getNameForPost(masterFile.get("policyNo"));
			name = sName[1] + " " + M.stou("( ผู้ปกครอง ") + sName[0] + " )";
		}
		String addr[] = DMUtility.getMasterAddressMultiLine(masterFile.get("policyNo"),0);
		// insert Temp /////////////
		temp.set("dueDate",dueDate);
		// The row uses getAddressType, which looks up the policy's own contact address.
		temp.set("addressType",getAddressType(masterFile));
		temp.set("policyNo",masterFile.get("policyNo"));
		temp.set("branch",masterFile.get("branch"));
		temp.set("insName",insName);
		temp.set("address1",addr[0]);
		temp.set("address2",addr[1]);
		temp.set("address3",addr[2]);
		temp.set("effectiveDate",masterFile.get("effectiveDate"));
		temp.set("mode",mode);
		temp.set("planCode",masterFile.get("planCode"));
		temp.set("firstName",firstName);
		temp.set("lastName",lastName);
		temp.set("name",name);
		temp.set("type","20");
		temp.set("seqNo","1");
		temp.set("sendDate","00000000");
		temp.set("receiveDate","00000000");
		temp.set("receiveName","");
		temp.set("status","");
		temp.set("rdNo","");

		// For policy type I, payPeriod is advanced by DateInfo.nextMonth; for other types it is
		// advanced by Insure.nextPayPeriod using the master mode.
		if (DMUtility.getPolicyTypeByPolicy(masterFile.get("policyNo")).charAt(0) == 'I') {
			temp.set("payPeriod",DateInfo.nextMonth(masterFile.get("payPeriod")));
			temp.set("premium",DMUtility.getMasterPremium(masterFile.get("policyNo"),temp.get("payPeriod")));
			// yearly mode: twelve monthly premiums less 5 percent
			if (mode.charAt(0) == '1') {
				// E.g. a monthly premium of 100 becomes 1200, then 1140, each result padded to the
				// 9-character field.
				temp.set("premium",M.setlen(M.multiply(temp.get("premium"),"12",0),9));
				temp.set("premium",M.setlen(M.multiply(temp.get("premium"),"0.95",0),9));
			}
		} else {
			temp.set("payPeriod",Insure.nextPayPeriod(masterFile.get("payPeriod"),masterFile.get("mode")));
			temp.set("premium",DMUtility.getMasterPremium(masterFile.get("policyNo"),temp.get("payPeriod")));
		}
		// Rows whose premium is all zeros are not inserted and not counted.
		if(M.itis(temp.get("premium"), '0')) return;
		System.out.println("insert temp:" + masterFile.get("policyNo"));
		temp.set("paymentType",paymentType);
		temp.insert();
		
		// Counts every insert attempt, whatever temp.insert returns.
		count++;
	}
	
	public String[] getAddress(Mrecord masterFile){
		// Both lines stay empty when no contact address is found. Each line is cut to its first 80
		// characters when its trimmed length exceeds 80.
		String[] address = {"",""};
		if (addr.equal(masterFile.get("contactAddressID"))) {
			address = AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"),addr.get("zipCode"));
			if (address[0].trim().length() > 80)
				 address[0] = address[0].substring(0,80);
			if (address[1].trim().length() > 80)
				 address[1] = address[1].substring(0,80);
		}
		return address;
	}
	
	public String getAddressType(Mrecord masterFile){
		// Note the codes here: Bangkok and parcel-boundary areas give 0, while other areas and a
		// missing contact address give 1.
		String addrType = "1";
		if (addr.equal(masterFile.get("contactAddressID"))) {
			if (AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))
				addrType = "0";
		}
		return addrType;
	}
}
