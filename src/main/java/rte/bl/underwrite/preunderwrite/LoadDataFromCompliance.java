/*
 * Loads a compliance screening list from a text file and, for each listed ID number, flags that
 * person's policies and mortgage certificates and logs the check. main parses each line into an
 * ID, birth date, names, a source code and a list type, then builds one instance per ID; the
 * constructor does all the work. It first collects keys for every policy or certificate tied to
 * the person's name records, under the given ID and under a compensate ID looked up from it. It
 * then updates each matching master record with a status and a backup row, and writes laundertrans
 * and checklaunder rows.
 */
package rte.bl.underwrite.preunderwrite;

import branch.bucket.Password;

import java.io.FileInputStream;
import java.util.Vector;

import layout.bean.amlo.BackupstatusBean;
import layout.bean.amlo.LaundertransBean;
import layout.bean.cunderwrite.ChecklaunderBean;
import layout.bean.mortgage.CertBean;
import layout.bean.mortgage.CertRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;
import layout.bean.unitlink.UnitlinkBean;
import layout.bean.unitlink.UnitlinkRecord;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.checker.UpdateDataRiskScoreByIdNo;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.external.SelectCertMortgage;
import rte.bl.underwrite.datarequest.external.SelectCompensateidMstperson;
import rte.bl.underwrite.datarequest.external.SelectIndmastMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectNameMstperson;
import rte.bl.underwrite.datarequest.external.SelectOrdmastMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectUnitlinkUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUniversallifeUniversal;
import rte.bl.underwrite.datarequest.external.SelectWhlmastMstpolicy;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.screen.SCR;
import utility.support.DateInfo;
import utility.support.TextUtility;

class LoadDataFromCompliance {
	/**
	 * Session from UserInfo.getInstance(), set at the start of the constructor and passed to every
	 * read and write.
	 */
	UserInfo user = null;
		
	/**
	 * The input file path is argsx[0]; any second argument switches to the entity-list layout,
	 * otherwise a plain five-column layout with a header row is read. Any exception, such as a
	 * line with too few columns, prints its message and exits with status 2; a full pass exits
	 * with 0.
	 */
	public static void main(String argsx[]) {
		try {
			FileInputStream fin = new FileInputStream(argsx[0]);
			byte buff[] = new byte[fin.available()];
			fin.read(buff);

			// ISO-8859-1 maps each byte to one char, so the raw bytes pass through unchanged for
			// splitting on newlines and commas.
			String mtext = new String(buff,"ISO8859-1");

			String[] d = mtext.split("\n");
			for (int x = 0; x < d.length; x++) {
				String checkType = "";
				System.out.println(">>>>>>>>>> test 00.1");

				System.out.println(d[x]);
				System.out.println(">>>>>>>>>> test 00.2 "+argsx.length);
				if (argsx.length > 1) {
					System.out.println(">>>>>>>>>> test 01.1");
					d[x] = SCR.removeCharacter(d[x],'"');
					System.out.println(">>>>>>>>>> test 01.2");
					String[] d1 = d[x].split(",");
					System.out.println(">>>>>>>>>> test 01.3");
					// Lines whose first column begins with ENTITY are header lines and are
					// skipped.
					if (!d1[0].toUpperCase().startsWith("ENTITY")) {
							String sourceCode = "";
							System.out.println(">>>>>>>>>> test 01 : "+d1[0]);
							System.out.println("d[5] - "+d1[5]);
							// Column 5 names the list, and its prefix picks the source code:
							// FREEZE gives "1", HR gives "2", and UN, OFAC or HM give "8". Any
							// other list leaves both sourceCode and checkType empty.
							if ((d1[5].toUpperCase().startsWith("FREEZE"))) {
								sourceCode = "1";
								checkType = d1[5].trim();
							} else if  ((d1[5].toUpperCase().startsWith("HR"))) {
								sourceCode = "2";
								checkType = d1[5].trim();
								System.out.println("SC = "+sourceCode+" "+checkType);
							} else if ((d1[5].toUpperCase().startsWith("UN"))) {
								sourceCode = "8";
								checkType = d1[5].trim();
							} else if ((d1[5].toUpperCase().startsWith("OFAC"))) {
								sourceCode = "8";
								checkType = d1[5].trim();
							} else if ((d1[5].toUpperCase().startsWith("HM"))) {
								sourceCode = "8";
								checkType = d1[5].trim();
							}
							System.out.println("d length - "+d1.length);
							// Columns 6 onward each hold one identity entry, and only the part
							// before the first semicolon is used as the ID number. One line can
							// therefore produce several loads with the same names and list.
							for (int y = 6; y < d1.length; y++) {
								System.out.println("X = "+y);
								String[] dx = d1[y].split(";");
								String birthDate = "00000000";
								// Column 4 is read as day/month/year. Example: "05/03/1980"
								// becomes "05031980", and the stored value is
								// M.addnum("1980","543") followed by "03" and "05". An empty
								// column keeps "00000000".
								if (d1[4].length() != 0) {
									birthDate = SCR.removeCharacter(d1[4],'/');
									birthDate = M.addnum(birthDate.substring(4),"543")+birthDate.substring(2,2+2)+birthDate.substring(0,2);
								}
								System.out.println(">>>>>>>> test");
								System.out.println(dx[0]+" "+birthDate+" "+d1[1]+" "+d1[3]+" "+sourceCode+" "+checkType);
								LoadDataFromCompliance l = new LoadDataFromCompliance(dx[0],birthDate,d1[1].trim(),d1[3].trim(),sourceCode,checkType);
								UpdateDataRiskScoreByIdNo u = new UpdateDataRiskScoreByIdNo();
								// Runs only after the constructor has written its rows for this
								// ID.
								u.updateRiskScoreByString(dx[0],"L");
							}
					}
				} else {
					// In the plain layout row 0 is a header. Columns 0 to 4 are the ID, birth
					// date, first name, last name and source code, taken as they stand, and
					// checkType stays empty.
					if (x == 0) continue;
					String[] buf = d[x].split(",");
					for (int z = 0; z < buf[2].length(); z++) {
						System.out.println("Char "+(int)buf[2].charAt(z));
						
					}
					LoadDataFromCompliance l = new LoadDataFromCompliance(buf[0],buf[1],buf[2],buf[3],buf[4],checkType);
				}
			}
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error - "+e.getMessage());
			System.exit(2);
		}
	}
	
	/**
	 * Nothing but user is kept on the instance. birthDate is expected already converted.
	 * sourceCode becomes the new status2 on policies, part of the certificate reserve field, and
	 * the result on the log rows.
	 */
	LoadDataFromCompliance(String idNo,String birthDate,String firstName,String lastName,String sourceCode,String checkType) throws Exception {

	user = UserInfo.getInstance();

	
		PolicyData pd = new PolicyData();
		CunderwriteCenter underwrite = new CunderwriteCenter();
		SelectNameMstperson sx = new SelectNameMstperson();
		SelectCompensateidMstperson s0 = new SelectCompensateidMstperson();
		SelectIndmastMstpolicy s1 = new SelectIndmastMstpolicy();
		SelectOrdmastMstpolicy s2 = new SelectOrdmastMstpolicy();
		SelectWhlmastMstpolicy s3 = new SelectWhlmastMstpolicy();
		SelectUniversallifeUniversal s5 = new SelectUniversallifeUniversal();
		SelectUnitlinkUnitlink s6 = new SelectUnitlinkUnitlink();
		
		MortgageData md = new MortgageData();
		SelectCertMortgage s4 = new SelectCertMortgage();
		
		ComplianceData cd = new ComplianceData();
		
		XTempList mx = null;
		
		Record p = null;
		Record x = null;
		
		Vector vx = new Vector();
		Vector v1 = new Vector();
		String access = DateInfo.sysDate();
		String loadDate = M.nextdate(access,1);
		
		// Pass 0 uses the given ID. Pass 1 looks up a compensate ID for it and, if one exists,
		// replaces idNo and repeats the search; with no list or no row the loop ends. Because idNo
		// is reassigned, every row written later carries the compensate ID when one was found.
		for (int y = 0; y < 2; y++) {
			if (y == 1) {
				mx = s0.selectByReferenceID(idNo);
				if (mx != null) {
					if (!mx.first()) break;
					idNo = mx.get("compensateID");				
				} else 
					break;
			}
			System.out.println(" j = "+y+" "+idNo);
			Record nx = pd.getPersonRecordByPersonID(user,idNo);
			if (nx != null) {		
				// p keeps the first person found, and its birth date goes into every checklaunder
				// row built from name records.
				if (p == null) p = nx.copy();

					mx = sx.selectByPersonID(nx.get("personID"));
					for (boolean j = mx.first(); j; j = mx.next()) {
						x = mx.getRecord(NameRecord.getRecord(NameBean.newInstance())).copy();
						
						// v1 collects each distinct name record across both passes; duplicates are
						// dropped through Vector.contains, which relies on Record equality.
						if (!v1.contains(x)) 
							v1.add(x);
						
						// Keys in vx start with a letter naming the source table (I, O, W, U, L or
						// M), followed by the policy number and, for M, the certificate number. vx
						// is never deduplicated, so a policy reached by two name records or by
						// both passes is added twice.
						XTempList r1 = s1.selectByNameID(mx.get("nameID"));
						// nf is true only on an exact, case-sensitive match of the file's first
						// and last name with the stored ones, read without their padding. Each
						// key then gets an "S" suffix.
						boolean nf = (mx.get("firstName").trim().compareTo(firstName) == 0) && (mx.get("lastName").trim().compareTo(lastName) == 0);

						for (boolean j1 = r1.first(); j1 ; j1 = r1.next()) {
							String c = "I"+r1.get("policyNo");
							if (nf) c += "S";
							vx.add(c);
							System.out.println("I - "+r1.get("policyNo")+" "+mx.get("firstName")+" "+r1.get("planCode"));
						}

						XTempList t1 = s2.selectByNameID(mx.get("nameID"));
						for (boolean k = t1.first(); (k) ; k = t1.next()) {
							String c = "O"+t1.get("policyNo");
							if (nf) c += "S";
							vx.add(c);
							System.out.println("O - "+t1.get("policyNo")+" "+mx.get("firstName")+" "+t1.get("planCode"));
						}

						XTempList n1 = s3.selectByNameID(mx.get("nameID"));
						for (boolean l = n1.first(); (l) ; l = n1.next()) {
							String c = "W"+n1.get("policyNo");
							if (nf) c += "S";
							vx.add(c);
							System.out.println("W - "+n1.get("policyNo")+" "+mx.get("firstName")+" "+n1.get("planCode"));
						}


						XTempList p1 = s5.selectByNameID(mx.get("nameID"));
						for (boolean j1 = p1.first(); (j1) ; j1 = p1.next()) {
							String c = "U"+p1.get("policyNo");
							if (nf) c += "S";
							vx.add(c);
							System.out.println("U - "+p1.get("policyNo")+" "+mx.get("firstName")+" "+p1.get("planCode"));
						}

						XTempList u1 = s6.selectByNameID(mx.get("nameID"));
						if (u1 != null) {
							for (boolean q1 = u1.first(); (q1) ; q1 = u1.next()) {
								// Unit-link keys also carry a space and the plan code, so their
								// length never equals 10.
								String c = "L"+u1.get("policyNo")+" "+u1.get("planCode");
								if (nf) c += "S";
								vx.add(c);
								System.out.println("L - "+u1.get("policyNo")+" "+mx.get("firstName")+" "+u1.get("planCode"));
							}
						}
						
						XTempList t2 = s4.selectByNameID(mx.get("nameID"));
						for (boolean m = t2.first(); (m) ; m = t2.next()) {
							String c = "M"+t2.get("policyNo")+t2.get("certNo");
							if (nf) c += "S";
							vx.add(c);
							System.out.println("M - "+t2.get("policyNo")+" "+t2.get("certNo"));
						}
						


					}				
			} else {
				System.out.println(" NO This IDNo ");
			}
		}
		
		// With no linked policy or certificate, one laundertrans row records the check using the
		// file's names and the plain list type as reference.
		if (vx.isEmpty()) {
		// No Information
			String userID = "9009999";
			// Falls back to the default employee ID when the Password lookup throws or returns
			// null.
			try {
				Password pwd = new Password();
				userID = pwd.getUserID();
				if (userID == null) userID = "9009999"; 
			} catch (Exception e) {
				System.out.println("e -"+e.getMessage());
			}
			LaundertransBean l = LaundertransBean.newInstance();
			l.setTransactionDate(DateInfo.sysDate());
			l.setTransactionTime(DateInfo.unformatTime(DateInfo.sysTime(6)));
			l.setIdNo(idNo);
			l.setCardType("0");
			l.setPreName(M.stou("คุณ"));
			l.setFirstName(firstName.trim());
			System.out.println("LastName - "+lastName+" "+lastName.length());
			l.setLastName(lastName.trim());
			l.setBirthDate(birthDate);
			l.setReferenceNo(checkType);
			l.setTransactionType("LD");
			l.setFromDept("8600");
			l.setCheckDate(DateInfo.sysDate());
			l.setResult(sourceCode);
			l.setResultDate(DateInfo.sysDate());
			l.setContactType("I");
			l.setEmployeeID(userID);
			cd.insertLaundertrans(user,l);
		} else {
			for (int z = 0; z < vx.size(); z++ ) {
				String m = (String)vx.elementAt(z);

				Record mst = null;
				System.out.println("mst1 - "+m);
				// The letter picks the master table. For I, O, W, U and L the policy number is the
				// 8 characters after it; for M, characters 1 to 4 and 5 to 12 are passed to
				// getCertRecordByCertNo. Example: "I12345678S" reads policy "12345678".
				switch(m.substring(0,1).charAt(0))
				{
					case 'I' :
						mst = pd.getIndmastRecordByPolicyNo(user,m.substring(1,1+8));
						break;
					case 'O' :
						mst = pd.getOrdmastRecordByPolicyNo(user,m.substring(1,1+8));
						break;
					case 'W' :
						mst = pd.getWhlmastRecordByPolicyNo(user,m.substring(1,1+8));
						break;
					case 'U' :
						mst = pd.getUniversallifeRecordByPolicyNo(user,m.substring(1,1+8));
						break;
					case 'L' :
						mst = pd.getUnitlinkRecordByPolicyNo(user,m.substring(1,1+8));
						break;
					case 'M' :
						mst = md.getCertRecordByCertNo(user,m.substring(1,1+4),m.substring(1+4,1+12));
						break;
				}
				
				// oldRec is the untouched image passed as the old bean to each update, while mst
				// is changed in place to become the new one.
				Record oldRec = (mst == null) ? null : mst.copy();
				
				boolean checkMaster = false;

				// When no master record is found the key is skipped and no log row is written for
				// it.
				checkMaster = (mst != null);
				if (checkMaster) {
					// Length 10 is the letter, 8 digits and "S", which means an exact name match on
					// a policy table. The laundertrans reference then gets the policy number
					// added.
					boolean sameName = (m.length() == 10);

					Record orec = mst.copy();

					// Certificates are always flagged. Policies whose status1 is one of D, S, G,
					// M, # or * are left unchanged but still get a laundertrans row below.
					if ((m.substring(0,1).charAt(0) == 'M') || ("DSGM#*".indexOf(mst.get("policyStatus1")) >= 0)) {
						if (m.substring(0,1).charAt(0) == 'M') {
							CertBean co = CertRecord.getCertBean(oldRec);
							// The previous certificate statuses and dates are saved into the old*
							// fields before statCer becomes "N" and statCer2 becomes the source
							// code.
							mst.set("oldStatCert1",orec.get("statCer"));
							mst.set("oldStatCert2",orec.get("statCer2"));
							mst.set("oldStatCertDate1",orec.get("statDate1"));
							mst.set("oldStatCertDate2",orec.get("statDate2"));

							mst.set("statCer","N");
							mst.set("statCer2",sourceCode);
							mst.set("statDate1",DateInfo.sysDate());
							mst.set("statDate2",DateInfo.sysDate());
							mst.set("reserve","N"+sourceCode);
							CertBean cn = CertRecord.getCertBean(mst);
							md.updateCert(user,co,cn);
						} 
					} else {
						System.out.println("mst - "+mst.get("policyStatus1"));
						// A policy already at status1 "N" with a non-blank status2 is left as is.
						// This way an earlier flag and its saved old values are not overwritten by
						// a second load.
						if ((mst.get("policyStatus1").charAt(0) != 'N') || ((mst.get("policyStatus1").charAt(0) == 'N') && (mst.get("policyStatus2").trim().length() == 0))) {
							mst.set("policyStatus1","N");
							mst.set("policyStatusDate1", DateInfo.sysDate()); 
							mst.set("policyStatus2",sourceCode);
							mst.set("policyStatusDate2", DateInfo.sysDate());
							
							// The old* fields are taken from orec, the copy made before status1
							// and status2 were replaced.
							mst.set("oldPolicyStatus1",orec.get("policyStatus1"));
							mst.set("oldPolicyStatusDate1",orec.get("policyStatusDate1"));
							mst.set("oldPolicyStatus2",orec.get("policyStatus2"));
							mst.set("oldPolicyStatusDate2",orec.get("policyStatusDate2"));

							switch(m.substring(0,1).charAt(0))
							{
								case 'I' :
									IndmastBean ioldBean = IndmastRecord.getIndmastBean(oldRec);
									IndmastBean inewBean = IndmastRecord.getIndmastBean(mst);
									pd.updateIndmast(user,ioldBean,inewBean);
									break;
								case 'O' :
									OrdmastBean oldBean = OrdmastRecord.getOrdmastBean(oldRec);
									OrdmastBean newBean = OrdmastRecord.getOrdmastBean(mst);
									pd.updateOrdmast(user,oldBean,newBean);
									break;
								case 'W' :
									WhlmastBean woldBean = WhlmastRecord.getWhlmastBean(oldRec);
									WhlmastBean wnewBean = WhlmastRecord.getWhlmastBean(mst);
									pd.updateWhlmast(user,woldBean,wnewBean);
									break;
								case 'U' :
									UniversallifeBean uoldBean = UniversallifeRecord.getUniversallifeBean(oldRec);
									UniversallifeBean unewBean = UniversallifeRecord.getUniversallifeBean(mst);
									pd.updateUniversallife(user,uoldBean,unewBean);
									break;
								case 'L' :
									UnitlinkBean ulipoldBean = UnitlinkRecord.getUnitlinkBean(oldRec);
									UnitlinkBean ulipnewBean = UnitlinkRecord.getUnitlinkBean(mst);
									pd.updateUnitLink(user,ulipoldBean,ulipnewBean);
									break;
							}
							
							// The backup row is filled from orec, so it holds values from before
							// this load. It is written only when the policy was updated.
							BackupstatusBean bs = BackupstatusBean.newInstance();
							bs.setPolicyNo(orec.get("policyNo"));
							bs.setTransactionDate(DateInfo.sysDate());
							bs.setPolicyStatus1(orec.get("policyStatus1"));
							bs.setPolicyStatusDate1(orec.get("policyStatusDate1"));
							bs.setPolicyStatus2(orec.get("policyStatus2"));
							bs.setPolicyStatusDate2(orec.get("policyStatusDate2"));
							bs.setOldPolicyStatus1(orec.get("oldPolicyStatus1"));
							bs.setOldPolicyStatusDate1(orec.get("policyStatusDate1"));
							bs.setOldPolicyStatus2(orec.get("policyStatus2"));
							bs.setOldPolicyStatusDate2(orec.get("policyStatusDate2"));
							cd.insertBackupstatus(user,bs);
							
						} 
					}
								
					String userID = "9009999";
					try {
						Password pwd = new Password();
						userID = pwd.getUserID();
						if (userID == null) userID = "9009999"; 
					} catch (Exception e) {
						System.out.println("e -"+e.getMessage());
					}
					
					LaundertransBean l = LaundertransBean.newInstance();
					l.setTransactionDate(DateInfo.sysDate());
					l.setTransactionTime(DateInfo.unformatTime(DateInfo.sysTime(6)));
					l.setIdNo(idNo);
					l.setCardType("0");
					l.setPreName(M.stou("คุณ"));
					l.setFirstName(firstName.trim());
					System.out.println("LastName - "+lastName+" "+lastName.length());
					l.setLastName(lastName.trim());
					l.setBirthDate(birthDate);
					// With an exact name match the reference is the list type, a colon and the
					// policy number, e.g. "FREEZE:12345678"; otherwise it is just the list type.
					if (sameName) 
						l.setReferenceNo(checkType+":"+orec.get("policyNo"));
					else
						l.setReferenceNo(checkType);
					l.setTransactionType("LD");
					l.setFromDept("8600");
					l.setCheckDate(DateInfo.sysDate());
					l.setResult(sourceCode);
					l.setResultDate(DateInfo.sysDate());
					l.setContactType("I");
					l.setEmployeeID(userID);
					cd.insertLaundertrans(user,l);
				}
			}
		}
		
		// Update CHECKLAUNDER
		
		if (!v1.isEmpty()) {
			// Writes one checklaunder row per name record found, with the stored names trimmed and
			// a letters-only joined name. Each row is stamped with today's date in access and the
			// load date derived from it.
			for (int y = 0; y < v1.size(); y++) {
				Record nm = (Record)v1.elementAt(y);
				ChecklaunderBean chk = ChecklaunderBean.newInstance();
				chk.setType("N");
				chk.setIdNo(idNo);
				chk.setPreName(Prename.getAbb(nm.get("preName")));
				chk.setFirstName(nm.get("firstName").trim());
				chk.setLastName(nm.get("lastName").trim());
				chk.setBirthDate(p.get("birthDate"));
				chk.setTransactionDate(access);
				chk.setLoadDate(loadDate);
				
				chk.setSource(getSource(sourceCode));
				
				String nm80 = nm.get("firstName").trim()+nm.get("lastName").trim();
				chk.setName80(TextUtility.getOnlyAlphabet(nm80));
				underwrite.insertChecklaunder(user,chk);
			}
		} else {
			// When no person record was found under either ID, the row is built from the file's
			// own values, which are not trimmed. An all-blank name stores an empty joined name.
			ChecklaunderBean chk = ChecklaunderBean.newInstance();
			chk.setType("N");
			chk.setIdNo(idNo);
			chk.setPreName(M.stou("คุณ"));
			chk.setFirstName(firstName);
			chk.setLastName(lastName);
			chk.setBirthDate(birthDate);
			chk.setTransactionDate(access);
			chk.setLoadDate(loadDate);
			
			chk.setSource(getSource(sourceCode));
			
			String nm80 = firstName.trim()+lastName.trim();
			if (nm80.trim().length() == 0)
				chk.setName80("");
			else
				chk.setName80(TextUtility.getOnlyAlphabet(nm80));
			underwrite.insertChecklaunder(user,chk);
		}
	}
	
	/**
	 * Maps source codes for checklaunder by substring match: a value found inside "234567" becomes
	 * "2", one inside "bcdefg" becomes "b", and anything else is returned unchanged. Example: "2"
	 * gives "2", while "1" and "8" from main pass through.
	 */
	String getSource(String source) {
		if ("234567".indexOf(source) >= 0)
			return "2";
		else if ("bcdefg".indexOf(source) >= 0)
			return "b";
		else
			return source;
	}
}
