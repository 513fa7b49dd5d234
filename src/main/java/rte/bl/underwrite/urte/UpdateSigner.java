/*
 * Sets the user who signs a document type for a region, using the signer DAO with the session user
 * from MrteUsr. A row already keyed by regionCode and docType gets its userID changed; otherwise a
 * new row holding the three values is inserted.
 */
package rte.bl.underwrite.urte;

import layout.bean.cunderwrite.Region_signerBean;
import layout.bean.cunderwrite.Region_signerRecord;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Region_signerDAO;

public class UpdateSigner extends MrteUsr
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	/**
	*	@param: String[] - [0] = regionCode, [1] = docType, [2] = userId
	**/
	@Override
	public Object result(Object param) throws Exception
	{
		System.out.println("** UpdateSigner **");
		String[] pars = (String[]) param;
		updateSigner(pars[0], pars[1], pars[2]);
		return null;
	}

	public void updateSigner(String regionCode, String docType, String userId) throws Exception
	{
		System.out.println("- UpdateSigner : for " + regionCode);
		Region_signerDAO dao = new Region_signerDAO(user);
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("regionCode",regionCode);
		pk.addKey("docType",docType);
		Region_signerBean bean = (Region_signerBean) dao.equal(pk);
		if (bean != null)
		{
			// The bean named old is rebuilt from the found bean's record and carries the new
			// userId; dao.update receives the looked-up bean first and this changed copy second,
			// along with the key.
			Region_signerBean old = Region_signerRecord.getRegion_signerBean(Region_signerRecord.getRecord(bean));
			old.setUserID(userId);
			dao.update(bean,old,pk);
		}
		else
		{
			bean = new Region_signerBean();
			bean.setRegionCode(regionCode);
			bean.setDocType(docType);
			bean.setUserID(userId);
			dao.insert(bean);
		}
	}
}
