/*
 * Replaces the smartcase entry of a temporary policy number. Any existing rows for it are deleted
 * first. When the first parameter is "I", a new row is then inserted with the given smart
 * reference and branch, status and conclude status X, and today's date as conclude date. Any other
 * first value only deletes.
 */
package rte.bl.underwrite.smartcase;

import layout.bean.smartcase.SmartcaseBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.smartcase.SmartcaseDAO;
import rte.bl.underwrite.datarequest.internal.SelectSmartcaseSmartcase;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/**
 * 1 p1(I/D) + 1 p2(smartReference) + 1 p3(tempPolicyNo) + 1 p4(branch)
 */
public class ReceiveSmartCase extends MrteUsr {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);
	}

	public Object result(Object param) throws Exception {

		String[] s = (String[]) param;

		boolean insert = s[0].compareTo("I") == 0;
		String smartReference = s[1];
		String tempPolicyNo = s[2];
		String branch = s[3];

		SelectSmartcaseSmartcase bs = new SelectSmartcaseSmartcase();
		XTempList info = bs.selectByTempPolicyNo(tempPolicyNo);
		System.out.println("smartcase.size() : " + info.recordSize());

		for (boolean f = info.first(); f; f = info.next()) {      
      System.out.println(info.get("smartReference") + " "
      		+ info.get("tempPolicyNo"));      
		}

    // The print loop moved the cursor, so it is reset to the first record before the deleted
    // reference is printed below.
    info.first();

    SmartcaseDAO smDao = new SmartcaseDAO(user);

		if (info.recordSize() > 0) {
      
      System.out.print ("DELETE : ");
      PrimaryKey key = new PrimaryKey();
      key.addKey("tempPolicyNo", tempPolicyNo);
      // Key number 1 selects which index the tempPolicyNo key is matched against for the delete.
      key.setKeyNumber(1);
      smDao.delete(key);

      System.out.println(info.get("smartReference"));
		}

		if (insert) {
			
      SmartcaseBean b = SmartcaseBean.newInstance();
      b.setSmartReference(smartReference);
      b.setTempPolicyNo(tempPolicyNo);
      b.setBranch(branch);
      b.setStatus("X");
      b.setConcludeStatus("X");
      b.setConcludeDate(DateInfo.sysDate());
      smDao.insert(b);
      
		}
    
    return Boolean.TRUE;
	}
}
