/*
 * Serves a two-mode request about a direct-marketing policy's address. With type "1" it reads the
 * dmmaster record by policy, then reads the type "5" address from the monthly file named by the
 * first four characters of its referenceNo. Otherwise it writes the given address, tumbon and zip
 * code into two address rows of that month's application: the delivery-type row and the type "5"
 * row. Every DAO is built with the caller's user, and the monthly DAOs are built on each call from
 * yymm.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmaddressYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmmasterBean;

import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmaddressYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;

public class RteDeliverEditAdr  extends MrteUsr
{
	DAOInterface appDAO;
	DAOInterface msDAO;
	DAOInterface adrDAO;
	public boolean paramOK(Object o) 	
	{  
		if(! (o instanceof Vector)) return false;
		return true;	
	}
	/**
	 * The Vector holds the mode first and the policy number second. The write mode also needs the
	 * reference number and a String array of address, tumbon and zipCode.
	 */
	public Object result(Object o) throws Exception 	
	{  
		System.out.println("---------------- RteDeliverEditAdr ---------------" );
		Vector vKey = (Vector)o;
		String type     = (String)vKey.get(0);
		String policyNo = (String)vKey.get(1);
		msDAO  = new   DmmasterDAO(user);
		if(type.equals("1")) return getDetail(policyNo);				
		return  saveAdrToDM(policyNo,(String)vKey.get(2),(String[])vKey.get(3));
	}
	public Vector getDetail(String policyNo) throws Exception
	{
		Vector vRe  = new Vector();
		// When no master is found, the vector returned holds just these six empty strings.
		vRe.add(0,""); //referenceNo
		vRe.add(1,""); //firstName
		vRe.add(2,""); //lastName
		vRe.add(3,""); //addressDM
		vRe.add(4,""); //tumbon
		vRe.add(5,""); //zipCode
		PrimaryKey msk = new PrimaryKey();
		msk.addKey("policyNo",policyNo);
		DmmasterBean msBean = (DmmasterBean) msDAO.equal(msk);
		if(msBean != null)
		{
			// The referenceNo is split after four characters. For example, "6501123456" gives yymm
			// "6501", which picks the monthly file, and applicationNo "123456".
			String yymm = msBean.getReferenceNo().substring(0,4);
			String appNo = msBean.getReferenceNo().substring(4);
			System.out.println("== yymm  => "+yymm);
			System.out.println("== appNo => "+appNo);
			vRe.add(0,msBean.getReferenceNo()); //referenceNo
			vRe.add(1,msBean.getFirstName()); //firstName
			vRe.add(2,msBean.getLastName()); //lastName			
			adrDAO = new DmaddressYYMMDAO(user,yymm);
			PrimaryKey adk = new PrimaryKey();
			adk.addKey("applicationNo",appNo);
			adk.addKey("addressType",    "5");	
			DmaddressYYMMBean adrBean = (DmaddressYYMMBean) adrDAO.equal(adk);
			if(adrBean != null)
			{	
				vRe.add(3,adrBean.getAddress());//addressDM
				vRe.add(4,adrBean.getTumbon()); //tumbon
				vRe.add(5,adrBean.getZipCode()); //zipCode
			}
		}
		return vRe;
	}
	
	public Vector saveAdrToDM(String policNo,String refNo,String [] address) throws Exception
	{
		String yymm  = refNo.substring(0,4);
		String appNo = refNo.substring(4);
		appDAO = new DmapplicationYYMMDAO(user,yymm);
		adrDAO = new DmaddressYYMMDAO(user,yymm);
		PrimaryKey apk = new PrimaryKey();
		apk.addKey("applicationNo",appNo);
		DmapplicationYYMMBean appBean = (DmapplicationYYMMBean) appDAO.equal(apk);
		if(appBean != null)
		{	
			String typeAdr = "";
			// The delivery flag H maps to address type 1, O maps to 2, and any other value maps to
			// 4.
			if(appBean.getAddrDelivery().equals("H"))
				typeAdr = "1";
			else if(appBean.getAddrDelivery().equals("O"))
				typeAdr = "2";
			else
				typeAdr = "4";
			PrimaryKey adk = new PrimaryKey();
			adk.addKey("applicationNo",appNo);
			adk.addKey("addressType",typeAdr);	
			DmaddressYYMMBean adrBean = (DmaddressYYMMBean) adrDAO.equal(adk);
			if(adrBean != null)
			{	
				// A new bean is built through a Record round trip, so update receives both the
				// unchanged bean and the edited one.
				Record rec = DmaddressYYMMRecord.getRecord(adrBean);
				DmaddressYYMMBean nbean = DmaddressYYMMRecord.getDmaddressYYMMBean((Record)rec);
				nbean.setAddress(address[0]);				
				nbean.setTumbon(address[1]);				
				nbean.setZipCode(address[2]);
				adrDAO.update(adrBean,nbean,adk);					
				System.out.println("== update dmaddress"+yymm+" key "+appNo+" "+typeAdr);				
			}
		}
		// The type "5" address is updated whether or not the application or its delivery-type
		// address was found.
		PrimaryKey adk = new PrimaryKey();
		adk.addKey("applicationNo",appNo);
		adk.addKey("addressType","5");	
		DmaddressYYMMBean adrBean = (DmaddressYYMMBean) adrDAO.equal(adk);
		if(adrBean != null)
		{	
			Record rec = DmaddressYYMMRecord.getRecord(adrBean);
			DmaddressYYMMBean nbean = DmaddressYYMMRecord.getDmaddressYYMMBean((Record)rec);
			nbean.setAddress(address[0]);				
			nbean.setTumbon(address[1]);				
			nbean.setZipCode(address[2]);
			adrDAO.update(adrBean,nbean,adk);					
			System.out.println("== update dmaddress"+yymm+" key "+appNo+" "+"5");				
		}
		// Returns an empty Vector; the result carries no data.
		return  new Vector();
	}
}
