/*
 * Writes one line to a text file for each policy whose insured person has entries returned by
 * ClientYC.getYCInDetail. The first argument picks the source: "D" reads the daily table of the
 * date given as the second argument, and "R" reads the refuse table. Any other value only opens
 * refuse and writes nothing. Both paths find the person in the appln table of the matching yymm
 * and join the first element of each returned entry with commas. The constructor runs the whole
 * job, and an exception is printed and ends it.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.ClientYC;

public class ReadSubStandard {
	
	public static void main(String args[]) {
		ReadSubStandard ld = new ReadSubStandard(args[0], args[1]);
	}
	String date = "";
	Mrecord daily,ord,ind,appln,refuse;
	ReadSubStandard(String s,String date){
		this.checkSub(s,date);
		
	}
	String policyNo = "",yymm = "",idNo = "",fName = "",lName = "",birthDate = "",sta = "";
	/**
	 * This is a fixed window in the yyyymmdd form of the table fields. Mode D keeps effective
	 * dates from d1 to d2 inclusive, while mode R keeps cancel dates from d1 up to but not
	 * including d2.
	 */
	String d1 = "25550101", d2 = "25551231";
	 
	public void checkSub(String s,String date) {
		try {
			int count = 0;
			refuse = Masic.opens("refuse@cunderwrite");
			// The mode R loop positions on d1 and breaks at the first cancel date at or after d2,
			// so it relies on this key ordering records by cancel date.
			refuse.start(2);
			if (s.compareTo("D") == 0) {
				daily = Masic.opens("daily"+date+"@cunderwrite");
				FileOutputStream fw = new FileOutputStream("subStandard"+date+".txt");
				System.out.println("daily : "+date);
				for (boolean ok = daily.first(); ok; ok = daily.next()){
					System.out.println("WELCOME DAILY : "+date);
					String effDate = daily.get("effectiveDate");
					System.out.println("effDate : "+effDate);
					// M.cmps compares the date strings. For example, 25550615 passes, while
					// 25560101 is past d2 and the record is only counted.
					if (M.cmps(effDate,d1) >= 0 && M.cmps(effDate,d2) <= 0) {
						System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
						System.out.println("policyNo : "+daily.get("policyNo"));
						System.out.println("insured Name : "+daily.get("insuredName"));
						System.out.println("Effective Date : "+daily.get("effectiveDate"));
						if (daily.get("policyType").compareTo("O") == 0 || daily.get("policyType").compareTo("P") == 0) {
							System.out.println("**************************");
							policyNo = daily.get("policyNo");
							yymm = daily.get("yymm");
							ord = Masic.opens("ordmast@mstpolicy");
							
							if (ord.equal(policyNo)) {
								System.out.println("Status Ord : "+ord.get("policyStatus1"));
								System.out.println("yymm : "+yymm);
								
								// The application table is opened by name from the record's yymm,
								// one table per month.
								appln = Masic.opens("appln"+yymm+"@cunderwrite");
								appln.start(1);
								if (appln.equal(ord.get("policyNo"))) {
									System.out.println("application : "+appln.get("applicationNo"));
									idNo = appln.get("idNo");
									fName = appln.get("firstName");
									lName = appln.get("lastName");
									birthDate = appln.get("birthDate");
									sta = appln.get("status");
									System.out.println("idNo : "+idNo);
									System.out.println("Name : "+fName+lName);
									System.out.println("BirthDate : "+birthDate);
									// The continue also skips the count increment at the end of
									// the loop, so such records are not counted.
									if (M.itis(idNo,'0')) continue;
									
									Vector yc = ClientYC.getYCInDetail(true,idNo,fName,lName,birthDate);
									System.out.println(" size : "+yc.size());
										if (yc != null && yc.size() != 0) {
											String stri = "";
											String stri1;
											for (int i = 0;i < yc.size();i++) {
												Object[] o = (Object[]) yc.elementAt(i);
												// Each entry's first element gets a leading comma,
												// and substring(1) drops the first one, so entries A
												// and B give A,B.
												stri = stri+","+(String) o[0];
												System.out.println("+++++++++++++++++++++++++++++++++++++"+stri);
											}
											System.out.println(stri);
											stri1 = stri.substring(1);
											
											// Mode D lines are colon-separated: policy number,
											// insured name, effective date, policy status and the
											// joined list.
											fw.write(M.utos(daily.get("policyNo")+":"));
											fw.write(M.utos(daily.get("insuredName")+":"));
											fw.write(M.utos(daily.get("effectiveDate")+":"));
											fw.write(M.utos(ord.get("policyStatus1")+":"));
											fw.write(M.utos(stri1+"\n"));
										}
								}
							}
						}
						if (daily.get("policyType").compareTo("I") == 0) {
							System.out.println("-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+");
							ind = Masic.opens("indmast@mstpolicy");
							policyNo = daily.get("policyNo");
							yymm = daily.get("yymm");
							if (ind.equal(policyNo)) {
								System.out.println("Status Ind : "+ind.get("policyStatus1"));
								// This is the same lookup as the O/P branch, but the status comes
								// from indmast.
								appln = Masic.opens("appln"+yymm+"@cunderwrite");
								appln.start(1);
								if (appln.equal(ind.get("policyNo"))) {
									idNo = appln.get("idNo");
									fName = appln.get("firstName");
									lName = appln.get("lastName");
									birthDate = appln.get("birthDate");
									sta = appln.get("status");
									System.out.println("idNo : "+idNo);
									System.out.println("Name : "+fName+lName);
									System.out.println("BirthDate : "+birthDate);
									if (M.itis(idNo,'0')) continue;
									Vector yc = ClientYC.getYCInDetail(true,idNo,fName,lName,birthDate);
									System.out.println(" size : "+yc.size());
										if (yc != null && yc.size() != 0) {
											String stri = "";
											String stri1;
											for (int i = 0;i < yc.size();i++) {
												Object[] o = (Object[]) yc.elementAt(i);
												stri = stri+","+(String) o[0];
												System.out.println("+++++++++++++++++++++++++++++++++++++"+stri);
											}
											System.out.println(stri);
											stri1 = stri.substring(1);
											fw.write(M.utos(daily.get("policyNo")+":"));
											fw.write(M.utos(daily.get("insuredName")+":"));
											fw.write(M.utos(daily.get("effectiveDate")+":"));
											fw.write(M.utos(ind.get("policyStatus1")+":"));
											fw.write(M.utos(stri1+"\n"));
											
										}
									
								}
							}
						}
						
					}
						count++;
						System.out.println("Count >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+count);
							
				}
			}else if (s.compareTo("R") == 0) {
			FileOutputStream fw = new FileOutputStream("subStandardRefuse.txt");
				String ref = "",statusa = "",lastM = "",appdate = "";
				for (boolean boo = refuse.equalGreat(d1); boo;boo = refuse.next()) {
					if (M.cmps(refuse.get("cancelDate"),d2) < 0) {
						ref = refuse.get("referenceNo");
						fName = refuse.get("firstName");
						lName = refuse.get("lastName");
						appdate = refuse.get("cancelDate");
						sta = refuse.get("status");
						// Characters 2 to 5 of payDate give yymm, which names the appln table; for
						// example, 25550315 gives 5503.
						yymm = refuse.get("payDate").substring(2,6);
						appln = Masic.opens("appln"+yymm+"@cunderwrite");
						if (appln.equal(ref)) {
							System.out.println("======== appln ========="+refuse.get("cancelDate"));
							idNo = appln.get("idNo");
							fName = appln.get("firstName");
							lName = appln.get("lastName");
							birthDate = appln.get("birthDate");
							// Unlike mode D, a blank id is skipped here too, and the continue
							// bypasses the count.
							if (M.itis(idNo,'0') || idNo.trim().length() == 0) continue;
							System.out.println("idNo : "+idNo);
							System.out.println("Name : "+fName+lName);
							System.out.println("BirthDate : "+birthDate);
							Vector yc = ClientYC.getYCInDetail(true,idNo,fName,lName,birthDate);
							System.out.println(" size : "+yc.size());
								if (yc != null && yc.size() != 0) {
									String stri = "";
									String stri1;
									for (int i = 0;i < yc.size();i++) {
										Object[] o = (Object[]) yc.elementAt(i);
										stri = stri+","+(String) o[0];
										System.out.println("+++++++++++++++++++++++++++++++++++++"+stri);
									}
									System.out.println(stri);
									stri1 = stri.substring(1);
									// Mode R lines are pipe-separated: reference number, first and
									// last name, cancel date, status and the joined list.
									fw.write(M.utos(ref + "|"));
									fw.write(M.utos(fName + " " + lName + "|"));
									fw.write(M.utos(appdate + "|"));
									fw.write(M.utos(sta + "|"));
									fw.write(M.utos(stri1 + "\n"));
								}
						}
						
						count++;
						System.out.println("Count <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<"+count);
					}
					else {
						break;
					}
					
				}
			}
		}
		catch (Exception ex) {
			System.out.println("ERROR : "+ex.getMessage());
		}
	}
}
