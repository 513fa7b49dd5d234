/*
 * Batch run that marks direct-debit payments: it reads every direct-debit row and, for each with
 * status "P", sets payBy to "4" on the matching temporary receipt-payment record, found by policy
 * number and pay period. Rows without a match are logged and skipped. Any exception ends the run
 * with one printed message and leaves earlier updates in place.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.dmapp.TemprppaymentBean;
import layout.bean.dmapp.TemprppaymentRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.DmappCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmdirectdebitCunderwrite;

import utility.cfile.XTempList;

class UpdatePaymentTypeByDebit {
	UserInfo user;
	
	UpdatePaymentTypeByDebit() {
		user = UserInfo.getInstance();
		try {
			DmappCenter dmappCenter= new DmappCenter();

			SelectDmdirectdebitCunderwrite selDebit = new SelectDmdirectdebitCunderwrite();

			XTempList xtmpDebit = selDebit.selectAll();
			for (boolean st = xtmpDebit.first(); st; st = xtmpDebit.next()) {
				// This is an exact, case-sensitive match on the untrimmed status.
				if (xtmpDebit.get("status").compareTo("P") == 0){
					Record temprp = dmappCenter.getTemprppaymentRecordByPolicyNo(user, xtmpDebit.get("policyNo"),xtmpDebit.get("payPeriod") );
					if (temprp!=null){
						// The bean is captured before payBy changes, so the update receives both
						// the old and the new version.
						TemprppaymentBean temprpBean = TemprppaymentRecord.getTemprppaymentBean(temprp);
						temprp.set("payBy", "4");
						dmappCenter.updateTemprppayment(user, temprpBean,TemprppaymentRecord.getTemprppaymentBean(temprp));
					}else
						System.out.println("not eq temprp policyNo : "+xtmpDebit.get("policyNo")+" payPeriod : "+xtmpDebit.get("payPeriod"));
				}
			}
		} catch (Exception e) {
			System.out.println("Error "+e.getMessage());
		}
	}

	public static void main(String args[]) {
		new UpdatePaymentTypeByDebit();
	}
}
