/*
 * Decides whether the new-business application behind a temporary policy number can be taken for
 * underwriting, and reports the outcome as a Result status. execute checks for a two-string
 * parameter (branch, temp policy number), opens the queue and pre-underwriting DAOs into fields,
 * then hands off to checkHaveThisApplication. That method loads the application and insured
 * records and runs a series of checks, and any of them can stop with a status-1 message. Status 0
 * and status 2 both carry a two-element array holding the temp receipt number and the insured's
 * full name. Status 2 arises only for an application whose status starts with R and that has no
 * cheque in status D.
 */
package rte.bl.underwrite.content;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cunderwrite.AppchequeBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppchequeDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.TmppreunderwrtDAO;
import rte.bl.underwrite.contentreport.EmployeePosition;
import rte.bl.underwrite.datarequest.CbranchCenter;

import utility.support.DateInfo;

public class RteCheckHaveThisApplication implements TaskUsr {
	// status=0 tempRpNo and insured name
	// status=1 message
	// status=2 tempRpNo and insured name, no cheque with status D
	DAOInterface nbappDAO, nbinsuredDAO, tmppreDAO, preDAO;
	/**
	 * Overwritten on every execute call and read by openFile and the checks, so one instance
	 * serves one call at a time.
	 */
	UserInfo user;
	public Result execute(UserInfo info, Object obj) {
		user = info;
		if ( !(obj instanceof String[]) )
			return new Result(M.stou("Parameter must be Array Of String (brnch,tempPolicyNo)"),-1);

		String[] sa = (String[]) obj;
		if ( sa.length != 2 )
			return new Result(M.stou("Parameter must be Array Of String (brnch,tempPolicyNo)"),-1);

		// openFile must run first because the checks read tmppreDAO and preDAO. Any exception from
		// either step becomes a status -1 result carrying its message.
		try {
			openFile();
			return checkHaveThisApplication(sa[0], sa[1]);
		} catch(Exception e) {
			return new Result(e.getMessage(), -1);
		}
	}

	// checks whether the application may be taken for underwriting
	private Result checkHaveThisApplication(String brnch, String tempPolicyNo) throws Exception {
		System.out.println("policyNo=" + tempPolicyNo);
		CbranchCenter cbController = new CbranchCenter();
		// Both lookups go through CbranchCenter by temp policy number, and a missing record ends
		// the check with a status-1 message.
		Record rec = cbController.getNbapplicationRecordByTempPolicyNo(user, tempPolicyNo);
		NbapplicationBean nbappBean;

		if(rec==null){
			return new Result("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e04\u0e2a\u0e43\u0e2b\u0e21\u0e48\u0e23\u0e32\u0e22 "
					+ tempPolicyNo + " \u0e17\u0e35\u0e48\u0e2a\u0e32\u0e02\u0e32\u0e19\u0e35\u0e49", 1);
		}else{//if(rec!=null)
			nbappBean = NbapplicationRecord.getNbapplicationBean(rec);
			rec = null;
		}//if(rec==null)
		rec = cbController.getNbinsuredRecordByTempPolicyNo(user, tempPolicyNo);
		NbinsuredBean nbinsBean,insBean=null;
		if(rec==null){
			return new Result("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e0a\u0e37\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19", 1);
		}else{//if(rec!=null)
			nbinsBean = NbinsuredRecord.getNbinsuredBean(rec);
			rec = null;

			// For branches 804 and 805, status 0 is returned right after the insured lookup,
			// skipping every queue, payment and cheque check.
			if (brnch.compareTo("804") == 0 || brnch.compareTo("805") == 0) {
				return new Result(new String[] {(nbappBean.getTempRpNo()), nbinsBean.getFirstName() + " " + nbinsBean.getLastName()}, 0);
			}
		}//if(rec==null)

		// The checks below run only when M.itis reports false for the application number;
		// otherwise control falls straight to the final status-0 result.
		if(M.itis(nbappBean.getApplicationNo(),'0')==false){
			// A policy number for which M.itis gives false stops the check, and the message quotes
			// that policy number.
			if(M.itis(nbappBean.getPolicyNo(),'0')==false){
				return new Result("\u0e01\u0e18. \u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 "
						+ tempPolicyNo
						+ " \u0e44\u0e14\u0e49\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e41\u0e25\u0e49\u0e27 \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 "
						+ nbappBean.getPolicyNo(), 1);
			}

			// already waiting in the underwriting queue?
			PrimaryKey stKey = new PrimaryKey();
			stKey.addKey("applicationNo", nbappBean.getApplicationNo());
			// This key (applicationNo, key number 1) serves the tmppreunderwrt lookup here and the
			// preunderwrt lookup below.
			stKey.setKeyNumber(1);

			TmppreunderwrtBean tmpBean = (TmppreunderwrtBean) tmppreDAO.equal(stKey);
			if (tmpBean != null) {
				return new Result("\u0e40\u0e04\u0e2a\u0e23\u0e32\u0e22 " + tempPolicyNo
						+ " \u0e44\u0e14\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19 Queue \u0e41\u0e25\u0e49\u0e27", 1);
			}

			// premium not paid yet
			if(M.itis(nbappBean.getPayDate(), '0')){
				// Reached when M.itis reports true for payDate.
				return new Result("\u0e40\u0e04\u0e2a\u0e23\u0e32\u0e22 " + tempPolicyNo
						+ " \u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19", 1);
			}

			// substring(0, 3) needs an application number of at least three characters, or execute
			// returns status -1. Numbers starting with WAP or PHO skip the preunderwrt check.
			if (nbappBean.getApplicationNo().substring(0, 3).compareTo("WAP") != 0
					&& nbappBean.getApplicationNo().substring(0, 3).compareTo("PHO") != 0){

			PreunderwrtBean preBean = (PreunderwrtBean) preDAO.equal(stKey);
			if (preBean != null) {
				// The message names the employee holding the preunderwrt record, resolved through
				// EmployeePosition.getUnderwrt.
				return new Result("\u0e01\u0e18.\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 "
						+ tempPolicyNo
						+ " \u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32 \u0e42\u0e14\u0e22 "
						+ EmployeePosition.getUnderwrt(preBean.getEmployeeID(), true), 1);
			}
			}

			// status R: look for a cheque with status D
			if (nbappBean.getApplicationStatus().charAt(0) == 'R') {
				// The cheque DAO is opened here per call rather than in openFile, since it is
				// needed only for status R.
				DAOInterface chequeDAO = new AppchequeDAO(user);
				PrimaryKey chequeKey = new PrimaryKey();
				chequeKey.addKey("tempPolicyNo", nbappBean.getTempPolicyNo());
				chequeKey.addKey("status", "D");
				chequeKey.setKeyNumber(1);

				AppchequeBean chequeBean= (AppchequeBean) chequeDAO.equal(chequeKey);
				if(chequeBean==null){
					// No status-D cheque gives status 2 with the same array as the normal success
					// result.
					return new Result(new String[] {(nbappBean.getTempRpNo()), nbinsBean.getFirstName() + " " + nbinsBean.getLastName()}, 2);
				}else{
					return new Result("\u0e40\u0e0a\u0e47\u0e04\u0e44\u0e21\u0e48\u0e1c\u0e48\u0e32\u0e19", 1);
				}
			}
		}

		// Reached after every check passes, or directly when the application number check above
		// was skipped.
		return new Result(new String[] {(nbappBean.getTempRpNo()), nbinsBean.getFirstName() + " " + nbinsBean.getLastName()},0);
	}

	/**
	 * Builds EmployeePosition and the two DAOs with the current user.
	 */
	private void openFile() throws Exception {
		EmployeePosition p = new EmployeePosition(this.user);
		tmppreDAO = new TmppreunderwrtDAO(this.user);
		preDAO = new PreunderwrtDAO(this.user);
	}

	//WRITE TEST************************************************************************
	public static void main(String[] args) {
		try {
			System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
			System.out.println("--------- Test RteCheckHaveThisApplication ---------");
			UserInfo user  = UserInfo.getInstance();
			Result r = (Result)new RteCheckHaveThisApplication().execute(user, new String[]{"007", "AA039316"});
			if(r.status()==0){
				String[] s=(String[])(r.value());
				System.out.println("****s len " + s.length);
				for (int i = 0; i < s.length; i++) {
					System.out.println("i " + i + " = " + s[i]);
				}
			}else if(r.status()==1){
				System.out.println((String)r.value());
			}else if(r.status()==2){
				String[] s=(String[])(r.value());
				System.out.println("****s len " + s.length);
				for (int i = 0; i < s.length; i++) {
					System.out.println("i " + i + " = " + s[i]);
				}
			}
			System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
		} catch(Exception e) {
			System.out.println("e = " + e.getMessage());
		}
	}
}
