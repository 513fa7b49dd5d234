/*
 * Counts direct-marketing policies by plan group, age band, sex and marriage status into a
 * temporary keyed table, then copies the table out and records the report status. makeReport opens
 * the policy, person and DM files into fields that startCreateFile reads, so the opens and setTemp
 * must run before it. setTemp seeds 18 zero rows keyed "0" to "17", six each for plan types "O",
 * "PA" and "I". startCreateFile adds one to a cell per matched policy and fills the total columns.
 * It then writes each group's sums into that group's sixth row and appends a grand-total row keyed
 * "18".
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSexAndStatusPolicy implements  UnwRpt {
	
/**
 * Cursors opened in makeReport and read by startCreateFile: ordmast and indmast are walked by
 * policy number, and the others are looked up by key.
 */
Mrecord ordmast;
Mrecord indmast;
Mrecord name;
Mrecord person;
Mrecord dmM;

/**
 * Report table with columns planType, the age row key, m1-m5 and f1-f5 for counts by marriage code
 * 1-4 plus their sum, and t1-t5 for male plus female. The m columns are for sex "M" and the f
 * columns for any other sex value.
 */
TempMasicFile temp;

int count;

/**
 * args holds the app server, the output file name and the option. Option "1" counts only policy
 * status I, A or J; any other value counts all statuses.
 */
public  void makeReport(String args[]) throws Exception {
	
	String appserv = args[0];
	String filename = args[1];
	String op = args[2];

	ordmast = CFile.opens("ordmast@mstpolicy");
	indmast = CFile.opens("indmast@mstpolicy");
	name = CFile.opens("name@mstperson");
	person = CFile.opens("person@mstperson");
	dmM = CFile.opens("dmmaster@cunderwrite");

	setTemp();

	startCreateFile(op);
	
	// An empty table is reported with status 2 and nothing is copied; otherwise the rows go to the
	// named file and status 1 is stored.
	if (temp.fileSize() == 0) {
		RteRpt.insertReportStatus(appserv, filename, 2);
		return;
	}
	RteRpt.recToTemp(temp, filename);
	RteRpt.insertReportStatus(appserv, filename, 1);
}

private void setTemp() throws Exception{
	String[] fieldName ={"planType","age",
							"m1","m2","m3","m4","m5",
							"f1","f2","f3","f4","f5",
							"t1","t2","t3","t4","t5"};
	int[] lenField = {2,2,
							9,9,9,9,9,
							9,9,9,9,9,
							9,9,9,9,9}; 
	
	// Rows are later found with temp.equal on this age key string, not by plan type.
	String[] key={"age"};
	
	temp = new TempMasicFile("rptcunw",fieldName,lenField);
	temp.keyField(false,false,key);
	temp.buildTemp();
	// j is shared by all three loops, so "O" rows get keys 0-5, "PA" rows 6-11 and "I" rows 12-17.
	// The sixth row of each group (5, 11, 17) gets no direct counts and later holds that group's
	// sums.
	int j=0;
	for (int i = 1;i<7;i++){
		temp.set("planType","O");
		temp.set("age",""+(j++));
		temp.set("m1","0");
		temp.set("m2","0");
		temp.set("m3","0");
		temp.set("m4","0");
		temp.set("m5","0");
		temp.set("f1","0");
		temp.set("f2","0");
		temp.set("f3","0");
		temp.set("f4","0");
		temp.set("f5","0");
		temp.set("t1","0");
		temp.set("t2","0");
		temp.set("t3","0");
		temp.set("t4","0");
		temp.set("t5","0");
		temp.insert();
	}
	for (int i = 1;i<7;i++){
		temp.set("planType","PA");
		temp.set("age",""+(j++));
		temp.set("m1","0");
		temp.set("m2","0");
		temp.set("m3","0");
		temp.set("m4","0");
		temp.set("m5","0");
		temp.set("f1","0");
		temp.set("f2","0");
		temp.set("f3","0");
		temp.set("f4","0");
		temp.set("f5","0");
		temp.set("t1","0");
		temp.set("t2","0");
		temp.set("t3","0");
		temp.set("t4","0");
		temp.set("t5","0");
		temp.insert();
	}
	for (int i = 1;i<7;i++){
		temp.set("planType","I");
		temp.set("age",""+(j++));
		temp.set("m1","0");
		temp.set("m2","0");
		temp.set("m3","0");
		temp.set("m4","0");
		temp.set("m5","0");
		temp.set("f1","0");
		temp.set("f2","0");
		temp.set("f3","0");
		temp.set("f4","0");
		temp.set("f5","0");
		temp.set("t1","0");
		temp.set("t2","0");
		temp.set("t3","0");
		temp.set("t4","0");
		temp.set("t5","0");
		temp.insert();
	}
}

private void startCreateFile(String op) throws Exception {
	String sysDate = DateInfo.sysDate();

	String age = "";
	String sex = "";
	String sta = "";
	String marr = "";
	String yymm = "";
	boolean st;

	// Walks ordmast from the first policy at or above 90000000 while the policy number compares
	// below 92000000. A policy is counted only if it matches a name, a person, a DM master row and
	// an application row; any failed lookup just skips it.
	for (st = ordmast.equalGreat("90000000");st && M.cmps(ordmast.get("policyNo"),"92000000")==-1;st = ordmast.next()) {
		if (name.equal(ordmast.get("nameID"))) {
			sta = ordmast.get("policyStatus1");
			if (!op.equals("1") || sta.equals("I") || sta.equals("A") || sta.equals("J")) {
				if (person.equal(name.get("personID"))) {
					age = Insure.getAge(person.get("birthDate"),sysDate);
					sex = person.get("sex");
					if (dmM.equal(ordmast.get("policyNo"))){
						// The first four characters of the DM master referenceNo choose which
						// dmapplication file is opened, so referenceNo must have at least four
						// characters or substring throws.
						yymm = dmM.get("referenceNo").substring(0,4);
						Mrecord app = CFile.opens("dmapplication"+yymm+"@cunderwrite");
						app.start(1);
						if (app.equal(ordmast.get("policyNo"))){
							marr = app.get("marriageStatus").trim();
							// Worked case: sex "M", marriage "2" and age "35" on policy 90500000
							// give column m2. Because the policy is below 91000000, they give row
							// "2", so that row's m2 goes up by one.
							String fill = getFill(marr,sex);
							if (!fill.equals("N") && marr !=""){
								String rate = getRate(age,ordmast.get("policyNo"));
								if (!rate.equals("N") && marr !=""){
									temp.equal(rate);
									temp.set(fill,M.addnum("1",temp.get(fill)));
									temp.update();
								}
							}
						}
					}
				}
			}
		}
	}
	// Counts indmast policies from 92000000 up to below 93000000 the same way, but through
	// getRate1, so they land only in rows 12-16.
	for (st = indmast.equalGreat("92000000");st && M.cmps(indmast.get("policyNo"),"93000000")==-1;st = indmast.next()) {
		if (name.equal(indmast.get("nameID"))) {
			sta = indmast.get("policyStatus1");
			if (!op.equals("1") || sta.equals("I") || sta.equals("A") || sta.equals("J")) {
				if (person.equal(name.get("personID"))) {
					age = Insure.getAge(person.get("birthDate"),sysDate);
					sex = person.get("sex");
					if (dmM.equal(indmast.get("policyNo"))){
						yymm = dmM.get("referenceNo").substring(0,4);
						Mrecord app = CFile.opens("dmapplication"+yymm+"@cunderwrite");
						app.start(1);
						if (app.equal(indmast.get("policyNo"))){
							marr = app.get("marriageStatus").trim();
							String fill = getFill(marr,sex);
							if (!fill.equals("N") && marr !=""){
								String rate = getRate1(age,indmast.get("policyNo"));
								if (!rate.equals("N") && marr !=""){
									temp.equal(rate);								
									temp.set(fill,M.addnum("1",temp.get(fill)));
									temp.update();
								}
							}
						}
					}
				}
			}
		}
	}
	String om1="0";
	String om2="0";
	String om3="0";
	String om4="0";
	String om5="0";
	String of1="0";
	String of2="0";
	String of3="0";
	String of4="0";
	String of5="0";
	String ot1="0";
	String ot2="0";
	String ot3="0";
	String ot4="0";
	String ot5="0";
	String im1="0";
	String im2="0";
	String im3="0";
	String im4="0";
	String im5="0";
	String if1="0";
	String if2="0";
	String if3="0";
	String if4="0";
	String if5="0";
	String it1="0";
	String it2="0";
	String it3="0";
	String it4="0";
	String it5="0";
	String tm1="0";
	String tm2="0";
	String tm3="0";
	String tm4="0";
	String tm5="0";
	String tf1="0";
	String tf2="0";
	String tf3="0";
	String tf4="0";
	String tf5="0";
	String tt1="0";
	String tt2="0";
	String tt3="0";
	String tt4="0";
	String tt5="0";

	// For each row, m5 and f5 become the sums of the four marriage columns, and t1-t4 become male
	// plus female. t5 is set after the first update from the m5 and f5 just computed.
	for (st = temp.first();st;st= temp.next()) {
		temp.set("m5",M.addnum(temp.get("m4"),M.addnum(temp.get("m3"),M.addnum(temp.get("m1"),temp.get("m2")))));
		temp.set("f5",M.addnum(temp.get("f4"),M.addnum(temp.get("f3"),M.addnum(temp.get("f1"),temp.get("f2")))));
		temp.set("t1",M.addnum(temp.get("m1"),temp.get("f1")));
		temp.set("t2",M.addnum(temp.get("m2"),temp.get("f2")));
		temp.set("t3",M.addnum(temp.get("m3"),temp.get("f3")));
		temp.set("t4",M.addnum(temp.get("m4"),temp.get("f4")));
		temp.update();
		temp.set("t5",M.addnum(temp.get("m5"),temp.get("f5")));
		temp.update();
	}
	
	// Sums every row of a group, including its sixth row, which is still all zero here because
	// getRate and getRate1 never return 5, 11 or 17. Rows that are neither "O" nor "PA" are the
	// "I" rows.
	for (st = temp.first();st;st= temp.next()) {
		if (temp.get("planType").trim().equals("O")){
			om1=M.addnum(om1,temp.get("m1"));
			om2=M.addnum(om2,temp.get("m2"));
			om3=M.addnum(om3,temp.get("m3"));
			om4=M.addnum(om4,temp.get("m4"));
			om5=M.addnum(om5,temp.get("m5"));
			of1=M.addnum(of1,temp.get("f1"));
			of2=M.addnum(of2,temp.get("f2"));
			of3=M.addnum(of3,temp.get("f3"));
			of4=M.addnum(of4,temp.get("f4"));
			of5=M.addnum(of5,temp.get("f5"));
			ot1=M.addnum(ot1,temp.get("t1"));
			ot2=M.addnum(ot2,temp.get("t2"));
			ot3=M.addnum(ot3,temp.get("t3"));
			ot4=M.addnum(ot4,temp.get("t4"));										
			ot5=M.addnum(ot5,temp.get("t5"));
		}else if(temp.get("planType").equals("PA")){
			im1 = M.addnum(im1, temp.get("m1"));
			im2 = M.addnum(im2, temp.get("m2"));
			im3 = M.addnum(im3, temp.get("m3"));
			im4 = M.addnum(im4, temp.get("m4"));
			im5 = M.addnum(im5, temp.get("m5"));
			if1 = M.addnum(if1, temp.get("f1"));
			if2 = M.addnum(if2, temp.get("f2"));
			if3 = M.addnum(if3, temp.get("f3"));
			if4 = M.addnum(if4, temp.get("f4"));
			if5 = M.addnum(if5, temp.get("f5"));
			it1 = M.addnum(it1, temp.get("t1"));
			it2 = M.addnum(it2, temp.get("t2"));
			it3 = M.addnum(it3, temp.get("t3"));
			it4 = M.addnum(it4, temp.get("t4"));										
			it5 = M.addnum(it5, temp.get("t5"));
		}else{
			tm1=M.addnum(tm1,temp.get("m1"));
			tm2=M.addnum(tm2,temp.get("m2"));
			tm3=M.addnum(tm3,temp.get("m3"));
			tm4=M.addnum(tm4,temp.get("m4"));
			tm5=M.addnum(tm5,temp.get("m5"));
			tf1=M.addnum(tf1,temp.get("f1"));
			tf2=M.addnum(tf2,temp.get("f2"));
			tf3=M.addnum(tf3,temp.get("f3"));
			tf4=M.addnum(tf4,temp.get("f4"));
			tf5=M.addnum(tf5,temp.get("f5"));
			tt1=M.addnum(tt1,temp.get("t1"));
			tt2=M.addnum(tt2,temp.get("t2"));
			tt3=M.addnum(tt3,temp.get("t3"));
			tt4=M.addnum(tt4,temp.get("t4"));
			tt5=M.addnum(tt5,temp.get("t5"));
		}
	}
	// The group sums overwrite rows 5, 11 and 17; if a key is not found, that group's subtotal is
	// not written.
	if (temp.equal("5")) {
		temp.set("m1",om1);
		temp.set("m2",om2);
		temp.set("m3",om3);
		temp.set("m4",om4);
		temp.set("m5",om5);
		temp.set("f1",of1);
		temp.set("f2",of2);
		temp.set("f3",of3);
		temp.set("f4",of4);
		temp.set("f5",of5);
		temp.set("t1",ot1);
		temp.set("t2",ot2);
		temp.set("t3",ot3);
		temp.set("t4",ot4);										
		temp.set("t5",ot5);
		temp.update();
	}
	if (temp.equal("11")) {
		temp.set("m1",im1);
		temp.set("m2",im2);
		temp.set("m3",im3);
		temp.set("m4",im4);
		temp.set("m5",im5);
		temp.set("f1",if1);
		temp.set("f2",if2);
		temp.set("f3",if3);
		temp.set("f4",if4);
		temp.set("f5",if5);
		temp.set("t1",it1);
		temp.set("t2",it2);
		temp.set("t3",it3);
		temp.set("t4",it4);										
		temp.set("t5",it5);
		temp.update();
	}
	if (temp.equal("17")) {
		temp.set("m1",tm1);
		temp.set("m2",tm2);
		temp.set("m3",tm3);
		temp.set("m4",tm4);
		temp.set("m5",tm5);
		temp.set("f1",tf1);
		temp.set("f2",tf2);
		temp.set("f3",tf3);
		temp.set("f4",tf4);
		temp.set("f5",tf5);
		temp.set("t1",tt1);
		temp.set("t2",tt2);
		temp.set("t3",tt3);
		temp.set("t4",tt4);										
		temp.set("t5",tt5);
		temp.update();
	}
	
	// A new row with key "18" and plan type "Z" is inserted last, holding the three groups' sums
	// added together. Being inserted after the summing, it is in no group total.
	temp.set("planType","Z");
	temp.set("age","18");
	temp.set("m1",M.addnum(om1, M.addnum(im1, tm1)));
	temp.set("m2",M.addnum(om2, M.addnum(im2, tm2)));
	temp.set("m3",M.addnum(om3, M.addnum(im3, tm3)));
	temp.set("m4",M.addnum(om4, M.addnum(im4, tm4)));
	temp.set("m5",M.addnum(om5, M.addnum(im5, tm5)));
	temp.set("f1",M.addnum(of1, M.addnum(if1, tf1)));
	temp.set("f2",M.addnum(of2, M.addnum(if2, tf2)));
	temp.set("f3",M.addnum(of3, M.addnum(if3, tf3)));
	temp.set("f4",M.addnum(of4, M.addnum(if4, tf4)));
	temp.set("f5",M.addnum(of5, M.addnum(if5, tf5)));
	temp.set("t1",M.addnum(ot1, M.addnum(it1, tt1)));
	temp.set("t2",M.addnum(ot2, M.addnum(it2, tt2)));
	temp.set("t3",M.addnum(ot3, M.addnum(it3, tt3)));
	temp.set("t4",M.addnum(ot4, M.addnum(it4, tt4)));										
	temp.set("t5",M.addnum(ot5, M.addnum(it5, tt5)));
	temp.insert();
	
}

/**
 * Maps sex and marriage code to a count column: "M" picks m1-m4, any other sex f1-f4. A code
 * outside 1-4 gives "N", which the caller skips.
 */
private String getFill(String marr,String sex) throws Exception  {
	if (sex.equals("M")) {
		if (marr.equals("1")) {
			return "m1";
		} else if (marr.equals("2")) {
			return "m2";
		} else if (marr.equals("3")) {
			return "m3";
		} else if (marr.equals("4")) {
			return "m4";
		} else {
			return "N";
		}
	} else {
		if (marr.equals("1")) {
			return "f1";
		} else if (marr.equals("2")) {
			return "f2";
		} else if (marr.equals("3")) {
			return "f3";
		} else if (marr.equals("4")) {
			return "f4";
		} else {
			return "N";
		}
	}
}

/**
 * Picks the row key for an ordmast policy: below 91000000 uses rows 0-4, otherwise rows 6-10. The
 * bands are under 20, under 30, under 40, under 50 and above 49, as compared by M.cmps. "N" means
 * no row, and the caller skips it.
 */
private String getRate(String age,String policyNo) throws Exception {
	if (M.cmps(policyNo,"91000000")==-1) {
		if (M.cmps(age,"20")==-1) {
			return "0";
		} else if (M.cmps(age,"30")==-1) {
			return "1";
		} else if (M.cmps(age,"40")==-1) {
			return "2";
		} else if (M.cmps(age,"50")==-1) {
			return "3";
		} else if (M.cmps(age,"49")==1) {
			return "4";
		} else {
			return "N";
		}		
	} else {
		if (M.cmps(age,"20")==-1) {
			return "6";
		} else if (M.cmps(age,"30")==-1) {
			return "7";
		} else if (M.cmps(age,"40")==-1) {
			return "8";
		} else if (M.cmps(age,"50")==-1) {
			return "9";
		} else if (M.cmps(age,"49")==1) {
			return "10";
		} else {
			return "N";
		}		
	}
}

/**
 * Uses the same age bands for indmast policies, giving rows 12-16; policyNo is not used.
 */
private String getRate1(String age,String policyNo)throws Exception {
	if (M.cmps(age,"20")==-1) {
		return "12";
	} else if (M.cmps(age,"30")==-1) {
		return "13";
	} else if (M.cmps(age,"40")==-1) {
		return "14";
	} else if (M.cmps(age,"50")==-1) {
		return "15";
	} else if (M.cmps(age,"49")==1) {
		return "16";
	} else {
		return "N";
	}		
}
}
