package rte.bl.underwrite.laser;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.underwrite.ClientApp;
import utility.underwrite.UNW;

/**
 * Builds the detail pack for one application as a 12-element Vector; the layout is listed above
 * paramOK.
 */
public class TskTeleAppDetail extends Mrte 
{
	public static void main(String[] arg)
	{
		try {
				// Only the first argument is passed on; running with no argument throws and prints
				// the exception.
				String[] input = new String[1];
				input[0] = arg[0];
				TskTeleAppDetail rte = new TskTeleAppDetail();
				rte.result(input);
		} catch (Exception e) { System.out.println("Exception : " + e.getMessage()); }		
	}

	//input String[] : {applicationNo}
	//output Vector 
	// v[0] = String[] = insured = {app.fullName, name.fullName, birthDate, insureAge, cignaInsured.height, cignaInsured.weight, occCode, occ thai}
	// v[1] = String[] = card = {cardType, idNo, "00000000", "", ""}
	// v[2] = String[] = address = {line 1, line 2, phone}
	// v[3] = String[] = contact = {line 1, line 2, phone}
	// v[4] = String[] = plan = {planCode, lifeSum, mode, premium}
	// v[5] = String[][] = beneficiary[3]{bnf.fullname, percentShare, relationshipCode}
	// v[6] = String 	= reason1 or null
	// v[7] = String 	= reason2 or null
	// v[8] = String 	= reason3 or null
	// v[9] = String 	= reason4 or null
	//v[10] = String[] = sale = {saleName, licenseNo}
	//v[11] = String[] = policy = {applicationNo, payDate or recordDate, policyNo, policyDate, user name, effectiveDate}
	
	public boolean paramOK(Object o)
 	{
		return CheckParam.checkStringArray(o, 0);
	}
	
	public Object result(Object o) throws Exception
	{
		String[] inputPack = (String[]) o;
		
		Vector v = new Vector();
		
		String appNo = (String)inputPack[0];
		// pack[0] is the table suffix for the underwrite files and pack[1] the application number
		// within them.
		String[] pack = ClientApp.getPolicyApp(appNo);
		String tbl = pack[0];
		String newAppNo = pack[1];
		
		System.out.println("tele 1");
		
		// Every slot starts as "" so a lookup that finds nothing leaves an empty string, not null.
		String[] insured = inString(8);
		String[] card = inString(5);
		String[] address = inString(3);
		String[] contact = inString(3);
		String[] plan = inString(4);
		
		System.out.println("tele 2");
		
		// Three beneficiary rows of three columns each; the loop below fills them in key order.
		String[][] beneficiary = new String[3][];
		int b = 0 ;
		while (b < beneficiary.length) beneficiary[b++] = inString(3);
		
		
		String rs1 = null, rs2 = null, rs3 = null, rs4 = null;
		String[] sale = inString(2);
		String[] policy = inString(6);

		System.out.println("tele 3");
			
		Mrecord dbApp = CFile.opens("cunderwrite", "appln" + tbl);
		Mrecord dbName = CFile.opens("cunderwrite", "name" + tbl);
		Mrecord dbAdr = CFile.opens("cunderwrite", "adr" + tbl);
		Mrecord dbPhone = CFile.opens("cunderwrite", "phone" + tbl);
		Mrecord dbHri = CFile.opens("cunderwrite", "hrid" + tbl);
		Mrecord dbBnf = CFile.opens("cunderwrite", "bnf" + tbl);			
		Mrecord dbOrganize = CFile.opens("cunderwrite", "organize" + tbl);
		Mrecord dbPerson = CFile.opens("cunderwrite", "person" + tbl);

		System.out.println("tele 4");

		Mrecord dbCigMaster = CFile.opens("cigna", "cigmaster");
		Mrecord dbCigPolicy = CFile.opens("cigna", "cigpolicy");
		Mrecord dbCigInsured = CFile.opens("cigna", "ciginsured");
		Mrecord dbAppLink = CFile.opens("cbranch", "nbapplication"); 

		System.out.println("tele 5");


		// If the application is not found, the later dbApp.get calls read whatever record the
		// cursor holds.
		if (dbApp.equal(newAppNo))  //1 insured - name
			insured[0] = UNW.getFullName(dbApp);
			
		// The insured's name record is keyed by application number plus "01".
		if (dbName.equal(newAppNo + "01"))//1 insured - fullname
			insured[1] = UNW.getFullName(dbName);
			
		insured[2] = dbApp.get("birthDate");//2 insured - birthDate
		insured[3] = dbApp.get("insureAge");//3 insured - insureAge
		// Height and weight stay "0" unless a matching Cigna insured record is found.
		insured[4] = "0";														//4 insured - height (cignaInsured)
		insured[5] = "0";														//5 insured - weight (cignaInsured)
		insured[6] = dbApp.get("occCode");									//6 insured - occCode
		insured[7] = "";														//7 insured - occ thai
		
		System.out.println("tele 6");
			
		
			card[0] = dbApp.get("cardType");										//1 card
			card[1] = dbApp.get("idNo");											//2 card
			card[2] = "00000000";												//3 card
			card[3] = "";														//4 card
			card[4] = "";														//5 card

		System.out.println("tele 7");

		// The same insured address and phone fill both the address and contact slots.
		if (dbAdr.equal(newAppNo + "I1"))  //1 insured address
		{
		System.out.println("tele 8");
	
			Vector vPhone = new Vector();
			String adrID = newAppNo + "I1";
			// great positions at the first key after the bare prefix, then the loop keeps records
			// while applicationNo+addressType+sequence still equals appNo+"I1".
			boolean have = dbPhone.great(adrID);
			while(have && (dbPhone.get("applicationNo")+dbPhone.get("addressType")+dbPhone.get("sequence")).compareTo(adrID) == 0)
			{
				vPhone.add(new String[] {"",dbPhone.get("type"), dbPhone.get("phoneNo"), dbPhone.get("extension")});
				have = dbPhone.next();
			}		
			
			String[] line2 = UNW.format2LineAddress(
									dbAdr.get("address")
									,dbAdr.get("tumbon")
									,dbAdr.get("zipCode")
									);		

			address[0] = contact[0] = line2[0];
			address[1] = contact[1] = line2[1];
			String phoneNo = AddressFnc.formatTelephoneString(vPhone);

			contact[2] = address[2] = phoneNo;
		}

		System.out.println("tele 9");

		plan[0] = dbApp.get("planCode");		//1 plan
		plan[1] = dbApp.get("lifeSum");		//2
		plan[2] = dbApp.get("mode");			//3
		// Starts from the base premium; the loop below adds each rider premium to it.
		plan[3] = dbApp.get("lifePremium"); //4
		
		System.out.println("tele 10");
		
		boolean flag = dbHri.great(newAppNo);
		// Runs over all hrid records of this application; M.addnum keeps the sum as a string.
		while (flag && dbHri.get("applicationNo").compareTo(newAppNo) == 0) //4- add rider premiums to plan[3]
		{
			plan[3] = M.addnum(plan[3] , dbHri.get("premium"));
			flag = dbHri.next();
		}
	

		System.out.println("tele 11");

		// count starts at -1 so the first match is row 0; beneficiaries after the third are not read.
		int count = -1;
		flag = dbBnf.great(newAppNo);
		while(flag && count < beneficiary.length - 1 && dbBnf.get("applicationNo").compareTo(newAppNo) == 0)//5-first 3 beneficiary
		{
			count++;
			beneficiary[count][1] = dbBnf.get("percentShare");
			beneficiary[count][2] = dbBnf.get("relationshipCode");
			// Type "C" takes the name from the organize file; any other type takes it from person,
			// both keyed appNo+"B"+sequence.
			if (dbBnf.get("bnfType").compareTo("C") == 0) // company
			{
				String q = newAppNo + "B" + dbBnf.get("sequence");
				if (dbOrganize.equal(q))
					beneficiary[count][0] = dbOrganize.get("organizationName");
			}
			else
			{
				String q = newAppNo + "B" + dbBnf.get("sequence");
				if (dbPerson.equal(q))
					beneficiary[count][0] = UNW.getFullName(dbPerson);
			}	
			flag = dbBnf.next();
		}

		
		System.out.println("tele 12");
	
		//Cigna
		dbCigMaster.start(1);//policy No
		// payDate is the default; it is replaced by the Cigna recordDate when a Cigna policy
		// matches.
		policy[1] = dbApp.get("payDate");
		// Fallback user code, kept when no nbapplication link is found.
		policy[4] = "9009999";
		if(dbCigMaster.equal(dbApp.get("policyNo")))
		{
			String FullRef = "N" + dbCigMaster.get("referenceNo");
			// Only a new-business ("N") policy whose reference matches the master is used;
			// equalGreat lands on the first key at or after "N"+referenceNo.
			if (dbCigPolicy.equalGreat(FullRef) && dbCigPolicy.get("transactionType").compareTo("N") == 0 &&
			    dbCigPolicy.get("referenceNo").compareTo(dbCigMaster.get("referenceNo")) == 0  ) 
			{
				// Blank remarks become null so the caller can tell an absent reason.
				rs1 = dbCigPolicy.get("remark1").trim().length() == 0 ? null : dbCigPolicy.get("remark1");  
				rs2 = dbCigPolicy.get("remark2").trim().length() == 0 ? null : dbCigPolicy.get("remark2");  
				rs3 = dbCigPolicy.get("remark3").trim().length() == 0 ? null : dbCigPolicy.get("remark3");  
				rs4 = dbCigPolicy.get("remark4").trim().length() == 0 ? null : dbCigPolicy.get("remark4");  
				policy[1] = dbCigPolicy.get("recordDate");
				String q = dbCigPolicy.get("transactionType") + dbCigPolicy.get("referenceNo") + dbCigPolicy.get("endorsementNo");
				if(dbCigInsured.equal(q))
				{
					insured[4] = dbCigInsured.get("height");
					insured[5] = dbCigInsured.get("weight");
				}
			}
		}
		else
		{
			// With no Cigna master record, four fixed reason texts are used.
			rs1 = M.stou("\u00e0\u00c1\u00d7\u00cd\u00a7\u00e4\u00b7\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5");
			rs2 = M.stou("\u00c3.\u00be.\u00a8\u00d8\u00cc\u00d2\u00c5\u00a7\u00a1\u00c3\u00b3\u00ec");
			rs3 = M.stou("\u00e4\u00c1\u00e8\u00e1\u00a2\u00e7\u00a7\u00e1\u00c3\u00a7");
			rs4 = M.stou("\u00e2\u00c3\u00a4\u00b7\u00d2\u00a7\u00e0\u00b4\u00d4\u00b9\u00cb\u00d2\u00c2\u00e3\u00a8 \u00c3\u00be.\u00c8\u00d4\u00c3\u00d4\u00c3\u00d2\u00aa");
		}
	
		System.out.println("tele 13");

		sale[0] = dbApp.get("saleName");//1 sale
		sale[1] = dbApp.get("licenseNo");//1 sale
		
		policy[0] = dbApp.get("applicationNo"); 	//1 application
		policy[2] = dbApp.get("policyNo"); 			//2 
		policy[3] = dbApp.get("policyDate"); 		//3

		// The link is keyed by tempPolicyNo and replaces the fallback user code.
		if (dbAppLink.equal(dbApp.get("tempPolicyNo"))) //4
		{
			policy[4] = dbAppLink.get("userID"); // employee
		}
		Mrecord dbEmployee = CFile.opens("employee@srvpayroll");
		// When the employee and payroll name are found, the user code is replaced by "first last";
		// otherwise the code remains.
		if (dbEmployee .equal(policy[4]))
		{
			Mrecord dbPayrollName = CFile.opens("name@srvpayroll");
			if (dbPayrollName.equal(dbEmployee.get("nameID")))//5 employee name
			{
				policy[4] = dbPayrollName.get("firstName").trim() + " " + dbPayrollName.get("lastName").trim();
			}
		}
		policy[5] = dbApp.get("effectiveDate"); 	//6
		
				
		System.out.println("tele 14");
		

		v.add(insured);
		v.add(card);
		v.add(address);
		v.add(contact);
		v.add(plan);
		v.add(beneficiary);
		v.add(rs1);
		v.add(rs2);
		v.add(rs3);
		v.add(rs4);
		v.add(sale);
		v.add(policy);		

		return v;
	}
	
	
	/**
	 * Returns a String array of the given size with every slot set to "".
	 */
	private String[] inString(int size)
	{
		String[] b = new String[size];
		int i = 0;
		while(i < b.length) b[i++] = "";
		return b;
	}
}
