/*
 * Answers a status query for one insured id on behalf of a caller code, and returns text with <br>
 * breaks. result stores both parameters in fields, opens the record files, runs process and closes
 * the files, so process and getAnswer rely on open files and on idNo and codeNo being set. process
 * walks each insured record for the id, follows its policy to the application and the selling
 * distributor, and checks that the caller may see the case. It then picks a fixed message by
 * application status or calls getAnswer, which reads the month's job file and then a bank movement
 * record.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

/**
 * Instances keep open record handles and per-query fields, so one instance serves one query at a
 * time.
 */
public class BEBankNewCase extends Mrte
{
	/**
	 * openFile opens the first four handles and closeFile closes them; getAnswer opens and closes
	 * job on each call and opens movement only when no job step decides the answer.
	 */
	Mrecord nbapp,nbinsure,distributor,rf,appln,book1,job,movement ;
	/**
	 * Delegates to CheckParam.checkStringArray with a count of 2, the two entries that result
	 * reads as id and caller code.
	 */
	public boolean paramOK( Object params ) {
		return CheckParam.checkStringArray( params, 2 ) ;
	}
	/**
	 * r[0] is the id and r[1] the caller code; any exception, including one from too few
	 * arguments, is printed as its message in place of a reply.
	 */
	public static void main(String r []) {
	   try {
		   BEBankNewCase bx = new BEBankNewCase() ;
		   Object reply = bx.result( new String[] { r[0], r[1] } ) ;
		   System.out.println( (String) reply ) ;
	   } catch( Exception e ) {
		   System.out.println( e.getMessage() ) ;
	   }
    }
	String currentDate = DateInfo.sysDate() ;
	String idNo, codeNo, appNo = "", fName = "", lName = "" ;

	/**
	 * input must be a String[] with at least two entries: index 0 becomes idNo and index 1 codeNo.
	 * closeFile is reached only when process returns without throwing.
	 */
	public Object result(Object input) throws Exception {
		String parameters [] = (String[]) input ;
		String	idNo_      = parameters[0] ;
		String  codeNo_    = parameters[1] ;
		idNo     = idNo_ ;
		codeNo   = codeNo_ ;
		openFile() ;
		String answer = process() ;
		closeFile() ;
        return answer ;
	}
	void openFile() {
		nbapp 	    = Masic.opens( "nbapplication@cbranch" ) ;
		nbinsure    = Masic.opens( "nbinsured@cbranch" ) ;
		nbinsure.start(2) ;
		distributor = Masic.opens( "distributor@cunderwrite" ) ;
		rf 			= Masic.opens( "refuse@cunderwrite" ) ;
		rf.start(1) ;
	}
	String process() {
		System.out.println("Start Process") ;
		M.stou("\u00e0\u00a1\u00d4\u00b4\u00a2\u00e9\u00cd\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd IT") ;
		// Every per-record block opens with this id line, so it is built once, outside the loop.
		String header = M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00aa\u00d2\u00aa\u00b9 : " + idNo + "<br>") ;

		String spare1 = "", spare2 = "", spare3 = "", spare4 = "" ;
		// take insured data
		boolean found = nbinsure.equal( idNo ) ;
		// With no insured record for the id, a fixed message is returned at once and no other file
		// is read.
		if ( found == false ) {
		  	return M.stou("\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00a4\u00e8\u00d0 \u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2 <br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00cd\u00e9\u00c1\u00d9\u00c5\u00cd\u00d5\u00a1\u00a4\u00c3\u00d1\u00e9\u00a7 \u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d3\u00a1\u00d2\u00c3\u00b6\u00d1\u00b4\u00e4\u00bb") ;
		}
		String answer = "" ;
		// one block of text is appended for each insured record of this id
		while ( (found==true) && (nbinsure.get("idNo").equals(idNo)) ) {
			String polNo = nbinsure.get("tempPolicyNo") ;
			try {
				fName = nbinsure.get("firstName") ;
				lName = nbinsure.get("lastName") ;
				byte[] data = fName.getBytes("UTF-8");
				fName = new String(data,"UTF-8");
				data = lName.getBytes("UTF-8");
				lName = new String(data,"UTF-8");
			} catch( Exception e ) {
			}
			// header1 starts with answer, so each pass appends its block to the text built for
			// earlier records; the return holds one block per matching insured record, in file
			// order.
			String header1 = answer + header + M.stou("\u00a4\u00d8\u00b3 ") + fName + "  " + lName + "<br>" ;

			// tempPolicyNo is the key into nbapp; when no application matches, the block ends with
			// the same text as the not-found return plus a <br>.
			if ( nbapp.equal( polNo ) == true ) {
				System.out.println("Have nbapplication") ;
				appNo = nbapp.get("applicationNo") ;
				String header2 = header1 + M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00a4\u00d3\u00a2\u00cd : " + appNo + "<br>") ;
				// Only applications with caseOwnerBranch 805 whose salesID is found in distributor
				// go on; any other case gets the not-found text.
				if ( (nbapp.get("caseOwnerBranch").equals("805")) && (distributor.equal( nbapp.get("salesID") )==true) ) {
					String strID = distributor.get("parentStrID") ;
					// parentStrID must be exactly 10 characters with 025 at positions 1 to 3, and
					// the branch is positions 6 to 8; for example, A025BC123D passes and gives
					// branch 123.
					if ( strID.length()==10 ) {
						if ( strID.substring( 1, 4 ).equals("025") == true ) {
							String branch = strID.substring(6,9) ;
							// caller must belong to the agent's branch, unless admin
							if ( (codeNo.equals(branch) == true) ||(codeNo.equals("admin")==true) ) {
								String appStatus = nbapp.get("applicationStatus") ;
								System.out.println("app Status = " + appStatus ) ;
								// Status M or P and status R each end in a fixed message; any
								// other status is resolved by getAnswer from the job records for
								// the application's yymm.
								if ( (appStatus.equals("M") == true)||(appStatus.equals("P")==true) ) {
									answer = header2 + M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7<br>") ;
								} else if ( appStatus.equals("R") == true ) {
									answer = header2 + M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e1\u00c5\u00e9\u00c7<br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00a4\u00d8\u00b3\u00e0\u00ba\u00ad\u00a8\u00c7\u00c3\u00c3\u00b3 0-2246-1460 <br>\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4<br>") ;
								} else {
									answer = header2 + getAnswer( nbapp.get("applicationNo"), nbapp.get("yymm"), polNo ) ; 
								}
							} else {
								// A caller whose code matches neither the branch nor admin gets a
								// refusal text distinct from the not-found text.
								answer = header2 + M.stou("\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00a4\u00e8\u00d0 \u00a4\u00d8\u00b3\u00e4\u00c1\u00e8\u00c1\u00d5\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec\u00e3\u00b9\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b9\u00d5\u00e9 <br>") ;
							}
						} else {
						answer = header2 + M.stou("\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00a4\u00e8\u00d0 \u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2 <br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00cd\u00e9\u00c1\u00d9\u00c5\u00cd\u00d5\u00a1\u00a4\u00c3\u00d1\u00e9\u00a7 \u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d3\u00a1\u00d2\u00c3\u00b6\u00d1\u00b4\u00e4\u00bb<br>") ;
						} 
					} else {
						answer = header2 + M.stou("\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00a4\u00e8\u00d0 \u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2 <br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00cd\u00e9\u00c1\u00d9\u00c5\u00cd\u00d5\u00a1\u00a4\u00c3\u00d1\u00e9\u00a7 \u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d3\u00a1\u00d2\u00c3\u00b6\u00d1\u00b4\u00e4\u00bb<br>") ;
					}
				} else {
					answer = header2 + M.stou("\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00a4\u00e8\u00d0 \u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2 <br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00cd\u00e9\u00c1\u00d9\u00c5\u00cd\u00d5\u00a1\u00a4\u00c3\u00d1\u00e9\u00a7 \u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d3\u00a1\u00d2\u00c3\u00b6\u00d1\u00b4\u00e4\u00bb<br>") ;
				}
			} else {
				answer = header1 + M.stou("\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00a4\u00e8\u00d0 \u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2 <br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00cd\u00e9\u00c1\u00d9\u00c5\u00cd\u00d5\u00a1\u00a4\u00c3\u00d1\u00e9\u00a7 \u00e3\u00b9\u00c7\u00d1\u00b9\u00b7\u00d3\u00a1\u00d2\u00c3\u00b6\u00d1\u00b4\u00e4\u00bb<br>") ;
			}
			// The loop ends when next() returns false or at the first record whose idNo differs,
			// so all records for one id must be adjacent in the order set by start(2).
			found = nbinsure.next() ;
		}
		return answer ;
	}
	/**
	 * yymm must have at least two characters, or substring throws before any file is opened; the
	 * job file name embeds yymm, so 4703 opens job4703@cunderwrite.
	 */
	String getAnswer( String applicationNo, String yymm, String tempPolicyNo ) {
		boolean found10 = false ;
		boolean found11 = false ;
		boolean received = false ;
		String spare3 = "" ;
		String yymm4 = "25"+yymm.substring(0,2) ;
		String temp1 = "" ;
		String temp2 = "" ;
		String temp3 = "" ;
		job = Masic.opens("job"+yymm+"@cunderwrite") ;
		System.out.println("Entrance Get Answer "+ applicationNo ) ;
		boolean found = job.equalGreat( applicationNo ) ;
		// Only consecutive records whose applicationNo equals the argument are read; the first
		// record that differs stops the scan.
		while ( (found==true)&&(job.get("applicationNo").equals(applicationNo)) ) {
			String processNo = job.get("processNo") ;
			String sendDate  = job.get("sendDate") ;
			String recvDate = job.get("psReceiveDate") ;
			// Steps 10 and 11 each set their own flag, and either one with a psReceiveDate that
			// passes M.dateok also sets received.
			if ( processNo.equals("10") ) {
				if ( M.dateok(recvDate)==true ) {
					received = true ;
				}
				found10 = true ;
			}
			if ( processNo.equals("11") ) {
				if ( M.dateok(recvDate)==true ) {
					received = true ;
				}
				found11 = true ;
			}
			System.out.println( processNo+"   "+ sendDate + "  " + recvDate ) ;
			found = job.next() ;
		}
		// job is closed here because each call opens a new handle, possibly for a different month.
		job.close() ;
		String answer = "" ;
		// Priority: a received date on step 10 or 11 wins, then any step 10, then any step 11; the
		// bank movement record is read only when none of these was seen.
		if ( received == true ) {
			answer = M.stou("\u00cd\u00c2\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 <br>") ;
		} else if ( found10 == true ) {
			answer = M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1<br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00a4\u00d8\u00b3\u00e0\u00ba\u00ad\u00a8\u00c7\u00c3\u00c3\u00b3 0-2246-1460 <br>\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4<br>") ;
		} else if ( found11 == true ) {
			answer = M.stou("\u00e1\u00a8\u00e9\u00a7\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9<br>\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00a4\u00d8\u00b3\u00e0\u00ba\u00ad\u00a8\u00c7\u00c3\u00c3\u00b3 0-2246-1460 <br>\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4<br>") ;
		} else {
			movement = Masic.opens("bankmovement@adc") ;
			// The movement key is 025 followed by the temporary policy number, so T12345 is looked
			// up as 025T12345.
			spare3 = "025"+tempPolicyNo ;
			boolean have = movement.equal(spare3) ;
			if ( have == true ) {
				String submitApp = movement.get("submitApp") ;
				String faxApp    = movement.get("faxApp") ;
				String issueDate = movement.get("issueDate") ;
				// This message needs all three conditions: submitApp equal to 00000000 and both
				// faxApp and issueDate passing M.dateok. Otherwise, and also when no movement
				// record exists, the same fallback message is returned.
				if ( (submitApp.equals("00000000")) && (M.dateok(faxApp)==true) && (M.dateok(issueDate)==true) ) {
					answer = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec \u00c3\u00cd\u00a4\u00d3\u00a2\u00cd\u00a9\u00ba\u00d1\u00ba\u00a8\u00c3\u00d4\u00a7<br>") ;
				} else {
					answer = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9<br>") ;
				}
			} else {
				answer = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9<br>") ;
			}
		}
		return answer ;
	}
	/**
	 * Closes the four handles opened by openFile; job is opened and closed within getAnswer.
	 */
	void closeFile() {
		nbapp.close() ;
		nbinsure.close() ;
		distributor.close() ;
		rf.close()  ;
	}
}
