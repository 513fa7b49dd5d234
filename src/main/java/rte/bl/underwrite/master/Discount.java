package rte.bl.underwrite.master;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.receipt.DiscountpremiumBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class Discount {
	/**
	 * input : 
	 * 		str[0] : policyNo ต้องเป็น temp
     * or
	 * 		str[0] : last policyNo สุดท้ายที่เป็น non-temp
	 * 		"4" ตามรอบบิล
	 * **/
	public static void main(String[] str) {
	    try {
	    	UserInfo user = UserInfo.getInstance();
	    	Discount  disc = new Discount(user);
	    	CbranchCenter cbranchCenter = new CbranchCenter();
	    	CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
	    	if (str[0].length() == 8) {
	    		
	    		String tempPolicyNo = str[0];
	    		NbapplicationBean nbaBean = cbranchCenter.getNbapplicationByPolicyNo(user, tempPolicyNo);
	    		System.out.println("-- nbaBean = " + (nbaBean == null ? "null" : nbaBean.getPolicyNo()));
	    		if (nbaBean == null)
	    			throw new Exception("Policy Not Found " + tempPolicyNo);
	    		ApplnYYMMBean appBean = cunderwriteCenter.getApplnYYMMByApplicationNo(user, nbaBean.getYymm(), nbaBean.getApplicationNo()); 
	    		System.out.println("-- appBean = " + (appBean == null ? "null" : appBean.getApplicationNo()));
	    		if (appBean == null)
	    			throw new Exception("Appln Not Found " + nbaBean.getApplicationNo());	    		
	    		disc.updateDiscount(nbaBean.getTempPolicyNo(), tempPolicyNo, 
	    				(appBean.getRpNo().indexOf("C") > 0 ? appBean.getRpNo().substring(4) : tempPolicyNo), 
	    				nbaBean.getEffectiveDate(), nbaBean.getFirstPay());
	    	} else {
	    		String lastPolicyNo = str[0];
	    		XTempList xtDly = new SelectDailyYYYYMMCunderwrite().selectStartWithPolicyNo(lastPolicyNo, "4"); // try ตามรอบบิล
	    		System.out.println("-- xtDly size = " + xtDly.recordSize()); 
	    		for (boolean gd = xtDly.first(); gd; gd = xtDly.next()) {
	    			NbapplicationBean nbaBean = cbranchCenter.getNbapplicationByPolicyNo(user, xtDly.get("policyNo"));
	    	    	System.out.println("-- nbaBean = " + (nbaBean == null ? "null" : nbaBean.getPolicyNo()));
	    	    	if (nbaBean == null)
	    	    		continue;
	    	    	String tempPolicyNo = nbaBean.getTempPolicyNo();
		    		String policyNo = nbaBean.getPolicyNo();
		    		disc.updateDiscount(tempPolicyNo, policyNo, 
		    				(xtDly.get("rpNo").indexOf("C") > 0 ? xtDly.get("rpNo").substring(4) : policyNo), 
		    				xtDly.get("effectiveDate"), xtDly.get("firstPay"));
	    		}
	    	}	    	
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    	System.out.println("Exception " + ex.getMessage());
	    }
	}
	UserInfo user = UserInfo.getInstance();
	BillingCollectionData bcData = new BillingCollectionData();
	public Discount() throws Exception {	    
	    this(UserInfo.getInstance());
	}
	public Discount(UserInfo user) throws Exception {	    
	    this.user = user;
	    System.out.println("---- Discount EDM ver...");
	}
	public void updateDiscount(String tmpPolicyNo, String policyNo, String rpNo, String effectiveDate, String firstPay) {
		try {
			String totalDiscount = M.addnum(getDiscountByPolicy(tmpPolicyNo), getDiscountByPolicy(policyNo)); 
			if (M.cmps(totalDiscount, "0") == 0) {
	    		System.out.println("No Discount");
	    		return;
	    	}
	    	System.out.println("Discount " + tmpPolicyNo + " " + policyNo + " " + rpNo + " " + effectiveDate + " " + firstPay);
	    	String discount = M.divide(totalDiscount, firstPay, 6);
	    	String payPeriod = effectiveDate.substring(0, 6);
	    	int fp = M.ctoi(firstPay);
	    	XTempList xtDis = bcData.selectDiscountpremiumBetweenRpNo("I", rpNo.substring(0, 8) + '\u0000', rpNo.substring(0, 8) + '\uFFFF')	;
	    	System.out.println("-- xtDis size = " + xtDis.recordSize());
	    	for (boolean gd = xtDis.first(); gd; gd = xtDis.next()) {
	    		try {	    			
	    			bcData.deleteDiscountpremium(user, xtDis.get("typeOfPolicy"), xtDis.get("rpNo"), xtDis.get("payPeriod"));
	    			System.out.println("-- deleteDiscountpremium OK : " + xtDis.get("typeOfPolicy") + " " + xtDis.get("rpNo") + " " +  xtDis.get("payPeriod"));	    			
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    			System.out.println("-- Error : deleteDiscountpremium : " + xtDis.get("typeOfPolicy") + " " + xtDis.get("rpNo") + " " +  xtDis.get("payPeriod") + " " + e.getMessage());
	    		}
	    	}
	    	for (int i = 1; i <= fp; i++) {
	    		DiscountpremiumBean discountpremiumBean = DiscountpremiumBean.newInstance();
	    		discountpremiumBean.setTypeOfPolicy("I");
		    	discountpremiumBean.setRpNo(rpNo.substring(0, 8) + M.setlen(M.itoc(i), 4));
		    	discountpremiumBean.setPayPeriod(payPeriod);
		    	discountpremiumBean.setDiscount(discount);
		    	discountpremiumBean.setPremiumFlag((i <= 12 ? "1" : "2"));
		    	try {
		    		bcData.insertDiscountpremium(user, discountpremiumBean);		    		
		    		System.out.println("-- insertDiscountpremium OK : " + discountpremiumBean.getRpNo() + " : " + discountpremiumBean.getPayPeriod() + " : " + discountpremiumBean.getDiscount() + " : " + discountpremiumBean.getPremiumFlag());		    		
		    	} catch (Exception e) {
		    		e.printStackTrace();
		    		System.out.println("-- Error  : Not insert discountpremium : " + discountpremiumBean.getTypeOfPolicy() + " " + discountpremiumBean.getRpNo() + " " + discountpremiumBean.getPayPeriod() + " : " + e.getMessage());
		    	}
		    	payPeriod = DateInfo.nextMonth(payPeriod + "01", 1).substring(0, 6);
		    }
		} catch (Exception e) {
			e.printStackTrace();
	    	System.out.println("-- Error : updateDiscount : Discount : " + e.getMessage());
	    }		
	}

	/**
	 * @return sum Discount ใช้งาน
	 */
	public String getDiscountByPolicy(String policyNo) {		
		System.out.println("Find discount " + policyNo);
		String disc = "0.0";
		try {
			XTempList xtTrp = bcData.selectTrpctrlByPolicyNo(policyNo);
			System.out.println("-- xtTrp size = " + xtTrp.recordSize());
			for (boolean gd = xtTrp.first(); gd; gd = xtTrp.next()) {
				disc = M.addnum(disc, getDiscount(xtTrp.get("rpNo")));				
			}
			
			XTempList xtHtr = bcData.selectHisTrpctrlByPolicyNo(policyNo);
			System.out.println("-- xtHtr size = " + xtHtr.recordSize());
			for (boolean gd = xtHtr.first(); gd; gd = xtHtr.next()) {
				disc = M.addnum(disc, getDiscount(xtHtr.get("rpNo")));				
			}						
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("-- err Discount : getDiscountByPolicy : " + e.getMessage());
			throw new RuntimeException(e);
		}
		return disc;
	}
	
	public String getDiscount(String rpNo) {
		String result = "0.0";
		try {
			XTempList xt = bcData.selectDiscountpremiumByRpNo("I", rpNo);
			System.out.println("-- xtDis size = " + xt.recordSize());
			for (boolean gd = xt.first(); gd; gd = xt.next()) {
				result = M.addnum(result, xt.get("discount"));				
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("-- err Discount : getDiscount : " + e.getMessage());
		}
		System.out.println("-- discount = " + result);
		return result;
	}

	
}
