/*
 * Answers several unit-linked application questions for the inherited user, dispatching on the
 * first character of inList[0]. "A", "I" and "P" return a Boolean that is true only when the
 * matching unitlink register row has a blank book number and branch register "TPRO". "P" first
 * walks firstissue, then daily, then appln and matchapp to find the unpaid application number, and
 * reuses the "A" search. "S" returns the appinfo bean or null, "U" clears its salePrivilege, and
 * any other letter returns null.
 */
package rte.bl.underwrite.application;

import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.MatchappBean;
import layout.bean.mstpolicy.FirstissueBean;
import layout.bean.unitlink.Unitlink_registerBean;
import layout.bean.unitlink.Unitlink_registerRecord;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppinfoYYMMDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.external.SelectUnitlink_registerUnitlink;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class CheckAppTLPro extends MrteUsr {

	public static void main(String args[]) {
		try {
			System.out.println("---- START "+DateInfo.sysTime(6));

			String type="";
			Vector inList = new Vector();
			// Two arguments mean a sale-illustration lookup on args[1]; three mean args[0] is the
			// type and args[1], args[2] are the {yymm, applicationNo} pair. With any other count
			// inList stays empty, so result throws and the catch prints the trace.
			if (args.length == 2)
			{
				type = "I";
				inList.add(type);
				inList.add(args[1]);
			} else
			if (args.length == 3)
			{
				type = args[0];
				inList.add(type);
				inList.add(new String[] {args[1],args[2]});
			}
			Object outObj = new CheckAppTLPro().result(inList);

			if (type.charAt(0)=='A' || type.charAt(0)=='I') {
				System.out.println("chk tlproplus "+(((Boolean)outObj).booleanValue()));
			} else
			if (type.charAt(0)=='S') {
				// Prints true when no appinfo row was found.
				System.out.println("chk appinfo "+(((AppinfoYYMMBean)outObj)==null));
			}
			System.out.println("---- END "+DateInfo.sysTime(6));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	PolicyData polData = new PolicyData();
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
		
	public boolean paramOK(Object obj) {
		return (obj instanceof Vector);
	}

	@Override
	public Object result(Object obj) throws Exception {
		Vector inList = (Vector)obj;
		
		String type = (String)(inList.get(0));
		if (type.charAt(0)=='A') {
			String[] strList = (String[])(inList.get(1));
			// For "A", "S" and "U" the second element must be a String[] of {yymm, applicationNo};
			// for "I" and "P" it is a single String.
			return searchByApplicationNo(strList[0],strList[1]);
		} else
		if (type.charAt(0)=='I') {
			return searchBySaleIllusCode((String)(inList.get(1)));
		} else		
		if (type.charAt(0)=='P') {		
			return searchByPolicyNo((String)(inList.get(1)));
		} else
		if (type.charAt(0)=='S') {
			String[] strList = (String[])(inList.get(1));
			return searchAppinfo(strList[0],strList[1]);	
		} else
		if (type.charAt(0)=='U') {
			String[] strList = (String[])(inList.get(1));
			return updateSalePrivilege(strList[0],strList[1]);		
		}
		return null;
	}
	
	public boolean searchByApplicationNo(String yymm, String applicationNo) throws Exception {
		boolean chk = false;

		XTempList xx = new SelectUnitlink_registerUnitlink().selectByApplicationNo(applicationNo);
		// Only the first row the query returns is examined; an empty result leaves chk false.
		if (xx.first())
		{
			Unitlink_registerBean uBean = Unitlink_registerRecord.getUnitlink_registerBean(xx.getRecord(Unitlink_registerRecord.getRecord(Unitlink_registerBean.newInstance())));
			if (uBean.getBookNo().trim().length()==0 && uBean.getBranchRegister().trim().equals("TPRO")) chk = true;
		}
					
		return chk;
	}
	
	public boolean searchBySaleIllusCode(String saleIllusCode) throws Exception {
		boolean chk = false;

		XTempList xx = polData.selectUnitlink_registerBySaleIllusCode(saleIllusCode);
		if (xx.first())
		{
			Unitlink_registerBean uBean = Unitlink_registerRecord.getUnitlink_registerBean(xx.getRecord(Unitlink_registerRecord.getRecord(Unitlink_registerBean.newInstance())));
			if (uBean.getBookNo().trim().length()==0 && uBean.getBranchRegister().trim().equals("TPRO")) chk = true;
		}
					
		return chk;
	}
	
	public boolean searchByPolicyNo(String policyNo) throws Exception {
		boolean chk = false;
		
		FirstissueBean fBean = polData.getFirstissueByPolicyNo(user, policyNo);
		if (fBean!=null)
		{
			// The first six characters of policyDate choose the daily file, and the yymm stored on
			// that daily row then chooses the appln file.
			String yymm = fBean.getPolicyDate().substring(0,6);
			
			DailyYYYYMMBean dyyymmBean = cunderwrite.getDailyYYYYMMByPolicyNo(user, yymm, policyNo);
			if (dyyymmBean!=null)
			{
				String yymmS = dyyymmBean.getYymm();
				ApplnYYMMBean abean = cunderwrite.getApplnYYMMByPolicyNo(user, yymmS, policyNo);
				if (abean != null) 
				{
					// A non-ULIP plan ends the search with false before matchapp is read; any
					// missing link in the chain also leaves false.
					if (PlanType.isULIP(abean.getPlanCode()) == false) return false;
					
					MatchappBean mBean = cunderwrite.getMatchappByApplicationNo(user, abean.getApplicationNo());
					if (mBean!=null)
					{
						// The lookup uses the matched unpaid application number, not the paid one
						// from appln.
						chk = searchByApplicationNo(yymmS,mBean.getUnpaidApplicationNo());
					}					
				}
			}			
		}
		
		return chk;
	}	
	
	public AppinfoYYMMBean searchAppinfo(String yymm, String applicationNo) throws Exception {
		DAOInterface daoi = new AppinfoYYMMDAO(user,yymm);
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("applicationNo",applicationNo);
		return (AppinfoYYMMBean)daoi.equal(pk);
	}
	
	public boolean updateSalePrivilege(String yymm, String applicationNo) throws Exception {
		DAOInterface daoi = new AppinfoYYMMDAO(user,yymm);
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("applicationNo",applicationNo);
		AppinfoYYMMBean aBean = (AppinfoYYMMBean)daoi.equal(pk);
		if (aBean!=null)
		{
			// Builds a separate copy through the record layout so that update receives the
			// unchanged bean and the edited one.
			AppinfoYYMMBean xyyBean = AppinfoYYMMRecord.getAppinfoYYMMBean(AppinfoYYMMRecord.getRecord(aBean));
			xyyBean.setSalePrivilege("");
			daoi.update(aBean,xyyBean,pk);
		}
		// Returns true even when no appinfo row exists and nothing was updated.
		return true;
	}
	
}
