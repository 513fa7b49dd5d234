/*
 * Exports in-force policies for people whose referenceID starts with the same character as the
 * command-line reference, one colon-separated line per policy in passport_<reference>.txt. The
 * constructor walks person records and skips those whose ID starts with TL, COMP or THA, is
 * shorter than four characters, or has no name record. For each person left, it searches the ord,
 * ind and whl masters by nameID. Each policy line gathers the sum, the last premium via
 * getPremium, nationality, phone, address, plan name and the sales chain from searchSales. strc
 * and sname are fields because searchSales reuses them on every call.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.receipt.LastPremium;

import utility.address.AddressFnc;
import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.Foreign;
import utility.underwrite.UNW;

public class SearchPassport {
	Mrecord strc,sname;
	FileOutputStream fout = null;
	TempFile tmp;
	
	SearchPassport(String reference) throws Exception {
		strc = CFile.opens("struct@sales");
		sname = CFile.opens("name@sales");
		Mrecord address = CFile.opens("address@mstperson");
		Mrecord telephone = CFile.opens("telephone@mstperson");
		Mrecord nameord = CFile.opens("name@mstperson");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		Mrecord person = CFile.opens("person@mstperson");

		// Key 1 lets person be searched by referenceID and nameord by personID.
		person.start(1);
		nameord.start(1);
		AdrFile adr = new AdrFile();
		
		// Index 1 of this array (ind) gets its own premium and mode handling below.
		String talt[] = new String[]{"ord","ind","whl"};
		
			fout = new FileOutputStream("passport_"+reference+".txt");
			boolean res = person.great(reference);
			// The walk stops at the first referenceID whose first character differs from the
			// argument's first character.
			while(res && person.get("referenceID").charAt(0) == reference.charAt(0)){
				boolean thai = (person.get("referenceID").substring(0,2).equals("TL"));
				// The trimmed-length test comes before the four- and three-character prefix
				// checks. A successful nameord lookup also positions nameord for the policy search
				// below.
				if(thai || person.get("referenceID").trim().length() < 4 
				|| person.get("referenceID").substring(0,4).equals("COMP")
				|| person.get("referenceID").substring(0,3).equals("THA")
				|| !nameord.equal(person.get("personID"))){
					res = person.next();
					continue;
				}
				// Searches ord, ind and whl masters in turn; key 1 walks every policy for
				// the nameID in each.
				for(int i=0;i < 3;i++){
					Mrecord ord = CFile.opens(talt[i]+"mast@mstpolicy");
					ord.start(1);
					for(boolean fOrd = ord.equal(nameord.get("nameID")); fOrd && ord.get("nameID").equals(nameord.get("nameID")); fOrd = ord.next()){
						// Only policies whose policyStatus1 starts with 'I' are written.
						if(ord.get("policyStatus1").charAt(0) != 'I') continue;
						String sum = "0";
						// PA plans take the sum from the rider keyed by policyNo plus "DD", and
						// keep "0" when there is no such rider. Other plans use the policy sum.
						if(PlanType.isPAPlan(ord.get("planCode"))){
							if(rider.equal(ord.get("policyNo")+"DD")){
								sum = rider.get("riderSum");
							}
						} else sum = ord.get("sum");
						String mode = "";
						String prem = "";
						// For ind (i == 1) the premium is looked up with mode "0" and the mode
						// column stays blank. ord and whl pass the policy mode and print it.
						if(i == 1){
							prem = getPremium(talt[i],ord.get("policyNo"),"0",ord.get("payPeriod"),ord.get("rpNo"));
						} else {
							mode = ord.get("mode");
							prem = getPremium(talt[i],ord.get("policyNo"),ord.get("mode"),ord.get("payPeriod"),ord.get("rpNo"));
						}
						// Nationality is looked up from the first three characters of referenceID.
						String nation = Foreign.getName(person.get("referenceID").substring(0,3));
						String tel = "";
						String add[] = new String[]{"",""};
						String	sales[] = searchSales(ord.get("salesID"));
						// A record found by great may belong to a later address, so the addressID
						// check keeps tel blank in that case.
						boolean f = telephone.great(TextUtility.fillString(ord.get("contactAddressID"),10,false));
						if(f && telephone.get("addressID").equals(ord.get("contactAddressID"))){
							tel = telephone.get("phoneNo");
						}
						// Without an address record both address columns stay empty. Otherwise the
						// zip code is appended to the second formatted line.
						if(address.equal(ord.get("contactAddressID"))){
							add = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
			 		 		add[1] += " "+address.get("zipCode");
		 		 		}
						TLPlan plan = PlanSpec.getPlan(ord.get("planCode"));
						// Columns are: policy, name, birth date, referenceID, sex, nation,
						// effective date, phone, two address lines, three sales names, branch
						// code, branch name, plan name, sum, premium and mode.
						String data = 
							       ord.get("policyNo")
							+":"+Prename.getAbb(nameord.get("preName"))+nameord.get("firstName")+" "+nameord.get("lastName")
							+":"+DateInfo.formatDate(1,person.get("birthDate"))
							+":"+person.get("referenceID")
							+":"+person.get("sex")
							+":"+nation
							+":"+DateInfo.formatDate(1,ord.get("effectiveDate"))
							+":"+tel
							+":"+add[0]
							+":"+add[1]
							+":"+sales[0]
							+":"+sales[1]
							+":"+sales[2]
							+":"+ord.get("branch")
							+":"+UNW.getBranchName(ord.get("branch"))
							+":"+plan.name()
							+":"+sum
							+":"+prem
							+":"+mode;
						fout.write(M.utos(data));
						fout.write(13); fout.write(10);
					}
				} //-- for
				res = person.next();
			} //-- while
	}
  //-- last premium of the policy
	String getPremium(String talt,String policyNo,String mode,String term,String rpno){
		String na = "0";
		String tmd = "";
		// Maps the master prefix to the type letter for LastPremium: ord gives O, ind gives I, and
		// any other prefix gives W.
		if(talt.charAt(0) == 'o') tmd = "O";
		else if(talt.charAt(0) == 'i') tmd = "I";
		else tmd = "W";
		na = (String)(new LastPremium().getLastPremium(tmd,policyNo,mode,term,rpno)).value();
		return na;
	}
	/**
	 * Finds the salesman's struct node under key 1, then climbs parentStrid links under key 0.
	 * Each node whose strid starts with B, D or G writes its sales name to slot 0, 1 or 2, so a
	 * later node with the same letter overwrites an earlier one. A slot stays empty if no such
	 * node or name is found.
	 */
	String[] searchSales(String salesID) throws Exception{
		sname.start(1);
		strc.start(1);
		String name[] = new String[]{"","","",};
  	if(strc.equal(salesID)){
  		String strid = strc.get("strid");
  		strc.start(0);
  		boolean fStr = strc.equal(strid);
  		// The climb ends only when a parentStrid is not found as a strid.
  		while(fStr){
  			if(strc.get("strid").charAt(0) == 'B'){
    			if(sname.equal(strc.get("salesID")))
   					name[0] = Prename.getFull(sname.get("preName"))
   						+sname.get("firstName").trim()+" "+sname.get("lastName").trim();
   				fStr = strc.equal(strc.get("parentStrid"));
   			} else  if(strc.get("strid").charAt(0) == 'D'){
    			if(sname.equal(strc.get("salesID")))
   					name[1] = Prename.getFull(sname.get("preName"))
   						+sname.get("firstName").trim()+" "+sname.get("lastName").trim();
   				fStr = strc.equal(strc.get("parentStrid"));
   			} else  if(strc.get("strid").charAt(0) == 'G'){
    			if(sname.equal(strc.get("salesID")))
   					name[2] = Prename.getFull(sname.get("preName"))
   						+sname.get("firstName").trim()+" "+sname.get("lastName").trim();
   				fStr = strc.equal(strc.get("parentStrid"));
   			} else {
   				// Nodes with any other strid letter are passed over without writing a name.
   				fStr = strc.equal(strc.get("parentStrid"));
   			} //-- if
  		} //-- while
		} //-- if
		return name;
	}
	public static void main(String av[]){
		try{
			new SearchPassport(av[0]);
		} catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	} //-- main
} //-- class SearchPassport
