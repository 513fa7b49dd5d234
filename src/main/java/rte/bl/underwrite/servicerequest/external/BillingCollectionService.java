package rte.bl.underwrite.servicerequest.external;

import java.util.ArrayList;

import layout.bean.collection.DiscdetailBean;
import layout.bean.collection.DiscountBeanSet;
import layout.bean.fnapaybank.CreditmortgageBean;
import layout.bean.receipt.BillingpostBean;

import manit.M;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.billingcollection.billing.serviceintegration.ConsumerFinanceBilling;
import rte.bl.billingcollection.collection.serviceintegration.lifefit.LifeFitDiscount;
import rte.bl.branch.submit.GeneratePaymentID;

import utility.rteutility.PublicRte;

/**
 * Thin client over remote services; each method forwards to a named server and maps its status.
 */
public class BillingCollectionService {
	/**
	 * Created lazily on first use and then shared by later calls on the same instance.
	 */
	private ConsumerFinanceBilling cfBill = null;
	public Result getSearchByPolicy(String[] policyNo) throws Exception {
		Result rs = PublicRte.getResult( ConfigServerName.SEARCH_RECEIPT 
                	, "rte.search.receipt.SearchByPolicy" , policyNo) ;
        	// Returns the result only on a non-zero status; a successful search returns null, so
        	// callers must treat null as success.
        	if(rs.status()!=0) return rs;
		return null;
	}
	
	public Result getSearchRpByRpNo(String[] rpNo) throws Exception {
		Result rs = PublicRte.getResult( ConfigServerName.SEARCH_RECEIPT 
                            , "rte.search.receipt.SearchRpByRpNo" , rpNo) ;
		if(rs.status()!=0) return rs;
		return null;

	}
	
	/**
	 * The logon parameter is not passed on; only the xClass and code select the number series.
	 */
	public String getPaymentidCurrentNo(UserInfo logon, String xClass, String code) throws Exception {
		GeneratePaymentID my = new GeneratePaymentID() ;
		return my.getXIDNo("paymentid",xClass,code);		
	}
	
	public String getSubrangeCurrentNo(UserInfo logon, String xClass, String code) throws Exception {
		GeneratePaymentID my = new GeneratePaymentID() ;
		return my.getXIDNo("subrange",xClass,code);
	}
	
	/**
	* <p>For Search merchant bank by Class, Type, and BankNo
	* <b>Class</b>
	* <b>Type</b>
	* <b>BankNo</b>
	* <p> return array 
	* <b>array[x][0]</b> ResultBankNo
	* <b>array[x][1]</b> ResultBankName
	* <b>array[x][2]</b> ResultCashCard
	* <b>array[x][3]</b> ResultCardLength
	* <b>array[x][4]</b> ResultPrefix
	* <b>array[x][5]</b> ResultMiddlePrefix
	* <b>array[x][6]</b> ResultMiddleLength
	* <b>array[x][7]</b> ResultCity
	**/	
	public ArrayList<String> searchMerchantData(UserInfo logonUser,String searchType,String bankNo,String premiumClass,String policyType,String yyyymm,String linkingNo) throws Exception{		
		if(cfBill == null){
			cfBill = new ConsumerFinanceBilling();
		}
		ArrayList<String> list = cfBill.searchDataMerchant(logonUser, searchType, bankNo,premiumClass, policyType,yyyymm, linkingNo);
		// Never returns null, so callers can iterate without a check.
		if(list == null) return new ArrayList<String>();
		return list;
	}
	
	public boolean updateBillingTransaction(UserInfo logon, String Class, String Type, String BankNo, String code, String h097_TransID,String paymentID) {
		if(cfBill == null){
			cfBill = new ConsumerFinanceBilling();
		}
		return cfBill.updateBillingTransaction(logon, Class, Type, BankNo, code, h097_TransID, paymentID);
	}
	
	/**
	* <p>update Policy Number when new policy for CF.
	* <b>Class</b>
	* <b>Type</b>
	* <b>BankNo</b>
	* <p> return boolean 
	**/
	public boolean updatePolicyNumber(UserInfo logonUser,String premiumClass,String Type,String BankNo){
		if(cfBill == null){
			cfBill = new ConsumerFinanceBilling();
		}
		return cfBill.updatePolicyNumber(premiumClass,Type,BankNo);		
	}
	
	public Object[] postBilling(String userId , String statcode ,  ArrayList<BillingpostBean> bills , ArrayList<CreditmortgageBean> credit ){ 
		Result rpost =  PublicRte.getResult( ConfigServerName.BL_RECEIPT 
                    , "rte.bl.billingcollection.collection.serviceintegration.RteServicePostBilling" , new Object[]{userId,
					                     statcode , bills , credit } );
		// A failed post is reported as false with an all-zero eight-character number instead of an
		// exception.
		if(rpost.status()!=0) return new Object[]{new Boolean(false),"00000000"}; 
		return (Object[])rpost.value() ; 
		
	}
	
	/**
	* <p>Calculate LifeFit discount detail by date
	* @param bankNo bank number
	* @param branchNo branch number
	* @param policyNo policy number
	**/
	public Object[] getLifeFitDiscount(UserInfo logonUser,String bankNo ,
		String branchNo , String policyNo , 
		String effectiveDate , String paidPeriod ,
		String discPercent , ArrayList<DiscdetailBean> bClaim) throws Exception {
		return LifeFitDiscount.calculateDiscByDate(logonUser,bankNo ,
			branchNo , policyNo ,effectiveDate , paidPeriod  ,discPercent  , bClaim);
	}
	
	/**
	* <p>Insert Discount detail into discount table
	* @param set BeanSet of Discount detail
	* @param approveCode approve code
	**/
	public boolean insertLifeFitDiscount(UserInfo logonUser,layout.bean.collection.DiscountBeanSet set,String approveCode) throws Exception {
		return LifeFitDiscount.insertDiscount(logonUser,set,approveCode);		
	}
	
	/**
	* <p>Update TempPolicy table
	* @param bankNo bank number
	* @param branchNo branch number
	* @param policyNo policy number
	**/
	public boolean updateTempPolicy(UserInfo logonUser,String bankNo ,
		String branchNo , String policyNo , String holdRTE,
		String effDate) throws Exception {
		return LifeFitDiscount.updateTempPolicy(logonUser,bankNo ,	branchNo , policyNo,holdRTE,effDate);
	}
	
	public Object[] nbCancelBillingPayPeriod_0102( String key , String policyNo ){
		// The bank number sent is eight zero characters, and the period is fixed to 0102.
		String BANKNO = M.clears( '0' , 8 ) ;
		Result rs = PublicRte.getResult( ConfigServerName.BL_RECEIPT 
                                 , "rte.bl.billingcollection.collection.serviceintegration.RteServiceCancelBilling" , 
				new Object[]{BANKNO,"N",key ,policyNo,"0102"}) ;
		if(rs.status()!=0) return new Object[]{new Boolean(false),"00000000"} ;
		return (Object[])rs.value() ;
	}
	
	/**
	* Check pausing billing entry
	* <p>employeeNo employeeNo
	* <p> return first pausing billing result / if none return "ผิดปกติ"
	**/
	public String pauseBilling(String employeeNo) {
		ArrayList<String> pack = ConsumerFinanceBilling.pauseBilling(employeeNo);
		// Both a null and an empty list give the same fixed text, so callers cannot tell them
		// apart.
		if(pack==null) return "ผิดปกติ";
		if(pack.size()==0) return "ผิดปกติ";
		return pack.get(0);		
	}
}
