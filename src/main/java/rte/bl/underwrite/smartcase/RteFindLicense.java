/*
 * Resolves a license number to its holder's first and last name through SalesStructureData. The
 * chain goes license, then citizen ID, then person, then name ID, then name. Each step depends on
 * the one before it, and a null at any step returns an empty string. Printed markers show how far
 * the chain got.
 */
package rte.bl.underwrite.smartcase;

import layout.bean.license.LicenseBean;
import layout.bean.sales.NameBean;
import layout.bean.sales.PersonBean;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.SalesStructureData;

public class RteFindLicense extends MrteUsr {

	/**
	 * Any String is accepted; its text is used as the license number.
	 */
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	
	@Override
	public Object result(Object param)throws Exception{
		String licenseNo = param.toString();
		SalesStructureData data = new SalesStructureData();
		LicenseBean lb = data.getLicenseByLicenseNo(user,licenseNo);
		if(lb != null){
System.out.println("license 1");
			String citizenID = lb.getCitizenID();
			// The person is looked up by the citizen ID stored on the license record.
			PersonBean pb = data.getPersonByCitizenID(user,citizenID);
			if(pb != null){
System.out.println("license 2");
				NameBean nb = data.getNameByNameID(user,pb.getNameID());
				if(nb != null){
System.out.println("license 3");
					return nb.getFirstName()+" "+nb.getLastName();
				}
			}
		}
		return "";
	}
}
