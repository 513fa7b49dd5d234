/*
 * Builds a direct-marketing policy report in four chained text stages. The constructor scans the
 * application files for four consecutive months. For each application whose effective date is in
 * range, it writes one colon-separated line to dmeffective.txt, and along the way it collects
 * receipt rows in a vector and rider rows in the tmpRd temp file. It then reads each stage's
 * output back by file name and appends receipt columns (addEff_rp.txt), then rider columns
 * (addEff_pa.txt). addTemp loads that last file into the tmp temp file, which showFileoutput
 * prints to dmeff2.txt. Each stage must finish writing before the next one reads its file.
 */
package rte.bl.underwrite.report;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.directmarketing.SearchReceipt;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDMEffDate {

	Mrecord ord;
	Mrecord ind;
	Mrecord rider;

	Mrecord dmsale;
	Mrecord dmmast;

	Mrecord orctrl;
	Mrecord irctrl;

	/**
	 * Temp files built in the constructor: tmp holds the final merged rows, tmpRd holds rider rows
	 * keyed by policy number plus rider type, and tmpPA and tmpRp get their own layouts.
	 */
	TempFile tmp;
	TempFile tmpPA;
	TempFile tmpRp;
	TempFile tmpRd;

	/**
	 * Stage outputs: fout1 writes dmeffective.txt, fout2 writes addEff_rp.txt, fout3 writes
	 * addEff_pa.txt and fout4 writes dmeff2.txt.
	 */
	FileOutputStream fout1 = null;
	FileOutputStream fout2 = null;
	FileOutputStream fout3 = null;
	FileOutputStream fout4 = null;

	/**
	 * Column layout of tmp; each name pairs by index with the width in length, so both arrays must
	 * keep the same order and count.
	 */
	String field[] = {
		/* 0 */"appNo",			/* 1 */"policyDate",		/* 2 */"policyNo",
		/* 3 */"status",		/* 4 */"preName",			/* 5 */"firstName",
		/* 6 */"lastName",		/* 7 */"idNo",				/* 8 */"idExp",
		/* 9 */"brithDate",		/*10 */"insuredAge",		/*11 */"sex",
		/*12 */"marriageStatus",/*13 */"height",			/*14 */"weight",
		/*15 */"motor",			/*16 */"occupation",		/*17 */"jobPosition",
		/*18 */"preNameP",		/*19 */"firstNameP",		/*20 */"lastNameP",
		/*21 */"relationship",	/*22 */"payCredit",		/*23 */"bank",
		/*24 */"creditNo",		/*25 */"paymentType",		/*26 */"bankCode",
		/*27 */"creNo",			/*28 */"accountNo",		/*29 */"planCode",
		/*30 */"effectiveDate",	/*31 */"dueDate",			/*32 */"endowmentYear",
		/*33 */"sum",			/*34 */"premium",			/*35 */"riderType",
		/*36 */"riderSum",		/*37 */"riderPremium",		/*38 */"premiumS",
		/*39 */"premiumSum",	/*40 */"preNameS",			/*41 */"firstNameS",
		/*42 */"lastNameS",		/*43 */"licenseNo",		/*44 */"channelCode",
		/*45 */"year",			/*46 */"period",			/*47 */"mode",
		/*48 */"payDate",		/*49 */"payBank",			/*50 */"creditNo2",
		/*51 */"pol",			/*52 */"rpNo",				/*53 */"sysDate",
		/*54 */"rpStatus",		/*55 */"rpPremium",
	};
	int length[] = {
		/* 0 */ 6,				/* 1 */10,					/* 2 */ 8,
		/* 3 */ 1,				/* 4 */30,					/* 5 */30,
		/* 6 */30,				/* 7 */13,					/* 8 */10,
		/* 9 */10,				/*10 */ 2,					/*11 */ 1,
		/*12 */10,				/*13 */ 5,					/*14 */ 5,
		/*15 */10,				/*16 */60,					/*17 */60,
		/*18 */30,				/*19 */30,					/*20 */30,
		/*21 */30,				/*22 */20,					/*23 */60,
		/*24 */20,				/*25 */30,					/*26 */60,
		/*27 */20,				/*28 */20,					/*29 */ 4,
		/*30 */10,				/*31 */10,					/*32 */ 2,
		/*33 */ 9,				/*34 */ 9,					/*35 */ 4,
		/*36 */ 9,				/*37 */ 9,					/*38 */ 9,
		/*39 */ 9,				/*40 */30,					/*41 */30,
		/*42 */30,				/*43 */10,					/*44 */30,
		/*45 */ 4,				/*46 */ 2,					/*47 */10,
		/*48 */10,				/*49 */60,					/*50 */20,
		/*51 */ 8,				/*52 */12,					/*53 */10,
		/*54 */ 1,				/*55 */12,
	};
	/**
	 * Single key for tmp, so rows of the same policy sort together; showFileoutput relies on this
	 * to print continuation lines.
	 */
	String key1[] = { "policyNo", };

	String field2[] = {
		/* 0 */"policyNo",	/* 1 */"premium",	/* 2 */"riderType",
		/* 3 */"riderSum",	/* 4 */"riderPremium",/* 5 */"riderP",
	};
	int length2[] = {
		/* 0 */8,			/* 1 */ 9,			/* 2 */3,
		/* 3 */9,			/* 4 */ 9,			/* 5 */9,
	};
	String key2[] = { "policyNo", };

	String field3[] = {
		/* 0 */"policyNo",	/* 1 */"rpNo",		/* 2 */"effectiveRp",
		/* 3 */"statusRp",	/* 4 */"premiumRp",
	};
	int length3[] = {
		/* 0 */8,			/* 1 */12,			/* 2 */10,
		/* 3 */1,			/* 4 */ 9,
	};
	String key3[] = { "policyNo","rpNo", };

	/**
	 * Rider layout: sum and premium come from rider class 2 and premiumS from class 3; stage three
	 * computes the total itself with M.addnum rather than reading premSum.
	 */
	String field4[] = {
		/* 0 */"policyNo",	/* 1 */"riderType",	/* 2 */"sum",
		/* 3 */"premium",	/* 4 */"premiumS",	/* 5 */"premSum",
	};
	int length4[] = {
		/* 0 */8,			/* 1 */ 4,			/* 2 */9,
		/* 3 */9,			/* 4 */ 9,			/* 5 */9,
	};
	/**
	 * Composite key that lets the class 3 pass find and update the row the class 2 pass created
	 * for the same rider type.
	 */
	String key4[] = { "policyNo","riderType", };

	/**
	 * Runs the whole report; any exception propagates to main.
	 */
	SearchDMEffDate()throws Exception {

		AdrFile adr = new AdrFile();
		// setNoOfKey(1) followed by setKey(0, ...) gives each temp file one index made of the
		// listed fields.
		tmp = new TempFile(field,length);tmp.setNoOfKey(1);tmp.setKey(0,key1);
		tmpPA = new TempFile(field2,length2);tmpPA.setNoOfKey(1);tmpPA.setKey(0,key2);
		tmpRp = new TempFile(field3,length3);tmpRp.setNoOfKey(1);tmpRp.setKey(0,key3);
		tmpRd = new TempFile(field4,length4);tmpRd.setNoOfKey(1);tmpRd.setKey(0,key4);
		Vector  receipt = new Vector();
		// These streams truncate, so each run replaces the previous stage files.
		fout1 = new FileOutputStream("dmeffective.txt");
		fout2 = new FileOutputStream("addEff_rp.txt");
		fout3 = new FileOutputStream("addEff_pa.txt");
		fout4 = new FileOutputStream("dmeff2.txt");

		rider = CFile.opens("rider@mstpolicy");
		orctrl = CFile.opens("orctrl@receipt");
		irctrl = CFile.opens("irctrl@receipt");

		dmsale = CFile.opens("dmsalename@cunderwrite");

		// Positions both receipt control files on index 1 before the monthly scan.
		orctrl.start(1);irctrl.start(1);
		// Starting month for the monthly application files; each pass of the loop below moves one
		// month back.
		String yymm = "5212";

		// Master, credit card and account files, looked up by policy number when a month has no
		// renewal payment file.
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		Mrecord dmccard= CFile.opens("dmcreditcard@cunderwrite");
		Mrecord dmaccount =CFile.opens("dmaccpremium@cunderwrite");

		// Four passes: the start month and the three before it, each with its own application and
		// payer file.
		for(int no=0;no<4;no++){
			System.out.println("yymm="+yymm);

			int count = 0;
			Mrecord app = CFile.opens("dmapplication"+yymm+"@cunderwrite");
			Mrecord ben = CFile.opens("dmpayer"+yymm+"@cunderwrite");

			for (boolean g = app.first(); g; g = app.next()) {
				// only applications effective within the report period
				if (M.cmps(app.get("effectiveDate"), "25520901") < 0
						|| M.cmps(app.get("effectiveDate"), "25521130") > 0)
					continue;

				// Beneficiary name and relationship come from the payer file keyed by application
				// number; they stay single blanks when absent, which keeps the column count fixed.
				String bn[] = {" "," "," "," "};
				if(ben.equal(app.get("applicationNo"))){
					bn[0] = Prename.getFull(ben.get("preName"));
					bn[1] = ben.get("firstName");
					bn[2] = ben.get("lastName");
					bn[3] = ben.get("relationship");
				}
				// Payment columns come from the month's renewal payment file when it exists,
				// otherwise from the master record's payment type; with neither, they stay single
				// blanks.
				String pp[] = {" "," "," "," "};
				if(CFile.isFileExist("dmrnpayment"+yymm+"@cunderwrite")) {
					boolean already = true;
					Mrecord ppp = CFile.opens("dmrnpayment"+yymm+"@cunderwrite");

					if(ppp.equal(app.get("applicationNo"))){
						if(ppp.get("paymentType").charAt(0) == '1')
							pp[0] = "visa card";
						else if(ppp.get("paymentType").charAt(0) == '2')
							pp[0] = "master card";
						else if(ppp.get("paymentType").charAt(0) == '3')
							pp[0] = "cash";

						pp[1] = DMUtility.getBankName(ppp.get("bankCode"));
						pp[2] = ppp.get("creditNo");
						pp[3] = ppp.get("accountNo");
					}
				}
				else if(dmmast.equal(app.get("policyNo"))) {
					// Type 1 needs a credit card record and type 3 an account record for the
					// policy; if the matching record is missing, the policy falls to cash with
					// empty details.
					if(dmmast.get("paymentType").charAt(0) == '1' && dmccard.equal(app.get("policyNo"))){
						pp[0] = "credit recuring";
						pp[1] = DMUtility.getBankName(app.get("bankCode"));
						pp[2] = app.get("creditNo");
						pp[3] = "";
					}
					else if(dmmast.get("paymentType").charAt(0) == '3' && dmaccount.equal(app.get("policyNo"))){
						pp[0] = "direct debit";
						pp[1] = DMUtility.getBankName(app.get("bankCode"));
						pp[2] = app.get("creditNo");
						pp[3] = "";
					}
					else {
						pp[0] = "cash";
						pp[1] = "";
						pp[2] = "";
						pp[3] = "";
					}
				}

				// Sales agent columns, looked up by the application's agent code.
				String sale[] = {" "," "," "," "," "};
				if(dmsale.equal(app.get("agent"))) {
					sale[0] = Prename.getFull(dmsale.get("preName"));
					sale[1] = dmsale.get("firstName");
					sale[2] = dmsale.get("lastName");
					sale[3] = dmsale.get("licenseNo");
					sale[4] = dmsale.get("channelCode");
				}

				// Year and period become columns 40 and 41; an application whose due date is
				// shorter than eight characters writes no line and adds no receipts or riders.
				String pYear=" "; // year first period
				if( app.get("dueDate").trim().length() >= 8 ) {
					String pay = "";
					// Policy age between effective date and due date; its first four characters
					// are used as whole years and the rest as a remainder.
					String age=Insure.calPolicyAge(app.get("effectiveDate"),app.get("dueDate"));
					{
						String aged = "";
						String noPeriod ="00";
						String period ="00";
						// Any non-zero remainder counts one extra period; with mode 0 it is added
						// to the years, and other modes start from 01.
						if (!M.itis(age.substring(4),'0'))
							period = "01";
						aged  = age.substring(0,4);
						if (app.get("mode").charAt(0)=='0')
							pay = M.addnum(aged,period);
						else
							pay = "01";
						// noPeriod is how many receipts are collected below; for mode 1 it becomes
						// 12 for plan codes DC or DB and for policies whose second character is
						// '2'.
						noPeriod = M.setlen(pay,2);
						System.out.println(app.get("policyNo")+"  "+aged+"  "+app.get("effectiveDate") +"  "+app.get("dueDate")+"  noPeriod="+noPeriod);
						if ((app.get("planCode").trim().compareTo("DC")==0) ||(app.get("planCode").trim().compareTo("DB")==0)) {
							if ( app.get("mode").charAt(0)=='1'){
								pay = "12";
								noPeriod = pay;
							}
						}
						else if (app.get("policyNo").charAt(1) =='2' && app.get("mode").charAt(0)=='1') {
							noPeriod = "12";
						}
						// Prefixes 90 and 91 take year and period from the pay period after
						// "01"+noPeriod, and prefix 92 reads them from the due date's digits;
						// other prefixes keep pYear blank and period as computed above.
						if( M.cmps(app.get("policyNo").substring(0,2),"90") == 0 ||
						    M.cmps(app.get("policyNo").substring(0,2),"91") == 0){
							pay = Insure.nextPayPeriod("01"+noPeriod,app.get("mode"));
							pYear = pay.substring(0,2);
							period = pay.substring(2,4);
						}
						if( M.cmps(app.get("policyNo").substring(0,2),"92") == 0 ){
							pYear = app.get("dueDate").substring(0,4);
							period = app.get("dueDate").substring(4,6);
						}

						String status;
						// Marital status and vehicle text come from fixed encoded strings
						// converted with M.stou; a motorcycle code outside 1–3 leaves a single
						// blank.
						if(app.get("marriageStatus").charAt(0) == '1'){
							status = M.stou("\u00e2\u00ca\u00b4"); }
						else if(app.get("marriageStatus").charAt(0) == '2'){
							status = M.stou("\u00ca\u00c1\u00c3\u00ca"); }
						else if(app.get("marriageStatus").charAt(0) == '3'){
							status = M.stou("\u00cb\u00c2\u00e8\u00d2\u00c3\u00e9\u00d2\u00a7"); }
						else {
							status = M.stou("\u00cb\u00c1\u00e9\u00d2\u00c2");
						}
						String bYes = " ";
						if(app.get("motorcycle").charAt(0) == '1')
							bYes = M.stou("\u00e4\u00c1\u00e8");
						else
						if(app.get("motorcycle").charAt(0) == '2')
							bYes = M.stou("\u00a4\u00c3\u00d1\u00e9\u00a7\u00a4\u00c3\u00d2\u00c7");
						else
						if(app.get("motorcycle").charAt(0) == '3')
							bYes = M.stou("\u00bb\u00c3\u00d0\u00a8\u00d3");

						String nOu = " ";
						// Payment type text taken from the application itself, separate from the
						// pp columns.
						if(app.get("paymentType").charAt(0) == '1')
							nOu = "visa card";
						else
						if(app.get("paymentType").charAt(0) == '2')
							nOu = "master card";
						else
						if(app.get("paymentType").charAt(0) == '3')
							nOu = "cash";

						TLPlan dmp = PlanSpec.getPlan(app.get("planCode"));

						// Fields are joined with ':' and read back by position in later stages, so
						// no value may contain ':' and the trailing column numbers must match the
						// indexes used in addTemp.
						String line = app.get("applicationNo")+":"+						// 0
								DateInfo.formatDate(1,app.get("applicationDate"))+":"+			// 1
								app.get("policyNo")+":"+										// 2
								app.get("status")+":"+											// 3
								Prename.getFull(app.get("preName"))+":"+						// 4
								app.get("firstName")+":"+										// 5
								app.get("lastName")+":"+										// 6
								app.get("idNo")+":"+											// 7
								DateInfo.formatDate(1,app.get("idExpiryDate"))+":"+			// 8
								DateInfo.formatDate(1,app.get("birthDate"))+":"+				// 9
								app.get("insuredAge")+":"+										//10
								app.get("sex")+":"+												//11
								status+":"+														//12
								app.get("height")+":"+											//13
								app.get("weight")+":"+											//14
								bYes+":"+														//15
								app.get("occupation")+":"+										//16
								app.get("jobPosition")+":"+										//17
								bn[0]+":"+														//18
								bn[1]+":"+														//19
								bn[2]+":"+														//20
								bn[3]+":"+														//21
								nOu+":"+														//22
								DMUtility.getBankName(app.get("bankCode"))+":"+					//23
								app.get("creditNo")+":"+										//24
								pp[0]+":"+														//25
								pp[1]+":"+														//26
								pp[2]+":"+														//27
								pp[3]+":"+														//28
								app.get("planCode")+":"+										//29
								DateInfo.formatDate(1,app.get("effectiveDate"))+":"+ 			//30
								DateInfo.formatDate(1,app.get("dueDate"))+":"+					//31
								dmp.endowmentYear(app.get("insuredAge"))+":"+					//32
								app.get("lifeSum")+":"+											//33
								app.get("lifePremium")+":"+										//34
								sale[0]+":"+													//35
								sale[1]+":"+													//36
								sale[2]+":"+													//37
								sale[3]+":"+													//38
								sale[4]+":"+													//39
								pYear+":"+														//40
								period+":"+														//41
								app.get("mode")+":"+											//42
								DateInfo.formatDate(1,app.get("effectiveDate")) +":"+			//43
								DMUtility.getBankName(app.get("bankCode")) +":"+				//44
								app.get("creditNo");											//45
						// Lines end with CR LF, which readLine in the later stages accepts as a
						// line end.
						fout1.write(M.utos(line));
						fout1.write(0x0d);  	//new line
						fout1.write(0x0a);
						Vector receiptNo = null;
						// Policies with '2' as their second character search receipt type I; all
						// others search type O.
						if(app.get("policyNo").charAt(1) =='2')
							receiptNo = SearchReceipt.searchReceipt("I",app.get("policyNo"),"999");
						else
							receiptNo = SearchReceipt.searchReceipt("O",app.get("policyNo"),"999");
						int noo = 0;
						// Walks receipts from the last element backward and keeps at most noPeriod
						// of them; for example, noPeriod 03 keeps the last three. With 00 the
						// counter never matches, so every receipt is kept.
						for(int nn= receiptNo.size()-1;nn>=0;nn--) {
							String ss[] = (String []) receiptNo.elementAt(nn);

							// Receipt row with policy number, receipt fields 2 and 4, the
							// formatted effective date and status P; it becomes columns 46 to 50
							// in addTemp.
							receipt.addElement(new String[] {
								app.get("policyNo"),
								ss[2],
								DateInfo.formatDate(1,app.get("effectiveDate")),
								"P",
								ss[4]
							});
							noo = noo+1;
							if (noo==M.ctoi(noPeriod))
								break;
						}

						// rider
						{
							// Rider classes 2 and 3 of the plan; a rider type returned by both
							// passes ends up in one tmpRd row.
							for (int rr=2;rr<4;rr++) {
								Vector z = new Vector();
								z = dmp.riderType("S",M.itoc(rr),app.get("mode"),app.get("planType"));
								boolean dup = false;
								if ( z != null ) {
									for ( int rq=0; rq<z.size();rq++)  {
										Record s = (Record)z.elementAt(rq);
										// A hit on the policy-plus-type key leaves that row
										// current so update() rewrites it; a miss starts a new
										// zero-filled record.
										dup = tmpRd.equal(app.get("policyNo")+s.get("riderType"));
										if (!dup) {
											tmpRd.newRecord();
											tmpRd.initRecord('0');
											tmpRd.set("policyNo",app.get("policyNo"));
											tmpRd.set("riderType",s.get("riderType"));
										}

										if(rr == 2) {
											tmpRd.set("sum",s.get("sum"));
											tmpRd.set("premium",s.get("premium"));
										}
										else
											tmpRd.set("premiumS",s.get("premium"));

										if (!dup)
											tmpRd.add();
										else
											tmpRd.update();
									}
								}
							} // end for rr loop
						}
					}
				}
			}
			// Steps back one month for the next pass.
			yymm = DateInfo.previousYYMM(yymm);
		}
		System.out.println("----- receipt -----");
		System.out.println("receipt.size()="+receipt.size());
		System.out.println("rider.size()="+tmpRd.fileSize());
		// Stage two reopens stage one's file and attaches receipt columns by matching column 2,
		// the policy number.
		RandomAccessFile in1st = new RandomAccessFile("dmeffective.txt","r");
		String line1st = in1st.readLine();
		while( line1st != null ){
			boolean receiptCheck = false;
			String receiptVec[] = line1st.split(":");
			// Scans every collected receipt; each match writes its own line, so a policy with
			// three receipts yields three lines and one with none gets a single line padded with
			// five blanks.
			for(int i=0;i<receipt.size();i++) {
				String dd[] = (String []) receipt.elementAt(i);
				if( M.cmps(dd[0],receiptVec[2]) == 0 ) {
					writeText(receiptVec,dd,fout2);
					receiptCheck = true;
				}
			}
			if( !receiptCheck ) {
				writeText(receiptVec,
								new String[] {" "," "," "," "," "},fout2);
			}
			line1st = in1st.readLine();
		}

		// Stage three writes, for each stage-two line, one line per rider row of its policy, with
		// the last column set to premium plus premiumS.
		RandomAccessFile in2st = new RandomAccessFile("addEff_rp.txt","r");
		String line2st = in2st.readLine();
		while( line2st != null ){
			boolean riderCheck = false;
			String riderVec[] = line2st.split(":");
			// great positions at the first key at or after the policy number, and the loop stops
			// at the first row of another policy.
			for(boolean ff = tmpRd.great(riderVec[2]);
					ff && M.cmps(tmpRd.get("policyNo"),riderVec[2]) == 0; ff = tmpRd.next() ) {
				writeText(riderVec,
							new String[] {
							tmpRd.get("policyNo"),
							tmpRd.get("riderType"),
							tmpRd.get("sum"),
							tmpRd.get("premium"),
							tmpRd.get("premiumS"),
							M.addnum(tmpRd.get("premium"),tmpRd.get("premiumS"))
							},fout3);
				riderCheck = true;
			}
			// Without riders, blank padding keeps columns 51 onward present for addTemp.
			if( ! riderCheck ) {
				writeText(riderVec,
								new String[] {" "," "," "," "," "," ", " "},fout3);
			}
			line2st = in2st.readLine();
		}
		// Stage four loads addEff_pa.txt and writes dmeff2.txt.
		addTemp();
	}// end constructor

	/**
	 * Copies each stage-three line into a tmp record by column index, then prints tmp through
	 * showFileoutput. Columns 0–45 come from the application line, 46–50 from the receipt row and
	 * 51–56 from the rider row; column 51, the repeated policy number, and column 56 are not
	 * copied.
	 */
	void addTemp()throws Exception{
		RandomAccessFile in2st = new RandomAccessFile("addEff_pa.txt","r");
		String line2st = in2st.readLine();
		while( line2st != null ){
			boolean riderCheck = false;
			String riderVec[] = line2st.split(":");
			// initRecord('0') fills the record first, so fields left unset, such as premiumSum,
			// keep that fill.
			tmp.newRecord();
			tmp.initRecord('0');
			tmp.set("appNo",riderVec[ 0]);
			tmp.set("policyDate",riderVec[ 1]);
			tmp.set("policyNo",riderVec[ 2]);
			tmp.set("status",riderVec[ 3]);
			tmp.set("preName",riderVec[ 4]);
			tmp.set("firstName",riderVec[ 5]);
			tmp.set("lastName",riderVec[ 6]);
			tmp.set("idNo",riderVec[ 7]);
			tmp.set("idExp",riderVec[ 8]);
			tmp.set("brithDate",riderVec[ 9]);
			tmp.set("insuredAge",riderVec[10]);
			tmp.set("sex",riderVec[11]);
			tmp.set("marriageStatus",riderVec[12]);
			tmp.set("height",riderVec[13]);
			tmp.set("weight",riderVec[14]);
			tmp.set("motor",riderVec[15]);
			tmp.set("occupation",riderVec[16]);
			tmp.set("jobPosition",riderVec[17]);
			tmp.set("preNameP",riderVec[18]);
			tmp.set("firstNameP",riderVec[19]);
			tmp.set("lastNameP",riderVec[20]);
			tmp.set("relationship",riderVec[21]);
			tmp.set("payCredit",riderVec[22]);
			tmp.set("bank",riderVec[23]);
			tmp.set("creditNo",riderVec[24]);
			tmp.set("paymentType",riderVec[25]);
			tmp.set("bankCode",riderVec[26]);
			tmp.set("creNo",riderVec[27]);
			tmp.set("accountNo",riderVec[28]);
			tmp.set("planCode",riderVec[29]);
			tmp.set("effectiveDate",riderVec[30]);
			tmp.set("dueDate",riderVec[31]);
			tmp.set("endowmentYear",riderVec[32]);
			tmp.set("sum",riderVec[33]);
			tmp.set("premium",riderVec[34]);
			tmp.set("riderType",riderVec[52]);
			tmp.set("riderSum",riderVec[53]);
			tmp.set("riderPremium",riderVec[54]);
			tmp.set("premiumS",riderVec[55]);
			// premiumSum is set only when both rider premiums are present; the blank padding from
			// stage three trims to empty and skips the sum.
			if(riderVec[54].trim().length() > 0 &&
					riderVec[55].trim().length() > 0)
				tmp.set("premiumSum",M.addnum(riderVec[54],riderVec[55]));
			tmp.set("preNameS",riderVec[35]);
			tmp.set("firstNameS",riderVec[36]);
			tmp.set("lastNameS",riderVec[37]);
			tmp.set("licenseNo",riderVec[38]);
			tmp.set("channelCode",riderVec[39]);
			tmp.set("year",riderVec[40]);
			tmp.set("period",riderVec[41]);
			tmp.set("mode",riderVec[42]);
			tmp.set("payDate",riderVec[43]);
			tmp.set("payBank",riderVec[44]);
			tmp.set("creditNo2",riderVec[45]);
			tmp.set("pol",riderVec[46]);
			tmp.set("rpNo",riderVec[47]);
			tmp.set("sysDate",riderVec[48]);
			tmp.set("rpStatus",riderVec[49]);
			tmp.set("rpPremium",riderVec[50]);
			tmp.add();
			line2st = in2st.readLine();
		}
		showFileoutput(fout4,tmp);
	}

	/**
	 * Joins head then tail with ':' after every value, so each line ends in ':' (split in the next
	 * stage ignores the trailing empty value), and writes it with CR LF.
	 */
	void writeText(String head[],String tail[],FileOutputStream fout)
	throws Exception{
			String line = "";
			for(int i=0;i<head.length;i++){
				line+= head[i]+":";
			}
			for(int i=0;i<tail.length;i++){
				line+= tail[i]+":";
			}
			fout.write(M.utos(line));
			fout.write(0x0d);  	//new line
			fout.write(0x0a);
	}

	/**
	 * Writes a header of the tmp field names, then one line per record in key order. The first
	 * record of a policy prints every layout field, while later records of the same policy print
	 * blank columns in place of the shared data, followed by the rider and receipt columns.
	 */
	void showFileoutput(FileOutputStream fout,TempFile tmp)
	throws Exception {
		String line = "";

		for(int i=0;i<field.length;i++){
			line+= field[i]+":";
		}

		fout.write(M.utos(line));
		fout.write(0x0d);  	//new line
		fout.write(0x0a);

		// Sentinel policy number; the first record prints in full unless its policy number equals
		// this value.
		String oldPolicyNo = "00000000";
		int count=0;
		for (boolean g = tmp.first(); g; g = tmp.next()) {

			line = "";
			if (M.cmps(oldPolicyNo,tmp.get("policyNo")) == 0) {
				line = " : : : : : : : : : : : : : : : : : : : : : : : : : : : : : : : : : : :"+
					tmp.get("riderType")+":"+
					tmp.get("riderSum")+":"+
					tmp.get("riderPremium")+":"+
					tmp.get("premiumS")+":"+
					tmp.get("premiumSum")+":"+
					" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+tmp.get("pol")+":"+
					tmp.get("rpNo")+":"+tmp.get("sysDate")+":"+
					tmp.get("rpStatus")+":"+tmp.get("rpPremium");
			}
			else {
				Record temp = tmp.tempRecord();
				String f[] = temp.layout().fieldName();
				oldPolicyNo = tmp.get("policyNo");

				for(int i=0;i<f.length;i++){
					line+=temp.get(f[i])+":";
				}
			}
			fout.write(M.utos(line));
			fout.write(0x0d);  	//new line
			fout.write(0x0a);

			count++;
		}
	}

	/**
	 * Entry point; the report runs entirely in the constructor, and a failure only prints the
	 * exception message.
	 */
	public static void main(String ss[]) {
		try { SearchDMEffDate s= new SearchDMEffDate(); }
		catch (Exception e) {
			System.out.println ("Error = "+e.getMessage());
		}
	}
}
