/*
 * Given a month and application number, finds the application's temp policy number and lists every
 * family member attached to it. It also reports whether the requested application is the main
 * member. The result is an Object array holding that flag and a list of rows, each with
 * application number, name, member type and status. An application outside the consumer finance
 * branch gives null, and an unknown application gives false with an empty list.
 */
package rte.bl.underwrite.application;

import java.util.ArrayList;

import layout.bean.cunderwrite.ApplnYYMMBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.adc.RteSearchFamilyData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.Branch;

public class RteSearchFamilyDataByApplicationNo extends MrteUsr {
	
	public static void main(String[] args) {
		try {
			RteSearchFamilyDataByApplicationNo rte =new RteSearchFamilyDataByApplicationNo();
			Object obj = rte.result(new String[]{args[0], args[1]});
			System.out.println("o == null "+(obj == null));
			if(obj != null) {
				Object[] oo = (Object[]) obj;
				boolean completeAll = (Boolean) oo[0];
				ArrayList<String[]> listFamily = (ArrayList<String[]>) oo[1];
				
				System.out.println("main "+completeAll+", listFamily "+listFamily.size());
				for(int i=0; i<listFamily.size(); i++) {
					String[] strs = (String[]) listFamily.get(i);
					String appNo = strs[0];
					String name = strs[1];
					String memberType = strs[2];
					String status = strs[3];
					System.out.println(
							"appNo "+appNo+
							", name "+name+
							", memberType "+memberType+
							", status "+status);
				}
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}

	@Override
	public Object result(Object o) throws Exception {
		System.out.println("-------- class RteSearchFamilyDataByApplicationNo");
		
		Object[] objs = new Object[]{};
		
		boolean completeAllData = false;
		
		ArrayList<String[]> listFamily = new ArrayList<String[]>();
		
		String[] strs = (String[]) o;
		String yymm = strs[0];
		String applicationNo = strs[1];
		System.out.println("yymm = "+yymm+", applicationNo = "+applicationNo);

		CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
		
		ApplnYYMMBean applnYYMMByApplicationNo = cunderwriteCenter.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
		if(applnYYMMByApplicationNo != null){
			if(!Branch.isConsumerFinance(applnYYMMByApplicationNo.getBranch()))
				return null;
				
			String tempPolicyNo = applnYYMMByApplicationNo.getTempPolicyNo();
			System.out.println("SEARCH FAMILY DATA "+	tempPolicyNo);
			// Each row from RteSearchFamilyData is read as main flag, application number, name.
			ArrayList<String[]> arrFamily = (ArrayList<String[]>) new RteSearchFamilyData().result(tempPolicyNo);
			System.out.println(">>arrFamily.size() "+arrFamily.size());
			
			for(int i=0; i<arrFamily.size(); i++) {
				
				String[] appData = (String[]) arrFamily.get(i);
				
				String isMain = appData[0];
				String appNo = appData[1];
				String name = appData[2];
				// The flag becomes true only when the requested application appears with a trimmed
				// main flag of "1"; e.g. a row {"1", applicationNo, name} sets it, while the same
				// number flagged "0" does not.
				if (appNo.equals(applicationNo) && isMain.trim().compareTo("1") == 0)
					completeAllData = true;
				
				String memberType = (isMain.trim().compareTo("1") == 0  ?  "Main" : "Member");
				
				// Each member's status comes from its own application record in the same month, or
				// an empty string if that record is missing.
				ApplnYYMMBean applnYYMMByApplicationNo2 = cunderwriteCenter.getApplnYYMMByApplicationNo(user, yymm, appNo);
				
				listFamily.add(new String[] {appNo, name, memberType, applnYYMMByApplicationNo2 != null ? applnYYMMByApplicationNo2.getStatus() : ""});
			}
		}
		objs = new Object[]{completeAllData, listFamily};
		
		return objs;
	}
}
