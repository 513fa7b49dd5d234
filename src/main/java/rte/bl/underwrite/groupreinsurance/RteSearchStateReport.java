/*
 * Builds a per-policy reinsurance statement in a temporary file for the quarter that ends at a
 * given month. result unpacks a report type ("ALL" or "RE") and a start/end month pair.
 * createReport then walks month by month over the endorsetrans files and, for each endorsement,
 * reads the matching nbrn, claim or alter rows. Before each insertTemp call, createReport fills
 * the shared fields reinsurerCode, mpolno, polno and the descriptive fields. insertTemp adds the
 * four amounts into the temp row keyed by those three codes. The caller gets back the temp file
 * name together with its field names and widths.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSearchStateReport extends Mrte {
	TempMasicFile tmpState;

	/**
	 * endorse, nbrn, alter and claim are reopened for every month of the loop, while hold, policy,
	 * reinsurer and contract stay open across all months.
	 */
	Mrecord hold, policy,reinsurer,contract, endorse, nbrn, alter, claim;
/**
 * Per-endorsement state written by createReport and read by insertTemp, so it must be set for the
 * current endorsement before insertTemp is called.
 */
String reinsurerCode = "", reinsurerName = "";String accountCode = "", polno ="" , mpolno = "",feffDate = "00000000" ;
/**
 * Running totals of newBusiness, renewal, alteration and claim over the whole report; they are
 * only printed and never written to the temp file.
 */
String[] totalPrem;

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		System.out.println("========================= class RteSearchStateReport =========================");
		Object[] oo = (Object[]) (Object[]) param;
		return createReport((String)oo[0], (String[])oo[1]);
	}

	public Object createReport(String type,String yyyymm[]) throws Exception {
		

		System.out.println("************* yyyymm = "+yyyymm[0]+" "+yyyymm[1]);

		//init var total
		totalPrem = new String[] {"0","0","0","0"};

String[] fde = {"reinsurerCode","reinsurerName", "accountCode", "mpolno","polno", "feffDate", "newBusiness", "renewal", "alteration", "claim"};
// Widths line up position by position with fde, e.g. reinsurerCode 2, mpolno 5, polno 5, so the
// key concatenated in insertTemp spans the three key fields.
int[] fde2 = {2,80,4, 5,5,8,24,24,24,50};

		
		tmpState = new TempMasicFile("rptcunw", fde, fde2);
		// The key order reinsurerCode, mpolno, polno must match the concatenation used for the
		// lookup in insertTemp.
		tmpState.keyField(false, true, new String[] { "reinsurerCode", "mpolno","polno" });
		tmpState.buildTemp();

System.out.println("==> build temp");
		hold=CFile.opens("groupreinsmainpol@groupreinsurance");
policy=CFile.opens("policy@glife");
reinsurer=CFile.opens("reinsurer@groupreinsurance");
contract=CFile.opens("groupreinscontract@groupreinsurance");
policy.start(0);//polno
hold.start(0);




		
polno="";

int j=0;

		String startMM = yyyymm[0];String endMM = yyyymm[1];//loop monthly
Vector qt = getQuarter(endMM);
		// For "ALL" the scan always starts at the quarter's first month; for other types it starts
		// at the earlier of the given start month and that first month. If the quarter list begins
		// with 202404, a start of 202405 moves back to 202404, while a start of 202401 stays.
		if (type.equals("ALL") || M.cmps((String)qt.get(0), startMM) < 0) startMM = (String)qt.get(0);
		// lastQt is the last entry of the quarter list, which is the end month itself; it serves
		// as the upper bound for effective dates.
		String lastQt = (String)qt.lastElement();
System.out.println("--- lastMonth = "+lastQt);

		for(;M.cmps(startMM,endMM) <= 0; startMM = DateInfo.nextMonth(startMM)) {

			// stop at the first month without a transaction file
			if (!CFile.isFileExist("endorsetrans" + startMM + "@groupreinsurance")) break;

			// open record
			endorse = CFile.opens("endorsetrans" + startMM + "@groupreinsurance");
			nbrn = CFile.opens("nbrn" + startMM + "@groupreinsurance");
			alter = CFile.opens("alter" + startMM + "@groupreinsurance");
			claim = CFile.opens("claim" + startMM + "@groupreinsurance");
System.out.println("==> open file : "+startMM);

			// start record
			endorse.start(1);
			nbrn.start(0);//endorseno + transactionId
			alter.start(1);
			claim.start(0);
System.out.println("==> start key");

// last transaction whose claims were added
String transactionCase = "";

			// get
			for (boolean exr = endorse.first(); exr; exr = endorse.next()) {
// For "RE", months before the quarter keep only endorsements whose effDate month is in the
// quarter, and quarter months drop endorsements effective after lastQt. With a quarter of
// 202404–202406, a 202402 endorsement effective 202405 is kept, while one effective 202402 is
// skipped.
if(type.equals("ALL") && !qt.contains(startMM)) continue;
if(type.equals("RE") && !qt.contains(startMM) && !qt.contains(endorse.get("effDate").substring(0,6))) continue;
if(type.equals("RE") && qt.contains(startMM) && M.cmps(endorse.get("effDate").substring(0,6),lastQt) > 0 ) continue;


// j counts accepted endorsements across all months and is only printed.
j++;

System.out.println("======>>>>> open endorse : "+endorse.get("endorseNo")+" " + endorse.get("cardCode")+" " + endorse.get("transactionID"));


polno = endorse.get("polno");
mpolno = "00000";
// The lookup on polno + "99" can land on another policy's record, so the match is accepted only
// when cpolno equals polno; otherwise mpolno stays "00000".
if (hold.equalLess(polno + "99")) {
	if (hold.get("cpolno").equals(polno))
		mpolno = hold.get("mpolno");
}



// Reset for each endorsement so that a policy without a contract does not inherit the previous
// policy's reinsurer; the two spaces keep the key field two characters wide.
reinsurerCode = "  ";accountCode = "";reinsurerName="";
//**find contract
if(contract.equalLess(polno+endorse.get("polyear")) && contract.get("polno").equals(polno)){
// A contract found for polno + polyear counts only when its polno matches; the reinsurer name is
// then looked up by reinsurerCode.
reinsurerCode = contract.get("reinsurerCode");
accountCode = contract.get("accountCode");

//***Mreins find reinsurerName
if(reinsurer.equal(reinsurerCode)) reinsurerName = reinsurer.get("name");
}

// Reset for each endorsement, so a policy missing from the policy file gets eight zeros instead of
// the previous policy's date.
feffDate = "00000000";
if(policy.equal(polno)) feffDate = DateInfo.toAD(policy.get("feffdate"));




				// Cards NB, NE, EN, ER, RC, PP and RN read nbrn rows, DE reads claim rows, and
				// every other card code reads alter rows.
				if (endorse.get("cardCode").equals("NB") || endorse.get("cardCode").equals("NE")||endorse.get("cardCode").equals("EN") ||endorse.get("cardCode").equals("ER")||endorse.get("cardCode").equals("RC")||endorse.get("cardCode").equals("PP")||endorse.get("cardCode").equals("RN")) {

					//get to record nbrn + condition
					for (boolean exrNBRN = nbrn.equalGreat(endorse.get("endorseNo") + endorse.get("transactionID"));
							exrNBRN
									&& nbrn.get("endorseNo").equals(endorse.get("endorseNo"))
									&& nbrn.get("transactionID").equals(endorse.get("transactionID"));
							exrNBRN = nbrn.next()) {System.out.println(" open nbrn : "+nbrn.get("endorseNo"));

			// NB and NE add basicPremium to newBusiness, EN adds extraPremium to newBusiness, ER
			// adds extraPremium to renewal, and RC, PP and RN add basicPremium to renewal.
			if (endorse.get("cardCode").equals("NB") || endorse.get("cardCode").equals("NE"))
				insertTemp(nbrn.get("basicPremium"), "0", "0", "0");
			else if (endorse.get("cardCode").equals("EN"))
				insertTemp(nbrn.get("extraPremium"), "0", "0", "0");
			else if (endorse.get("cardCode").equals("ER"))
				insertTemp("0", nbrn.get("extraPremium"), "0", "0");
			else
				insertTemp("0", nbrn.get("basicPremium"), "0", "0");

		}
			} else if (endorse.get("cardCode").equals("DE")) {
				// claims of a transaction are added only once
				if(!transactionCase.equals(endorse.get("transactionID"))){
				// Only the last DE transactionID is remembered, and it is reset each month, so
				// claims are skipped only when the same transactionID recurs with no other DE
				// transaction in between.
				transactionCase = endorse.get("transactionID");
				// get to record claim + condition
				for (boolean exrClaim = claim.equalGreat(endorse.get("transactionID"));
						exrClaim
								&& claim.get("transactionID").equals(endorse.get("transactionID"));
						exrClaim = claim.next()) {
System.out.println("======>>>>> open claim : "+claim.get("transactionID")+" seq : " +claim.get("seq")+ " type : " +claim.get("benefitType"));

			// Each claim row of the transaction adds its reinsureLiability to the claim column.
			insertTemp("0", "0","0",claim.get("reinsureLiability"));
				}
				}
			} else {
					//get to record alter + condition
					for (boolean exrAlter = alter.equalGreat(endorse.get("endorseNo") + endorse.get("transactionID"));
							exrAlter
									&& alter.get("endorseNo").equals(endorse.get("endorseNo"))
									&& alter.get("transactionID").equals(endorse.get("transactionID"));
							exrAlter = alter.next()) {
System.out.println("===>>> open alter : " +endorse.get("endorseNo"));


					// EA combines extraPremium with extraPremiumReturn through M.addnum; every
					// other card combines basicPremium with basicPremiumReturn.
					if (endorse.get("cardCode").equals("EA"))
						insertTemp("0", "0",M.addnum(alter.get("extraPremium"),alter.get("extraPremiumReturn")), "0");
					else
						insertTemp("0", "0",M.addnum(alter.get("basicPremium"),alter.get("basicPremiumReturn")), "0");



					}
			}

}//end endorse





			// close record
			endorse.close();
			// Closed at the end of each month because the next iteration reopens these names with
			// the next month's suffix.
			nbrn.close();
			alter.close();
			claim.close();
System.out.println("==> close file");System.out.println("----- yyyymmLoop : "+startMM+" : "+j);
		}
		// The field names and widths are returned with the temp file name so the caller can read
		// the layout.
		return new Object[] { tmpState.name(), fde, fde2 };
	}

	/**
	 * Adds the four amounts (newBusiness, renewal, alteration, claim) to the row for the current
	 * reinsurerCode, mpolno and polno fields.
	 */
	public void insertTemp(String a, String b, String c, String d) throws Exception {
System.out.println("-------------------------");
System.out.println(">>>>>>> add temp >>>>>>>");System.out.println("-- "+reinsurerCode+" "+mpolno+" "+polno);

System.out.println("= newBusiness => "+a);System.out.println("= renewal     => "+b);
System.out.println("= alteration  => "+c);System.out.println("= claim       => "+d);
System.out.println("-------------------------");
totalPrem[0] = M.addnum(totalPrem[0],a);totalPrem[1] = M.addnum(totalPrem[1],b);totalPrem[2] = M.addnum(totalPrem[2],c);totalPrem[3] = M.addnum(totalPrem[3],d);
System.out.println("=== total : "+totalPrem[0]+" "+totalPrem[1]+" "+totalPrem[2]+" "+totalPrem[3]);

		// When a row already exists, the four amounts are summed, and reinsurerName, accountCode
		// and feffDate keep the values from the first insert.
		if (tmpState.equal(reinsurerCode+  mpolno + polno)) {
			String[] nbr3 =
					{
							M.addnum(tmpState.get("newBusiness"), a),
							M.addnum(tmpState.get("renewal"), b),
							M.addnum(tmpState.get("alteration"), c),
							M.addnum(tmpState.get("claim"), d)

					};
			tmpState.set("newBusiness", nbr3[0]);
			tmpState.set("renewal", nbr3[1]);
			tmpState.set("alteration", nbr3[2]);
			tmpState.set("claim", nbr3[3]);
			boolean rs = tmpState.update();
System.out.println("== update value => "+reinsurerCode+" "+mpolno + " "+polno + " --->> " + rs);
		} else { //no row for this key yet
			// A new row takes its descriptive fields from the endorsement being processed at the
			// time.
			tmpState.set("reinsurerCode", reinsurerCode);
			tmpState.set("reinsurerName", reinsurerName);
			tmpState.set("accountCode", accountCode);
			tmpState.set("mpolno", mpolno);
			tmpState.set("polno", polno);
			tmpState.set("feffDate", feffDate);
			tmpState.set("newBusiness", a);
			tmpState.set("renewal", b);
			tmpState.set("alteration", c);
			tmpState.set("claim", d);

			boolean rs = tmpState.insert();
System.out.println("== inset value=> "+reinsurerCode+" "+mpolno +" "+polno+ " --->> " + rs);
		}

	}

	// months of the quarter up to and including the given yyyymm
	public Vector getQuarter(String mm) throws Exception{
Vector v = new Vector();
String yyyy = mm.substring(0,4);
// wq is the text after the four-digit year, which is compared against "1" to "12".
String wq = mm.substring(4);

// Each branch lists the months from the quarter's first month up to the given one: "1", "4", "7"
// and "10" give one month, while "3", "6", "9" and "12" give three.
if(M.cmps(wq,"1") == 0){ 
	v.add(yyyy+"01");
} else if(M.cmps(wq,"2") == 0){ 
v.add(yyyy+"01");v.add(yyyy+"02");
}else if(M.cmps(wq,"3") == 0){ 
v.add(yyyy+"01");v.add(yyyy+"02");v.add(yyyy+"03");
}else if(M.cmps(wq,"4") == 0){ 
	v.add(yyyy+"04");
} else if(M.cmps(wq,"5") == 0){ 
v.add(yyyy+"04");v.add(yyyy+"05");
}else if(M.cmps(wq,"6") == 0){ 
v.add(yyyy+"04");v.add(yyyy+"05");v.add(yyyy+"06");
}else if(M.cmps(wq,"7") == 0){ 
	v.add(yyyy+"07");
} else if(M.cmps(wq,"8") == 0){ 
v.add(yyyy+"07");v.add(yyyy+"08");
}else if(M.cmps(wq,"9") == 0){ 
v.add(yyyy+"07");v.add(yyyy+"08");v.add(yyyy+"09");
}else if(M.cmps(wq,"10") == 0){ 
	v.add(yyyy+"10");
} else if(M.cmps(wq,"11") == 0){ 
v.add(yyyy+"10");v.add(yyyy+"11");
}else if(M.cmps(wq,"12") == 0){ 
v.add(yyyy+"10");v.add(yyyy+"11");v.add(yyyy+"12");
}
for(int i=0;i<v.size();i++ ){System.out.println("--- getQuarter : "+v.get(i));}
return v;
	}



}
