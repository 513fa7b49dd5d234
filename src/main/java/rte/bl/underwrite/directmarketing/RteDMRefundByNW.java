/*
 * Builds the list of new-case payments for a channel and pay date that still need a refund. result
 * picks one of three payment sources and looks up each listed payment's DmnewcasepaymentBean by
 * channel and both reference numbers. It keeps a payment by status: "B" needs a blacklist letter
 * in its detail, "D" and "E" pass directly, and no refund row may already exist. Each kept payment
 * becomes a seven-String row that includes the policy number found by getPolicyNo.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmnewcasepaymentBean;

import manit.Mrecord;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmcounterserviceDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasepaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringnewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.dataaccess.cunderwrite.DmtransferbanknewcaseDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcaseCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteDMRefundByNW extends MrteUsr{
	
	Mrecord rf;
	Mrecord nw;
	Mrecord ct;
	Mrecord bk;
	Mrecord rc;
	Mrecord app;
	
	DAOInterface rfDAO;
	DAOInterface nwDAO;
	DAOInterface ctDAO;
	DAOInterface bkDAO;
	DAOInterface rcDAO;
	DAOInterface appDAO;
	
	public boolean paramOK(Object o) {
		if (o instanceof Vector) return true;
		return false;
	}

	/**
	 * param holds the source type, channel and pay date. type must be "1", "2" or "3"; any other
	 * value leaves list null, and list.first() then throws NullPointerException. An empty Vector
	 * comes back when nothing qualifies.
	 */
	public Object result(Object o) throws Exception {
		Vector param = (Vector)o;
		Vector data = new Vector();
		String type = (String) param.get(0);// 1=recurring,2=counter service,3=bank transfer
		
		rfDAO = new DmrefundmainDAO(user);
		nwDAO = new DmnewcasepaymentDAO(user);
		ctDAO = new DmcounterserviceDAO(user);
		bkDAO = new DmtransferbanknewcaseDAO(user);
		rcDAO = new DmrecuringnewcaseDAO(user);
		
		XTempList list = null;
		String channel = (String)param.get(1);// channel
		String refDate = (String)param.get(2);// pay date
		
		SelectDmrecuringnewcaseCunderwrite selDmrec = new SelectDmrecuringnewcaseCunderwrite();
		SelectDmcounterserviceCunderwrite selDmcs = new SelectDmcounterserviceCunderwrite();
		SelectDmtransferbanknewcaseCunderwrite selDmbn = new SelectDmtransferbanknewcaseCunderwrite();
		
		
		if(type.equals("1")){
			list = selDmrec.selectByPayDate(channel,refDate);
		}
		else if(type.equals("2")){
			// The counter-service select takes the date first and the channel second, the reverse
			// of the other two sources.
			list = selDmcs.selectByPayDate(refDate,channel);
		}
		else if(type.equals("3")){
			list = selDmbn.selectByPayDate(channel,refDate);
		}		
				
		for (boolean next = list.first(); next; next = list.next()) {		
			// Row layout: policy number, reference 1, reference 2, first and last name joined by
			// two spaces, status, status detail and remark.
			String[] sFile = new String[7];
			// "-" is used when the bean's remark is blank after trimming.
			String remark = "-";
			String status = "";
			
			PrimaryKey pky = new PrimaryKey();			
			pky.addKey("channelCode",channel);
			pky.addKey("referenceNo1",list.get("referenceNo1"));
			pky.addKey("referenceNo2",list.get("referenceNo2"));
			// The key uses the request's channel, not a value from the listed row, together with
			// the row's two reference numbers.
			DmnewcasepaymentBean nwBean =(DmnewcasepaymentBean)nwDAO.equal(pky);			
			
			// Status decides inclusion; a payment with any status other than "B", "D" or "E" is
			// skipped.
			if (nwBean.getStatus().equals("B")) {
				boolean ok = checkStatusBlacklist(nwBean.getStatusDetail());									
				if(ok){
					ok = checkPolicyRefund(nwBean.getChannelCode(),nwBean.getReferenceNo1(),nwBean.getReferenceNo2());
					if(!ok){
						if(nwBean.getRemark().trim().length() != 0){
							remark = nwBean.getRemark().trim();
						}
						status = nwBean.getStatus();
						String policyNo = getPolicyNo(refDate,nwBean.getAppRefNo().trim());		
						// A "B" payment whose listed payStatus is "E" gets status "BE".
						if (list.get("payStatus").equals("E")){
							status = status + "E";	
						}	
						sFile[0] = policyNo;
						sFile[1] = nwBean.getReferenceNo1();
						sFile[2] = nwBean.getReferenceNo2();
						sFile[3] = nwBean.getFirstName() + "  " + nwBean.getLastName();
						sFile[4] = status;
						sFile[5] = nwBean.getStatusDetail();	
						sFile[6] = remark;	
						data.add(sFile);						
					}
				}				
			} else if(nwBean.getStatus().equals("D")){
				boolean ok = checkPolicyRefund(nwBean.getChannelCode(),nwBean.getReferenceNo1(),nwBean.getReferenceNo2());
				if(!ok){
					if(nwBean.getRemark().trim().length() != 0){
						remark = nwBean.getRemark().trim();
					}							
					status = nwBean.getStatus();					
					String policyNo = getPolicyNo(refDate,nwBean.getAppRefNo().trim());	
					// Likewise a "D" payment with payStatus "E" gets status "DE".
					if (list.get("payStatus").equals("E")){
						status = status + "E";	
					}
									
					sFile[0] = policyNo;
					sFile[1] = nwBean.getReferenceNo1();
					sFile[2] = nwBean.getReferenceNo2();
					sFile[3] = nwBean.getFirstName() + "  " + nwBean.getLastName();
					sFile[4] = status;
					sFile[5] = nwBean.getStatusDetail();	
					sFile[6] = remark;	
					data.add(sFile);						
				}
			} else if(nwBean.getStatus().equals("E")){
				boolean ok = checkPolicyRefund(nwBean.getChannelCode(),nwBean.getReferenceNo1(),nwBean.getReferenceNo2());
				if(!ok){
					if(nwBean.getRemark().trim().length() != 0){
						remark = nwBean.getRemark().trim();
					}						
					// For "E" the bean status is replaced by the listed row's payStatus, so
					// nothing is appended.
					status = list.get("payStatus");
					String policyNo = getPolicyNo(refDate,nwBean.getAppRefNo().trim());											
					sFile[0] = policyNo;
					sFile[1] = nwBean.getReferenceNo1();
					sFile[2] = nwBean.getReferenceNo2();
					sFile[3] = nwBean.getFirstName() + "  " + nwBean.getLastName();
					sFile[4] = status;
					sFile[5] = nwBean.getStatusDetail();	
					sFile[6] = remark;	
					data.add(sFile);						
				}
			}			
		}
		return data;
	}	
	
	/**
	 * True when statusDetail contains D, E, F or G anywhere: "AF" gives true, "ABC" gives false.
	 */
	private boolean checkStatusBlacklist(String statusDetail){			
		boolean ok = false;	
		if (statusDetail.indexOf("D") >= 0) {
			return ok = true;
		} else if(statusDetail.indexOf("E") >= 0) {
			return ok = true;	
		} else if(statusDetail.indexOf("F") >= 0){
			return ok = true;
		} else if(statusDetail.indexOf("G") >= 0){
			return ok = true;
		}
		return ok;
	}		
	
	// looks up the policy number in the monthly application files around the pay date
	private String getPolicyNo(String payDate,String appRefNo) throws Exception{							
		String policyNo = "";
		SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
		
		// x = -1, 0 and 1 check the month before, the month of and the month after the pay date,
		// in that order. The first month with a matching row wins; an empty string comes back when
		// none match.
		for(int x=-1;x<2;x++){
			String yymm = DateInfo.nextMonth(payDate,x);
			// Characters 2 to 5 of the string from nextMonth form the four-character suffix of the
			// monthly table name. A month whose table does not exist is skipped.
			yymm = yymm.substring(2,6);
			boolean chkFile = DBFactory.isExist("dmapplication"+yymm,"cunderwrite");											
			if(chkFile){
				XTempList out = selDmapp.selectByAppRefNo(yymm,appRefNo);							
				if (out != null) {						
					if(out.first()){
						policyNo = out.get("policyNo");
						return policyNo;
					}
				}
			}
		}		
		return policyNo;
	}
	
	/**
	 * A refund row of the reference counts as already refunded; the key is the three values
	 * concatenated with no separator.
	 */
	private boolean checkPolicyRefund(String channelCode,String refNo1,String refNo2) throws Exception{
		boolean chk = false;
		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
		XTempList out = selDmrefmain.selectByReferenceNo(channelCode+refNo1+refNo2);
		// A null result counts the same as no row.
		if(out != null && out.first()){
			return chk = true;
		}
		return chk;
	}	
}
