/*
 * Returns a branch's print margins as four floats: odd-page horizontal and vertical, then
 * even-page horizontal and vertical, read from its laser margin record.
 */
package rte.bl.underwrite.laser;

import layout.bean.cunderwrite.Laser_marginBean;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Laser_marginDAO;

public class TskMargin extends MrteUsr {

	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	/**
	 * @see rte.MrteUsr#result(java.lang.Object)
	 */

	public Object result(Object param) throws Exception {

		String branch = param.toString();
		float[] margin = { 0, 0, 0, 0 };

		Laser_marginDAO dao = new Laser_marginDAO(user);
		PrimaryKey key = new PrimaryKey();
		key.addKey("branch", branch);
		Laser_marginBean bean = (Laser_marginBean) dao.equal(key);

		if (bean != null) {
			// Stored values are tenths, so "25" gives 2.5; with no record all four stay 0.
			margin[0] = Float.parseFloat(bean.getOddHorizontal()) / 10;
			margin[1] = Float.parseFloat(bean.getOddVertical()) / 10;
			margin[2] =  Float.parseFloat(bean.getEvenHorizontal()) / 10;
			margin[3] =  Float.parseFloat(bean.getEvenVertical()) / 10;
		}

		return margin;
	}

}
