/*
 * Builds lot numbers as a yy value followed by a running value kept per key in yeslotgen, creating
 * the row when the key is absent.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.YeslotgenBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

import utility.support.DateInfo;

// Data access to yeslotgen@adc.
public class YeslotgenDAO extends TableDAO {
	public YeslotgenDAO(UserInfo userInfo) {
		super(userInfo, "yeslotgen", "adc", YeslotgenBean.class);
	}

	public String getRunning(PrimaryKey key, String bankCode) throws Exception {
		YeslotgenBean b = (YeslotgenBean) equal(key);
		if (b == null) {
			// a new year starts its lot count at one
			YeslotgenBean n = YeslotgenBean.newInstance();
			n.setBankCode(bankCode);
			// yy is the two characters at indexes 2 and 3 of DateInfo.sysDate().
			n.setYy(DateInfo.sysDate().substring(2, 4));
			n.setRunning("1");
			insert(n);
			return n.getYy() + "1";
		}
		YeslotgenBean n = b.copy();
		// An existing row stores M.inc of its running value, and the returned lot joins the
		// trimmed yy and running.
		n.setRunning(M.inc(b.getRunning().trim()));
		update(b, n, key);
		return n.getYy().trim() + n.getRunning().trim();
	}
}
