/*
 * Writes COI and policy-fee entries for universal life applications already at 'M' whose policy
 * exists in universallife@universal. For each such policy it fetches the package and takes the
 * EmRate of a life rider from element 6. It computes the COI with UL.getCOI and records both
 * amounts in UlStatement and UlAccount. The window dates and starting month are fixed literals,
 * and ten months are scanned backwards from that month. The constructor opens ulrctrl and
 * ulrprider into fields before running, because getRpForInsertStatement reads them.
 */
package rte.bl.underwrite.master;

import insure.PlanType;
import insure.RiderType;
import insure.UL;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.log.LogFile;
import utility.support.DateInfo;
import utility.ul.UlAccount;
import utility.ul.UlStatement;
import utility.underwrite.NewTransactionClient;

/**
 *	Inserts the COI and policy fee of new universal life cases into the UL statement and account.
 */
 
class InsertNewCaseToStatement {
	/**
	 * ulrctrl cursor on index 1, positioned and advanced by getRpForInsertStatement.
	 */
	Mrecord urcfile ;
	/**
	 * ulrprider, probed with an rpNo followed by "1" to decide whether a "TP" row is added.
	 */
	Mrecord urp ;
	/**
	 * Created at the start of startUpdateProcess; it is null before then.
	 */
	UlStatement uls ;

	InsertNewCaseToStatement() {
		try {
			LogFile.setOutputTo("insertNewCaseToULStatement"+DateInfo.sysDate(),false);
			urcfile = CFile.opens("ulrctrl@universal") ;
			urcfile.start(1) ;
			urp = CFile.opens("ulrprider@universal") ;
			startUpdateProcess();
			System.exit(0);
		}
		catch (Exception e) {
			System.out.println("Error Exception="+e.getMessage());
			System.exit(2);
		}
	}
	/**
	 * Walks the ulrctrl rows whose policyNo equals the master's, and builds an "RP" row for each,
	 * plus a "TP" row when ulrprider has a match.
	 */
	Vector getRpForInsertStatement (Record master) throws Exception {
		Vector data = new Vector();
		boolean eof = urcfile.great(master.get("policyNo")) ;
		// great positions the cursor, and the loop continues only while the key still equals the
		// master's policy number.
		while (eof && urcfile.get("policyNo").compareTo(master.get("policyNo")) == 0 ) {
			data.add(new String[] { master.get("policyNo"),
									master.get("effectiveDate"),
									master.get("insuredAge"),
									master.get("planCode"),
									"RP",
									urcfile.get("payPeriod"),
									urcfile.get("mode"),
									urcfile.get("payDate"),
									master.get("lifePremium"),
									urcfile.get("rpNo")
								  } 
			);
			// data grows across iterations and insertPM receives the whole vector each time, so
			// earlier rows are passed again.
			uls.insertPM(urcfile.get("policyNo"),data);
			// For example, rpNo "R12" is looked up in ulrprider as "R121".
			if (urp.equal(urcfile.get("rpNo")+"1")) {
				data.add(new String[] { master.get("policyNo"),
										master.get("effectiveDate"),
										master.get("insuredAge"),
										master.get("planCode"),
										"TP",
										urcfile.get("payPeriod"),
										urcfile.get("mode"),
										urcfile.get("payDate"),
										master.get("lifePremium"),
										urcfile.get("rpNo")
									  } 
				);			
				uls.insertPM(urcfile.get("policyNo"),data);
			}
			eof = urcfile.next() ;
		}	
		return data ;
	}
	void startUpdateProcess() throws Exception {
		int loop = 10 ;
		int total = 0 ;
		int rpTotal = 0 ;
		uls = new UlStatement();
		NewTransactionClient client = new NewTransactionClient(); 
		Mrecord ulmaster = Masic.opens("universallife@universal") ;
		Record master = null ;
		// Fixed starting month and policy-date window; they are not derived from the system date.
		String yymm = "5402" ;
		String lastDate = "25531101" ;
		String toDate   = "25540301" ;
		while (loop-- > 0) {
			Mrecord appln = Masic.opens("appln"+yymm+"@cunderwrite") ;
			// The scan starts with equalGreat on lastDate and stops once policyDate passes toDate,
			// so it relies on index 4 being ordered by policy date.
			appln.start(4);
			System.out.println("yymm - "+yymm+" "+lastDate+" "+toDate);
			boolean eof = appln.equalGreat(lastDate) ;
			while (eof && M.cmps(appln.get("policyDate"),toDate) <= 0 ) {
				// Non-UL plans, and policies absent from universallife@universal, are skipped
				// without other checks.
				if ( ! PlanType.isUL(appln.get("planCode")) ) {
					eof = appln.next() ;
					continue ;
				}
				if ( ! ulmaster.equal(appln.get("policyNo")) ) {
					eof = appln.next(); 
					continue ;
				}
				if (appln.get("status").charAt(0) == 'M') {
					System.out.println("ZA POLIY = "+appln.get("policyNo")+" "+appln.get("applicationNo"));
					try {
						Vector packager = client.searchOrdByPolicy("batchuser",appln.get("policyNo"));
						Record master1 = (Record)packager.elementAt(1);
						Vector mstview = (Vector)packager.elementAt(2);
						Vector maipol  = (Vector)packager.elementAt(6) ;
						// "000" is used when no life rider exists; otherwise each life rider
						// overwrites it with the first three characters of its EmRate, so the last
						// one wins.
						String average = "000" ;
						boolean haveTP = false ;
						if (!maipol.isEmpty()) {
							for (int i=0; i < maipol.size(); i++) {
								 Record mainPolicy = (Record)maipol.elementAt(i);
								 if (RiderType.isLife(mainPolicy.get("riderType"))) {
								 	average = mainPolicy.get("EmRate").substring(0,3);
								 } 
							}
						}
						//-------------------------------------------------------------- CREATE Statement DATA
						String coi = UL.getCOI(master1.get("effectiveDate"), 
												  master1.get("planCode"), 
												  master1.get("insureAge"),
												  master1.get("sex"),
												  average,"01",
												  master1.get("lifeSum")) + "00" ;
						// coi is the getCOI string with "00" appended; for example, "1250" becomes
						// "125000".
						String[] accountCur = uls.insertCOI(	master1.get("policyNo"),
													   master1.get("effectiveDate"), 
													   master1.get("insureAge"), 
													   master1.get("sex"),
													   "RP" ,M.clears('0',8),
													   coi,master1.get("policyDate")) ;
						// A new UlAccount is built for each policy, dated by its policy date.
						UlAccount ulAccount = new UlAccount("N","U",master1.get("policyDate"));
						ulAccount.coiToAccount("I",
											   master1.get("policyNo"),
															M.addnum(coi,"00",2), "",
											   master1.get("branch"),master1.get("policyDate"),
											   "COI",
											   master1.get("rpNo"));
						System.out.println("Insert COI RP = "+accountCur[0]+" "+accountCur[1]+" haveTP - "+haveTP );
						// The admin fee goes through M.addnum with "0000" and 4 for the statement,
						// but with 2 for the account entry.
						String[] accountPol	= uls.insertFEE(master1.get("policyNo"), master1.get("effectiveDate"), master1.get("insureAge"),
															  "RP",master1.get("policyDate"),
															  M.addnum(UL.adminFee(master1.get("policyDate"), master1.get("planCode")),"0000",4),
															  master1.get("policyDate")) ;
						System.out.println(" Insert PolicyFEE RP - "+accountPol[0]+" "+accountPol[1]);
						ulAccount.policyFeeToAccount("I",
											   master1.get("policyNo"),
											   M.addnum(UL.adminFee(master1.get("policyDate"), master1.get("planCode")),"0000",2), "",
											   master1.get("branch"),master1.get("policyDate"),
											   master1.get("branch"),
											   master1.get("rpNo"));
					} catch (Exception e) {
						System.out.println("***********************RMI Ord Error="+e.getMessage());
						// On failure the cursor moves on; on success it also moves on to the next
						// application of the month.
						eof = appln.next() ; 
						continue ;
					}
					eof = appln.next() ;
					continue ;
				}
				eof = appln.next() ;
			}
			// Each earlier month's appln table is scanned with the same fixed window.
			yymm = DateInfo.previousYYMM(yymm);
		}
	}
	public static void main(String[] args) {
		InsertNewCaseToStatement run = new InsertNewCaseToStatement() ;
	}
}
