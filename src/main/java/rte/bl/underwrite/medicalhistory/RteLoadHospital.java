/*
 * Looks up display details for a list of hospital codes. execute requires a Vector of code strings
 * and returns, in the same order, one six-element String array per code, built by getElementAll.
 */
package rte.bl.underwrite.medicalhistory;

import java.util.Vector;

import layout.bean.cunderwrite.AreaBean;
import layout.bean.cunderwrite.HospitalBean;
import layout.bean.cunderwrite.HospitalrequestBean;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteLoadHospital implements TaskUsr {
	UserInfo user = UserInfo.getInstance();
	CunderwriteCenter unw = new CunderwriteCenter();
	Vector info = new Vector<Object>();

	public Result execute(UserInfo user, Object obj) {
		if (!(obj instanceof Vector)) {
			return new Result("Parameter must be Vector !", -1);
		}
		Vector load = (Vector) obj;
		try {
			info = getElementAll(load);
			System.out.println("info.size() = " + info.size());

		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		// Any exception in the lookup has already returned code -1 above.
		if (info.size() < 0) {
			return new Result("Find not found name!", 2);
		}
		return new Result(info, 0);
	}

	/**
	 * For each code, item holds the code, name, amphur with province name, pay type, letter and
	 * fee amount. An unknown hospital still adds an all-null array, so each output position
	 * matches its input position. A missing request record leaves the last three entries null.
	 */
	Vector getElementAll(Vector load) throws Exception {
		Vector vc = new Vector<Object>();
		for (int i = 0; i < load.size(); i++) {
			String hospitalCode = (String) load.elementAt(i);
			String[] item = new String[6];
			HospitalBean hospitalBean = unw.getHospitalByCode(user, hospitalCode);
			if (hospitalBean != null) {
				item[0] = hospitalBean.getCode();
				item[1] = hospitalBean.getName();
				String location = hospitalBean.getAmphur();
				// The province is found by the first two characters of the hospital code.
				AreaBean provinceBean = unw.getAreaByProvinceCode(user, hospitalCode.substring(0, 2));
				if (provinceBean != null) {
					location = location + " " + provinceBean.getProvinceName();
				}
				item[2] = location;
				HospitalrequestBean hospitalreqBean = unw.getHospitalrequestByHospitalCode(user, hospitalCode);
				if (hospitalreqBean != null) {
					item[3] = hospitalreqBean.getPayType();
					item[4] = hospitalreqBean.getLetter();
					item[5] = hospitalreqBean.getFeeAmount();
				}
			}
			vc.addElement(item);
			for (int j = 0; j < item.length; j++) {
				System.out.println("---> " + item[j]);
			}
		}
		return vc;
	}

}
