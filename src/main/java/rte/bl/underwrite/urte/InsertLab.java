/*
 * Adds an HIV lab entry for a province and lab name, using the caller's user for both the
 * duplicate lookup and the insert.
 */
package rte.bl.underwrite.urte;

import layout.bean.cunderwrite.Region_hivlabBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.Province;

public class InsertLab extends MrteUsr {
public boolean paramOK(Object obj) {
	return(CheckParam.checkStringArray(obj, 2));
}
@Override
public Object result(Object obj) throws Exception {
	String sObj[] = (String[])obj;
	insertLab(sObj[0], sObj[1]);
	return(null);
}

public void insertLab(String province, String labName) throws Exception {
	System.out.println("- InsertLab : "+labName+" in "+province);
	// A non-numeric province is treated as a name and converted to its code. After that it must be
	// exactly two digits, otherwise error 1 is thrown.
	if (!M.numeric(province)) {
		province = Province.getProvinceCode(province);
	}
	if (!M.numeric(province) || province.length() != 2) {
		throw(new UnwException(UT.INVALID_PARAMETER , 1));
	}

	CunderwriteCenter center = new CunderwriteCenter();
	Region_hivlabBean lBean =  center.getRegion_hivlabByProvinceLabName(user, province, labName);
	// A lab with the same province and name raises error 2 instead of a duplicate insert.
	if( lBean != null)
		throw(new UnwException(UT.HAVE_THIS_LAB_ALREADY , 2));

	Region_hivlabBean rl = Region_hivlabBean.newInstance();
	rl.setProvince(province);
	rl.setLabName(labName);
	center.insertRegion_hivlab(user,rl);
}
}
