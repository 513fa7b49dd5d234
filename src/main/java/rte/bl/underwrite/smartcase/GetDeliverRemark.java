/*
 * Builds a short remark for a policy from this month's daily record. When the premium difference
 * is negative, the remark gets a shortfall amount. It also gets a label chosen by the no-freelook
 * reason found under the daily record's yymm and application number. Reasons C and S each add a
 * fixed label. Any other reason adds the S label only when NoFreeLook.checkSale returns TRUE and
 * both the application record and a person matching the daily ID number are found. Parts are
 * space-separated and the result is trimmed, so an unmatched policy yields an empty string.
 */
package rte.bl.underwrite.smartcase;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.NofreelookBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DailyYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.NofreelookDAO;
import rte.bl.underwrite.application.NoFreeLook;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.support.DateInfo;

public class GetDeliverRemark extends MrteUsr {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {

		String policyNo = param.toString();

		String sysDate = DateInfo.sysDate();

		// The first six characters of the system date choose the month file, so only policies
		// recorded in the current month are found.
		DailyYYYYMMDAO dailyDao = new DailyYYYYMMDAO(user, sysDate.substring(
		    0, 6));
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		// Key number 1 selects which index the policyNo key is matched against.
		pk.setKeyNumber(1);

		DailyYYYYMMBean pbBean = (DailyYYYYMMBean) dailyDao.equal(pk);

		String remark = "";

		if (pbBean != null) {

			// A leading minus marks a shortfall: the sign is dropped, and the rest is formatted by
			// M.edits and placed between two fixed text parts.
			if (pbBean.getDifPrem().charAt(0) == '-') {
				remark += M.stou("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e02\u0e32\u0e14 ")
				    + M.edits(pbBean.getDifPrem().substring(1)) + M.stou(" \u0e1a\u0e32\u0e17")
				    + " ";
			}

			System.out.println("Key : " + pbBean.getYymm()
			    + pbBean.getApplicationNo());
			NofreelookDAO flpDao = new NofreelookDAO(user);
			PrimaryKey flpKey = new PrimaryKey();
			flpKey.addKey("yymm", pbBean.getYymm());
			flpKey.addKey("applicationNo", pbBean.getApplicationNo());

			NofreelookBean flpBean = (NofreelookBean) flpDao.equal(flpKey);

			System.out.println("flpBean : " + flpBean);

			if (flpBean != null) {

				if (flpBean.getReason().compareTo("C") == 0)
					remark += M.stou("\u0e1a\u0e38\u0e15\u0e23\u0e15\u0e31\u0e27\u0e41\u0e17\u0e19") + " ";
				else if (flpBean.getReason().compareTo("S") == 0)
					remark += M.stou("\u0e15\u0e31\u0e27\u0e41\u0e17\u0e19") + " ";
				else {

					NoFreeLook nfl = new NoFreeLook();
					Object b = nfl.checkSale(pbBean.getPayDate(), pbBean
					    .getBranch(), pbBean.getAgent());

					if (b.equals(Boolean.TRUE)) {

						ApplnYYMMDAO applnYYMMDao = new ApplnYYMMDAO(user,
						    pbBean.getYymm());
						pk = new PrimaryKey();
						pk.addKey("applicationNo", pbBean.getApplicationNo());

						ApplnYYMMBean applnYYMMBean = (ApplnYYMMBean) applnYYMMDao
						    .equal(pk);

						if (applnYYMMBean != null) {
							SalesStructureData ssd = new SalesStructureData();
							Object pesBean = ssd.getPersonByCitizenID(user,
							    pbBean.getIdNo());

							if (pesBean != null)
								remark += M.stou("\u0e15\u0e31\u0e27\u0e41\u0e17\u0e19") + " ";
						}
					}
				}
			}
		}
		return remark.trim();
	}

	public static void main(String[] args) {
		try {
			Object o = new GetDeliverRemark().result(args[0]);
			System.out.println("remark : " + o.toString());
		} catch (Exception e) {
			System.out.println("Error : " + e);
			e.printStackTrace();
		}
	}

}
