/*
 * Records one expense entry (fee, travel, other) for an order and clear date. It updates the
 * existing entry for that pair or inserts a new one. execute checks that the argument is a String
 * array, calls insertMedHisExpense and maps the outcome to a Result.
 */
package rte.bl.underwrite.medicalhistory;

import layout.bean.cunderwrite.MedhisexpenseBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;

public class RteInsertMedHisExpense implements TaskUsr {
	CunderwriteCenter unw = new CunderwriteCenter();
	UserInfo user = UserInfo.getInstance();
	XTempList hisexpSel;

	boolean flag = false;

	public Result execute(UserInfo user, Object obj) {
		if (!(obj instanceof String[])) {
			return new Result("Parameter is not String !", -1);
		}
		String[] parameter = (String[]) obj;
		try {
			flag = insertMedHisExpense(parameter);
			System.out.println("flag = " + flag);
		} catch (Exception e) {
			// Any exception becomes a result with code -1 and the exception's message.
			return new Result(e.getMessage(), -1);
		}
		// insertMedHisExpense returns true whenever it finishes without throwing, so normal
		// completion yields "true" with code 0.
		if (flag) {
			return new Result("true", 0);
		} else {
			return new Result("Find not found name!", 2);
		}
	}

	public boolean insertMedHisExpense(String[] param) throws Exception {
		boolean flag = false;
		for (int i = 0; i < param.length; i++) {
			System.out.println("args [ " + i + " ] = " + param[i]);
		}
		hisexpSel = unw.selectMedhisexpenseByOrderNo(param[0]);
		boolean flag1 = hisexpSel.first();
		// Looks through the order's rows for one whose clearDate equals param[1], and stops with
		// hisexpSel on that row.
		while (flag1 && param[0].compareTo(hisexpSel.get("orderNo")) == 0) {
			if (param[1].compareTo(hisexpSel.get("clearDate")) == 0) {
				flag = true;
				break;
			}
			flag1 = hisexpSel.next();
		}
		MedhisexpenseBean hisexpBeanNew = MedhisexpenseBean.newInstance();
		hisexpBeanNew.setOrderNo(param[0]);
		hisexpBeanNew.setClearDate(param[1]);
		// param[2] to param[4] are each fitted to four characters.
		hisexpBeanNew.setFee(M.setlen(param[2], 4));
		hisexpBeanNew.setTravel(M.setlen(param[3], 4));
		hisexpBeanNew.setOthersExpense(M.setlen(param[4], 4));
		if (flag) {
			// The bean to replace is fetched by orderNo alone.
			MedhisexpenseBean hisexpBean = unw.getMedhisexpenseByOrderNo(user, hisexpSel.get("orderNo"));
			System.out.println("flag insertMedHisExpense = " + flag);
			if (hisexpBean != null) {
				unw.updateMedhisexpense(user, hisexpBean, hisexpBeanNew);
				System.out.println(" update finished insertMedHisExpense ");
			}
		} else {
			System.out.println("flag insertMedHisExpense = " + flag);
			unw.insertMedhisexpense(user, hisexpBeanNew);
			System.out.println(" insert finished insertMedHisExpense ");
		}
		return true;
	}

}
