/*
 * Lists the smart cases of one branch for follow-up, either the concluded or the unconcluded ones
 * depending on the second parameter. For each smartcase row not in status X it finds the
 * nbapplication record by temporary policy number. It keeps unconcluded rows and rows concluded
 * with status A on or after the date seven days back, adding a twelve-field String array for each.
 * Status H rows take the name from nbinsured. Other rows take it from the month's application
 * record and are dropped when that record is missing.
 */
package rte.bl.underwrite.smartcase;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cunderwrite.ApplnYYMMBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.underwrite.NbapplicationDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbinsuredDAO;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.underwrite.datarequest.internal.SelectSmartcaseSmartcase;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class PendingCase extends MrteUsr {

	public boolean paramOK(Object param) {

		return CheckParam.checkObjectArray(param, 0);
	}

	public Object result(Object param) throws Exception {

		Object[] os = (Object[]) param;

		String branch = os[0].toString();
		// Any value other than Boolean.TRUE counts as false.
		boolean concluded = os[1].equals(Boolean.TRUE);

		Vector v = new Vector();

		String sysDate = DateInfo.sysDate();

		// The cutoff is the date seven days before today, compared as a string by M.cmps below.
		String to = M.nextdate(sysDate, -7);

    System.out.println("branch : " + branch);
    SelectSmartcaseSmartcase b = new SelectSmartcaseSmartcase();
    XTempList xSmartcase = b.selectByBranchSubmitDate(branch, "");
    System.out.println("XTempList : " + xSmartcase.recordSize());
    
    for(boolean flat = xSmartcase.first() ; flat ; flat = xSmartcase.next()) {

      if (xSmartcase.get("status").compareTo("X") == 0)
        continue;
      if (xSmartcase.get("status").compareTo("X") == 0)
        continue;
      // A case counts as unconcluded when its concludeDate is all zeros. Rows whose unconcluded
      // state equals the flag are skipped, so TRUE keeps only concluded cases and FALSE only
      // unconcluded ones.
      if (concluded == M.itis(xSmartcase.get("concludeDate"), '0'))
        continue;
      
      PrimaryKey p = new PrimaryKey();  
      p.addKey("tempPolicyNo", xSmartcase.get("tempPolicyNo"));
      NbapplicationDAO nbAppDao = new NbapplicationDAO(user);
      NbapplicationBean nbAppBean = (NbapplicationBean) nbAppDao.equal(p);

      if (nbAppBean == null)
        continue;

      // Because && binds tighter than ||, this reads: unconcluded, or concluded with status A and
      // a conclude date at or after the cutoff. Together with the earlier skip, concluded mode
      // keeps only A cases from the last seven days.
      if (M.itis(xSmartcase.get("concludeDate"), '0')
        || xSmartcase.get("concludeStatus").compareTo("A") == 0 
        && M.cmps(xSmartcase.get("concludeDate"), to) >= 0) {

        String appNo = nbAppBean.getApplicationNo();

        if (xSmartcase.get("status").compareTo("H") == 0) {
          p = new PrimaryKey();
          p.addKey("tempPolicyNo", xSmartcase.get("tempPolicyNo"));
          NbinsuredDAO insuredDao = new NbinsuredDAO(user);
          NbinsuredBean insuredBean = (NbinsuredBean) insuredDao
              .equal(p);
  
          if (insuredBean != null) {
            System.out.println("FORWARD");
            // The field order is application number, full name, status, submit date and time,
            // yymm, tempPolicyNo, smartReference, case owner branch, policy number, conclude date
            // and conclude time.
            v.add(new String[] {appNo,
              insuredBean == null ? "" : UNW.getFullName(
              insuredBean.getPreName(), insuredBean.getFirstName(),
              insuredBean.getLastName()),
              xSmartcase.get("status"), xSmartcase.get("submitDate"),
              xSmartcase.get("submitTime"), nbAppBean.getYymm(),
              xSmartcase.get("tempPolicyNo"),
              xSmartcase.get("smartReference"),
              nbAppBean.getCaseOwnerBranch(),
              nbAppBean.getPolicyNo(),
              xSmartcase.get("concludeDate"),
              xSmartcase.get("concludeTime")
              });
          }
        } else {
          p = new PrimaryKey();
          p.addKey("applicationNo", appNo);
          ApplnYYMMDAO applnYYMMDao = new ApplnYYMMDAO(user, nbAppBean
              .getYymm());
          ApplnYYMMBean applnYYMMBean = (ApplnYYMMBean) applnYYMMDao
              .equal(p);

          if (applnYYMMBean != null) {
          	// This row has the same layout as the status H row, but the application number and
          	// name come from the month's application record.
          	v.add(new String[] {applnYYMMBean.getApplicationNo(),
              UNW.getFullName(applnYYMMBean.getPreName(),
                  applnYYMMBean.getFirstName(),
                  applnYYMMBean.getLastName()),
              xSmartcase.get("status"), xSmartcase.get("submitDate"),
              xSmartcase.get("submitTime"), nbAppBean.getYymm(),
              xSmartcase.get("tempPolicyNo"),
              xSmartcase.get("smartReference"),
              nbAppBean.getCaseOwnerBranch(),
              nbAppBean.getPolicyNo(),
              xSmartcase.get("concludeDate"),
              xSmartcase.get("concludeTime")
              });
        	}
        }
      }
    }

		return v;
	}

}
