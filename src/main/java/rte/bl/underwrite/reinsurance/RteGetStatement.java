/*
 * Builds a quarterly reinsurance statement from the acclist file whose name ends with the third
 * parameter. result walks the rows of the requested quarter and sorts each row's amounts by the
 * first two letters of its cession into initial premium, renewal premium, commission,
 * modifications or claims. It totals these per accountCode and reType in a temporary file. The
 * totals come back as a Vector of record byte arrays, in the temp file's key order.
 */
package rte.bl.underwrite.reinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteGetStatement extends Mrte {

	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		
		String[] p = (String[])param;
		
		String year    = p[0];
		String quarter = p[1];
		Mrecord satl;
		String acclist = p[2];
		Vector v  = new Vector();
		
		try {
			satl = CFile.opens("acclist"+acclist+"@cunderwrite");
			// The temp layout is accountCode at 3 characters, reType at 1 and each amount at 12.
			// The single key is accountCode+reType, which gives one total row per pair.
			TempFile tf = new TempFile(new String[] {"accountCode","reType","initialPremium","renewalPremium","commission",
												   "modifications","claims"},
									   new int[] {3,1,12,12,12,12,12});
			tf.setNoOfKey(1);
			tf.setKey(0, new String[] {"accountCode","reType"});

			boolean found;
			String StQt;
			StQt = quarter;
			
			// The start key appends a month to the quarter: 01 becomes 0101, 02 becomes 0204, 03
			// becomes 0307 and 04 becomes 0410. Any other quarter is used unchanged.
			if(StQt.compareTo("01")==0){
			StQt+="01";
			}
			else if(StQt.compareTo("02")==0){
			StQt+="04";
			}
			else if(StQt.compareTo("03")==0){
			StQt+="07";
			}
			else if(StQt.compareTo("04")==0){
			StQt+="10";
			}
			
			found = satl.equalGreat(StQt);
			
			// Reading stops at the first row whose quarter field differs from the requested one.
			while (found && satl.get("quarter").compareTo(quarter)==0) {

				// Each row starts its five amounts at twelve zeros and adds into only one branch's
				// fields, so the others add zero to the totals.
				String initialPremium = "000000000000";
				String renewalPremium = "000000000000";
				String claims         = "000000000000";
				String modifications  = "000000000000";
				String commission     = "000000000000";
				
				// Accounts S10 and T10 are grouped under reType F. The change is made only on the
				// current in-memory record, because satl is never written back.
				if(satl.get("accountCode").compareTo("S10")==0) satl.set("reType","F");
				else if(satl.get("accountCode").compareTo("T10")==0) satl.set("reType","F");
								
				// Prefix NB feeds initialPremium with the six premium fields and commission with
				// commLife and commTerm. RN feeds only renewalPremium. Any other prefix puts
				// premiums and commissions into modifications and the three claim fields into
				// claims.
				if (M.cmps(satl.get("cession").substring(0,2),"NB") == 0) {
					initialPremium = M.addnum(M.undot(satl.get("premiumLife")),initialPremium);
					initialPremium = M.addnum(M.undot(satl.get("premiumTerm")),initialPremium);
					initialPremium = M.addnum(M.undot(satl.get("premiumAcc")),initialPremium);
					initialPremium = M.addnum(M.undot(satl.get("extraPmLife")),initialPremium);
					initialPremium = M.addnum(M.undot(satl.get("extraPmTerm")),initialPremium);
					initialPremium = M.addnum(M.undot(satl.get("extraPmAcc")),initialPremium);
					commission = M.addnum(M.undot(satl.get("commLife")),commission);
					commission = M.addnum(M.undot(satl.get("commTerm")),commission);
				} else if (M.cmps(satl.get("cession").substring(0,2),"RN") == 0) {
					renewalPremium = M.addnum(M.undot(satl.get("premiumLife")),renewalPremium);
					renewalPremium = M.addnum(M.undot(satl.get("premiumTerm")),renewalPremium);
					renewalPremium = M.addnum(M.undot(satl.get("premiumAcc")),renewalPremium);
					renewalPremium = M.addnum(M.undot(satl.get("extraPmLife")),renewalPremium);
					renewalPremium = M.addnum(M.undot(satl.get("extraPmTerm")),renewalPremium);
					renewalPremium = M.addnum(M.undot(satl.get("extraPmAcc")),renewalPremium);
				} else {
					modifications = M.addnum(M.undot(satl.get("premiumLife")),modifications);
					modifications = M.addnum(M.undot(satl.get("premiumTerm")),modifications);
					modifications = M.addnum(M.undot(satl.get("premiumAcc")),modifications);
					modifications = M.addnum(M.undot(satl.get("extraPmLife")),modifications);
					modifications = M.addnum(M.undot(satl.get("extraPmTerm")),modifications);
					modifications = M.addnum(M.undot(satl.get("extraPmAcc")),modifications);
					modifications = M.addnum(M.undot(satl.get("commLife")),modifications);
					modifications = M.addnum(M.undot(satl.get("commTerm")),modifications);
					claims = M.addnum(satl.get("claimLife"),claims);
					claims = M.addnum(satl.get("claimTerm"),claims);
					claims = M.addnum(satl.get("claimAcc"),claims);
				}				
				// A new account/type pair gets a fresh temp row; an existing pair has this row's
				// amounts added to its totals. M.setlen keeps each total at the 12-character field
				// width.
				if (!tf.equal(satl.get("accountCode")+satl.get("reType"))) {
					tf.newRecord();
					tf.set("accountCode",satl.get("accountCode"));
					tf.set("reType",satl.get("reType"));
					tf.set("initialPremium",M.setlen(initialPremium,12));
					tf.set("renewalPremium",M.setlen(renewalPremium,12));
					tf.set("commission",M.setlen(commission,12));
					tf.set("modifications",M.setlen(modifications,12));
					tf.set("claims",M.setlen(claims,12));
					tf.add();
				} else {
					tf.set("initialPremium",M.setlen(M.addnum(initialPremium,tf.get("initialPremium")),12));
					tf.set("renewalPremium",M.setlen(M.addnum(renewalPremium,tf.get("renewalPremium")),12));
					tf.set("commission",M.setlen(M.addnum(commission,tf.get("commission")),12));
					tf.set("modifications",M.setlen(M.addnum(modifications,tf.get("modifications")),12));
					tf.set("claims",M.setlen(M.addnum(claims,tf.get("claims")),12));
					tf.update();
				}
				found = satl.next();
			}
			found = tf.first();
			while (found) {
				v.add(tf.tempRecord().getBytes());
				found = tf.next();
			}
		}catch(Exception e){System.out.println("---ERROR:"+e.getMessage()); return new Vector();}
		return v;
	}
}
