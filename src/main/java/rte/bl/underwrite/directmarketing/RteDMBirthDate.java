/*
 * Collects, for one birth month, the holders of policies whose policyStatus1 is "I" in two
 * policy-number ranges, one row per person with name, two-line address and a beneficiary summary.
 * execute opens the files, builds two temp files, runs searchData for the "searchData" command,
 * and then closes the files. searchData scans ordmast and then indmast; for each match it writes a
 * row into temp and a beneficiary line, built by getBeneficiary, into tempBen keyed by policy
 * number. The shared vName list keeps each person to the first matching policy across both scans.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

public class RteDMBirthDate implements Task {
	Mrecord ordmast,indmast,name,person,add,bene,ordmast1, indmast1;
	TempMasicFile temp,tempBen;
	Vector vName;
	String[] field,fieldBen;
	int[] len,lenBen;
	Result result;
	/**
	 * obj must be an Object[] whose element 0 is the command and element 1 the month. Any other
	 * command leaves result null, and an exception returns a Result with its message and code -1.
	 */
	public Result execute(Object obj) {
		System.out.println("--------------------------- RteDMBirthDate -------------------");
		result = null;
		try{
			openFile();
			// vName is reset on every call, so people found by an earlier request are not
			// excluded.
			vName = new Vector();
			setTemp();
			Object[] ob = (Object[]) obj;
			if(ob[0].equals("searchData")){
				result = searchData((String)ob[1]);
			}
			closeFile();
		}catch(Exception e){
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}
	
	private void openFile() throws Exception {
		System.out.println("-------->> openFile");
		ordmast = CFile.opens("ordmast@mstpolicy");
		ordmast1 = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		indmast1 = CFile.opens("indmast@mstpolicy");
		name = CFile.opens("name@mstperson");
		person  = CFile.opens("person@mstperson");
		add = CFile.opens("address@mstperson");
		bene = CFile.opens("beneficiary@mstperson");
		ordmast1.start(1);
		indmast1.start(1);
	} 
	
	private void closeFile() throws Exception{
		System.out.println("-------->> closeFile");
		ordmast.close();
		ordmast1.close();
		indmast.close();
		indmast1.close();
		name.close();
		person.close();
		add.close();
		bene.close();
	}

	/**
	 * temp's first key is bk plus birth date, and its second is policyNo, payPeriod, type and
	 * seqNo. tempBen holds one 400-character beneficiary text per policy. The names, field arrays
	 * and widths of both are what searchData returns.
	 */
	private void setTemp() throws Exception {
		System.out.println("-------->> setTemp");
		field = new String[]{"bk","date","policyNo","payPeriod",
				   "name","firstName","lastName","address1","address2","address3",
				   "type","seqNo","sendDate","receiveDate","receiveName",
				   "rdNo","status","rejectDetail","comment"};
		len = new int[]{1,8,8,6,
				  150,30,30,200,200,1,
				  2,1,8,8,60,
				  13,1,30,30};
		String[] key1 = {"bk","date"};
		String[] key2 = {"policyNo","payPeriod","type","seqNo"};
		temp = new TempMasicFile("rptcunw",field,len);
		temp.keyField(true, false, key1);
		temp.keyField(false, true, key2);
		temp.buildTemp();
		
		// for bene
		fieldBen = new String[]{"policyNo","bene"};
		lenBen   = new int[]{8,400};
		tempBen = new TempMasicFile("rptcunw",fieldBen,lenBen);
		tempBen.keyField(false, false, new String[]{"policyNo"});
		tempBen.buildTemp();
	}

	/**
	 * Returns {names, relationships}. bene is positioned at the first key at or after
	 * policyType+policyNo and read forward while the first character of the type and the first 8
	 * characters of policyNo still match. Names are joined with ", ". A relationship name is added
	 * only when it is non-empty and its code is not yet in cRel, and later ones are joined by a
	 * fixed M.stou separator. For example, two beneficiaries X and Y with the same code give "X,
	 * Y" and a single relationship name.
	 */
	String[] getBeneficiary(String policyNo, String policyType) throws Exception {
		String[] benef = new String[]{"",""};
		String beneT = "";
		String relT = "";
		try {
			boolean status = bene.equalGreat(policyType+policyNo) && 
			  			 	 bene.get("policyType").charAt(0) == policyType.charAt(0) &&
			  			 	 M.match(8, bene.get("policyNo"), 0, policyNo, 0);
			int i = 0;
			// cRel records the codes seen so far, and unfilled slots stay "00", so a later
			// beneficiary with code "00" counts as already seen. There are six slots; a seventh
			// beneficiary makes cRel[i] throw, and the catch then returns the text built up to
			// that point.
			String[] cRel = new String[]{"00","00","00","00","00","00"} ; 
			while(status){
				beneT = DMUtility.preNameFormat(bene.get("preName")
							) + bene.get("firstName") + " " + bene.get("lastName");
				beneT = beneT.trim();
				relT = RelationshipCode.getRelationshipName(bene.get("relationshipCode"));
				relT = relT.trim();
				// For the first beneficiary, benef[1] is still empty, so any non-empty
				// relationship name is taken.
				if(i==0) {
					benef[0] = beneT;
					if(relT.trim().length()>0 && 
							benef[1].indexOf(relT)<0) benef[1] = relT; 
				}
				else {
					
					benef[0] += ", "+beneT; 
					if(relT.trim().length()>0 && !haveRelation(cRel,bene.get("relationshipCode"))) benef[1] += M.stou("และ")+relT;
				}

				cRel[i] = bene.get("relationshipCode");
				status = bene.next() && 
					  	 bene.get("policyType").charAt(0) == policyType.charAt(0) &&
					  	 M.match(8, bene.get("policyNo"), 0, policyNo, 0);
				i++;
			}
			return benef;
		} catch (Exception e) {
			System.out.println("Error GetBeneficiary:"+e.getMessage());
		}
		return benef;
	}

	/** true if relationCode is already among allRel
	 * */
	boolean haveRelation(String[] allRel, String relationCode) throws Exception {
		for(int i=0;i<allRel.length;i++)
			if(M.cmps(allRel[i], relationCode)==0) return true;
		return false;
	}
	
	/**
	 * month is compared with characters 4–5 of birthDate, so it must be two characters. ordmast is
	 * read from 90000000 up to but not including 92000000, and indmast from 92000000 up to but not
	 * including 93000000.
	 */
	private Result searchData(String month) throws Exception {
		System.out.println("-------->> searchData");
		boolean st;
		st = ordmast.equalGreat("90000000");
		String sname,sBene;
		String[] address;
		String bk ;
		String[] srBene;
		// The conditions short-circuit in order, and each equal() positions the record the next
		// test reads: name before person is looked up by personID, person before birthDate, and
		// add before the address is formatted. vName is filled only after every test passes, so a
		// person whose earlier policy failed can still be taken from a later one.
		while (st && M.cmps(ordmast.get("policyNo"), "92000000") == -1) {
				 
	    	// check status byname
	    	if(ordmast.get("policyStatus1").equals("I") && 
	    			!vName.contains(ordmast.get("nameID").trim()) && 
	    			name.equal(ordmast.get("nameID")) &&
	    			person.equal(name.get("personID")) &&
	    			person.get("birthDate").substring(4,6).equals(month) &&
	    			add.equal(ordmast.get("contactAddressID"))) {
	    		sBene = "";
	    		srBene = getBeneficiary(ordmast.get("policyNo"),"O");
				sBene = srBene[0]+" "+srBene[1];
	    		
	    		vName.add(ordmast.get("nameID").trim());
	
	    		sname = Prename.getFull(name.get("preName")) + name.get("firstName") + "  " + 
	    				name.get("lastName");
	    		address = AddressFnc.format2LineAddress(true, add
	    				.get("address"), add.get("tumbon"), add
	    				.get("zipCode"));
	
	    		// bk is "0" when AddressFnc.itisBangkok accepts the tumbon and "1" otherwise; as
	    		// the first key field, it splits rows into two groups before birth date.
	    		bk = "1"; // not bk
	    		if (AddressFnc.itisBangkok(add.get("tumbon"))) bk = "0"; // bk
	
	    		temp.set("bk", bk);
	    		temp.set("date", person.get("birthDate"));
	    		temp.set("policyNo", ordmast.get("policyNo"));
	    		temp.set("payPeriod", ordmast.get("payPeriod"));
	    		temp.set("name", sname);
	    		temp.set("firstName", name.get("firstName"));
	    		temp.set("lastName", name.get("lastName"));
	    		temp.set("address1", address[0]);
	    		temp.set("address2", address[1]);
	    		temp.set("address3", "");
	    		// type, seqNo, the zero send and receive dates and status N are the same for every
	    		// row written.
	    		temp.set("type", "24");
	    		temp.set("seqNo", "1");
	    		temp.set("sendDate", "00000000");
	    		temp.set("receiveDate", "00000000");
	    		temp.set("receiveName", "");
	    		temp.set("rdNo", "");
	    		temp.set("status", "N");
	    		temp.set("rejectDetail", "");
	    		temp.set("comment", "");
	    		temp.insert();
	    		
	    		// bene
	    		tempBen.set("policyNo", ordmast.get("policyNo"));
	    		tempBen.set("bene", sBene);
	    		tempBen.insert();
	    	}
			st = ordmast.next();
		}
		// The indmast pass repeats the ordmast logic with the same vName list, so a person already
		// taken from ordmast is skipped here.
		st = indmast.equalGreat("92000000");
		while (st && M.cmps(indmast.get("policyNo"), "93000000") == -1) {
				 
	    	// check status byname
	    	if(indmast.get("policyStatus1").equals("I") && 
	    			!vName.contains(indmast.get("nameID").trim()) && 
	    			name.equal(indmast.get("nameID")) &&
	    			person.equal(name.get("personID")) &&
	    			person.get("birthDate").substring(4,6).equals(month) &&
	    			add.equal(indmast.get("contactAddressID"))) {
	    		sBene = "";
	    		srBene = getBeneficiary(indmast.get("policyNo"),"O");
				sBene = srBene[0]+" "+srBene[1];
	    		
	    		vName.add(indmast.get("nameID").trim());
	
	    		sname = Prename.getFull(name.get("preName")) + name.get("firstName") + "  " + 
	    				name.get("lastName");
	    		address = AddressFnc.format2LineAddress(true, add
	    				.get("address"), add.get("tumbon"), add
	    				.get("zipCode"));
	
	    		bk = "1"; // not bk
	    		if (AddressFnc.itisBangkok(add.get("tumbon"))) bk = "0"; // bk
	
	    		temp.set("bk", bk);
	    		temp.set("date", person.get("birthDate"));
	    		temp.set("policyNo", indmast.get("policyNo"));
	    		temp.set("payPeriod", indmast.get("payPeriod"));
	    		temp.set("name", sname);
	    		temp.set("firstName", name.get("firstName"));
	    		temp.set("lastName", name.get("lastName"));
	    		temp.set("address1", address[0]);
	    		temp.set("address2", address[1]);
	    		temp.set("address3", "");
	    		temp.set("type", "24");
	    		temp.set("seqNo", "1");
	    		temp.set("sendDate", "00000000");
	    		temp.set("receiveDate", "00000000");
	    		temp.set("receiveName", "");
	    		temp.set("rdNo", "");
	    		temp.set("status", "N");
	    		temp.set("rejectDetail", "");
	    		temp.set("comment", "");
	    		temp.insert();
	    		
	    		// bene
	    		tempBen.set("policyNo", indmast.get("policyNo"));
	    		tempBen.set("bene", sBene);
	    		tempBen.insert();
	    	}
			st = indmast.next();
		}
		
		// No rows gives a message Result with code 1. Otherwise the Result has code 0 and carries
		// temp's name, field names and widths, followed by the same three for tempBen.
		if(temp.fileSize()<=0) {
			result = new Result(M.stou("ไม่พบข้อมูล"), 1);
		} else {
			result = new Result(new Object[]{temp.name(),field, len,
					 tempBen.name(),fieldBen,lenBen,
							   }, 0);
		}	
		return result;
	}
}
