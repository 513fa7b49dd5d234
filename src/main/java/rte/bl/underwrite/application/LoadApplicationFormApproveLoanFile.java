/*
 * Turns one approve-loan record, looked up by company code and loan ID, into a new-business
 * application set and returns it through AppSet.sent(). result() stops the run unless the record
 * exists with status "N". It then fills the application record (set.app) and bank detail record
 * (set.bdet) with fixed defaults, copies loan, customer and sales data, and applies a chain of
 * per-company overrides for plan code, sum, term, dates and sales codes. Next it turns the linked
 * address record into home, office and contact addresses, phone rows and, for some leasing plans,
 * a payer row. The set field is shared: result() creates it and addRider() reads the finished
 * application fields from it, so addRider() is called last and only for one company code.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.bean.adc.ApproveloanBean;
import layout.bean.adc.ApproveloanRecord;
import layout.bean.adc.ApproveloanaddressBean;
import layout.bean.adc.ApproveloanaddressRecord;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.grouplife.mortgage.Rmortpolicy;

import manit.M;
import manit.Masic;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.adc.ReformAddress;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.grouplife.mortgage.MortgageService;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.NewBMI;
import utility.underwrite.tempfile.TmpAdr;
import utility.underwrite.tempfile.TmpAppln;
import utility.underwrite.tempfile.TmpBankAppDet;
import utility.underwrite.tempfile.TmpFAdr;
import utility.underwrite.tempfile.TmpPayer;
import utility.underwrite.tempfile.TmpPhone;

/**
 * main() gives a local run; result() builds the set that becomes the task value, with paramOK()
 * describing the expected argument array.
 */
public class LoadApplicationFormApproveLoanFile extends MrteUsr{
	/**
	 * Working application set. result() replaces it on each call and addRider() reads and extends
	 * the same instance, so one object should not run two result() calls at once.
	 */
	AppSet set;
    static public void main(String[] arg) {
    	// Turns remote mode off, then executes with the current UserInfo and the command-line
    	// arguments as the parameter array.
    	PublicRte.setRemote(false);
        Result r = (new LoadApplicationFormApproveLoanFile()).execute(UserInfo.getInstance() , arg);
        System.out.println(r.status());
        System.out.println(r.value().toString());
        // The returned value's text is used as a file name and purged once it has been printed.
        String fname = r.value().toString();
System.out.println("fname = "+ fname);        
        Masic.purge(fname); 
    }
    // Parameter: (String) company code, (String) loan ID, (String) branch code
    public boolean paramOK(Object parameter) {
System.out.println("paramOK");    	
        // Passes when CheckParam accepts an Object array of three entries; result() casts each
        // entry to String, so entries of another type fail there with a ClassCastException.
        return CheckParam.checkObjectArray(parameter, 3);
    }

    /**
     * Reads parameter as (company, loan ID, branch) and builds set in three stages: defaults and
     * record fields, company overrides, then the shared tail that normalises amounts and terms and
     * writes addresses, phones and payer. Returns set.sent().
     */
    @Override
    public Object result(Object parameter) throws Exception {
    	ReformAddress reForm = new ReformAddress();
    	String payCash 		 = null;
    	String agentCod 	 = null;
        Vector vAddHome 	 = null;
        Vector vAddOffice 	 = null;
        boolean canInsertH 	 = false;
        boolean canInsertO 	 = false;
        Object[] obj = (Object[]) parameter;
        String appCompany = (String)obj[0];
        String appLoanId = (String)obj[1];
        String branchCode = (String)obj[2];
        System.out.println("===In LoadApplicationFormApproveLoanFile====" + appCompany + " " + appLoanId);
        // A missing approve-loan record stops the run with exit code 9 before any set is built.
        ApproveloanBean ab = new AdcCenter().getApproveloanByLoanID(user, appCompany , appLoanId);
        
        if(ab == null) {
            Mrte.exit(M.stou("ไม่พบข้อมูล Approve Loan File"), 9);
        }
        
       
	    Record adcAppRec = ApproveloanRecord.getRecord(ab);

	    // Only records still in status "N" are loaded; any other status exits with code 9 and puts
	    // the status in the message.
	    if(adcAppRec.get("status").compareTo("N") != 0)
	        Mrte.exit(M.stou("status approveloan file = " + adcAppRec.get("status")) , 9);
	    
	    set = new AppSet();
        
	    //Add YYMM without check
        //, Add APPNO without check
        set.yymm = M.clears('7', 4);
        set.appno = M.clears('0', 9);
        
        set.app = new TmpAppln();
        set.app.initRecord();
        set.bdet = new TmpBankAppDet();
        // bdet is blanked with spaces, so its fields stay blank until a later step sets them.
        set.bdet.set(' ');

        //Add Contact Address
        //, 28Contact
        set.contact = new TmpAdr();
        set.contact.initRecord();
        //, 29Local
        set.local_2 = new TmpFAdr();
        set.local_2.initRecord();
        //, 30Current
        set.current = new TmpFAdr();
        set.current.initRecord();
        //, 31Office
        set.office = new TmpFAdr();
        set.office.initRecord();
        
        set.bdet.set("income", "0");
        //Add Application
        //, 20App Class
        //, 1Sent Date
        set.app.set("sendDate", "00000000");
        set.app.set("class", "N");
        // With paytype fixed at 0 the else branch runs and paymentType becomes "1".
        int paytype = 0;
        if(paytype != 0)
            set.app.set("paymentType", "2");
        else
            set.app.set("paymentType", "1");//, Payment Type
        // This placeholder ID stays unless a 13-character ID or passport number is found further
        // down.
        set.app.set("idNo", "N000000000000");
        
	    // Health MRTA plans take the insurance effective date from the record; all other plans use
	    // the system date, and one company branch later replaces it with the approved date.
	    if(PlanType.isHealthMRTAPlan(adcAppRec.get("planCode"))) {
	    	set.app.set("effectiveDate", adcAppRec.get("insEffDate"));
	    } else {
	    	set.app.set("effectiveDate", DateInfo.sysDate("commontable"));
	    }
	    set.app.set("branch", branchCode);//Use Branch Code from Argument
        set.app.set("payDate", M.clears('0', 8));
        set.app.set("tempRpNo", M.clears('0', 8));
        set.app.set("totalPaid", "0");
        set.app.set("medical", "N");
        set.app.set("preName", "000000");
        //, 2Subs No
        set.app.set("submitNo", M.clears('0', 6));
        //, 3Occ Type
        set.app.set("occupationType", "2");
        //, 4Policy No
        set.app.set("policyNo", M.clears('0', 8));
        //, 6Sent Date
        set.app.set("sendDate", M.clears('0', 8));
        //, 7Rec Date
        set.app.set("receiveDate", M.clears('0', 8));
        //, 9Submit Date
        set.app.set("submitOnlineDate", M.clears('0', 8));
        //, 10Receive App Date
        set.app.set("receiveApp", M.clears('0', 8));
        //, 14Agent: company code + placeholder agent code
        set.app.set("agent", appCompany +  M.clears('0', 5));
        
        set.app.set("loan_period", "0");
        set.app.set("firstPay", "1");
        // License number and sale name come from BankAssure tables keyed by company and branch, so
        // a new branch needs entries there.
        set.app.set("licenseNo", BankAssure.licenseNo(appCompany, branchCode));
       
        set.app.set("saleName", BankAssure.licenseName(appCompany, branchCode));
        

        // The financial product code depends on branch, company and the record's productType
        // together.
        set.bdet.set("financialProduct", BankAssure.getFinancialProductCode(branchCode ,appCompany, adcAppRec.get("productType")));

        set.bdet.set("docType", BankAssure.getDocType(branchCode));
        set.app.set("loanType", BankAssure.getLoanType(branchCode));
        
        set.app.set("cash", BankAssure.getPayType(branchCode));

        // This 12-digit zero value is the one that stays in tempRpNo.
        set.app.set("tempRpNo", M.clears('0', 12));
        
        set.app.set("national1", "THA");
        set.app.set("national2", "THA");
        set.app.set("loanApproveDate", M.clears('0', 8));
        
        set.app.set("weight", "000.00");
        set.app.set("height", "000.0");

        // Default agent suffix is the record's branch code fixed to 5 characters; several company
        // branches replace it, and a blank value becomes five zeros near the end.
        agentCod = M.setlen(adcAppRec.get("branchCode"), 5);
        		
        //, 9Loan No (split into two fields of up to 12 characters)
    	set.app.set("loanNo1", adcAppRec.get("applicationNo").trim().length() > 12 ? adcAppRec.get("applicationNo").trim().substring(0, 12) : adcAppRec.get("applicationNo").trim());
    	set.app.set("loanNo2", adcAppRec.get("applicationNo").trim().length() > 12 ? adcAppRec.get("applicationNo").trim().substring(12) : "");
        //, 1Loan Period
        
        if(BankAssure.haveLoanMonth(branchCode) == true) {
            set.app.set("loanMonth", adcAppRec.get("loanTerm"));
        } else {
            set.app.set("loan_period", M.setlen(adcAppRec.get("loanTerm"), 2));
        }
        
        //, 3Sex
        set.app.set("sex", adcAppRec.get("sex"));
        //, 4Pre Name
        //, 5Name
        set.app.set("preName", adcAppRec.get("preName"));
        set.app.set("firstName", adcAppRec.get("firstName"));
        //, 6Last Name
        set.app.set("lastName", adcAppRec.get("lastName"));
        //, 7Tax Id
        String idNo	= adcAppRec.get("idNo");
        // Falls back to the passport number when the ID is blank; the value replaces the
        // placeholder only when it is exactly 13 characters after trimming.
        if(idNo.trim().length() == 0) {
        	idNo	= adcAppRec.get("passportNo");
        }
        if(idNo.trim().length() == 13)
        	set.app.set("idNo", idNo);
        //, 8Birth Date
        set.app.set("birthDate", adcAppRec.get("birthDate"));
        set.app.set("totalPrem", adcAppRec.get("premium"));
        //, 14Loan Date
        set.app.set("loanApproveDate", adcAppRec.get("approvedDate"));
        //, 16Occ Cde
        set.app.set("occCode", adcAppRec.get("occupationCode"));
        //, 18rate
        set.app.set("rate", adcAppRec.get("interest"));
        //, 19Loan Acc
        set.app.set("loanAcc1", adcAppRec.get("loanContractNo"));
        
        set.bdet.set("loanFirstDueDate", adcAppRec.get("loanFirstDueDate"));

        //, 4Sale Emp
        String agentCode = M.setlen(adcAppRec.get("salesCommissionID").trim(), 8);
        if(agentCode.trim().length() == 0 || M.itis(agentCode.trim(), '0')) {
        	// Fall back to the first token of the sales code
        	agentCode = adcAppRec.get("salesCode").trim().split(" ")[0];
        }
        set.bdet.set("saleEmp", M.setlen(agentCode, 8));
        set.bdet.set("refEmp", M.setlen(agentCode, 8));   
        
        
        // Values shared with the tail: planCode starts empty, sum and hpa "0", prodPeriod is the
        // insurance term and tenure the loan term. Each company branch changes some of them.
        String planCode = "";
        String sum = "0";
        String prodPeriod = adcAppRec.get("insuranceTerm");
        String tenure = adcAppRec.get("loanTerm");
        String hpa = "0";
        // The record's car type character is mapped to a code through the BankAssure table for
        // this branch and company.
        String carType	= BankAssure.getCarTypeCodeByChar(branchCode, appCompany, adcAppRec.get("carType"));
        set.app.set("carType", carType);
        
        //TOYOTA health parameters
        String sendHQ = "N";
        String health_bmi = "Y";
        String health_ans = "Y";
        
        // Exactly one branch runs, chosen by comparing appCompany with the BankAssure company
        // constants; an unmatched company only takes the trimmed plan code from the record.
        if(appCompany.compareTo(BankAssure.CIMB) == 0) {
            
            //, 1Loan Amount
        	if(adcAppRec.get("assuranceType").trim().length() == 0) {
        		sum = adcAppRec.get("sum");
        	} else {
        		sum = adcAppRec.get("amt");
        	}
            
        	// Example: insuranceTerm all zeros and loanTerm "60" give prodPeriod "5". tenure then
        	// holds years, not months, so a branch with a loan-month field receives years here.
        	if(M.itis(prodPeriod, '0')) {
        		// No insurance term: derive years from the loan term in months
        		prodPeriod = M.divide(adcAppRec.get("loanTerm"), "12",0);
        	}
        	tenure = prodPeriod;
        	
        } else if(appCompany.compareTo(BankAssure.ORICO) == 0) {
                        
            // Record plan codes "1" and "2" map to fixed plan codes; any other value passes
            // through untrimmed.
            if(adcAppRec.get("planCode").trim().compareTo("1") ==0 ) {
            	 planCode = "LE03";
            } else if(adcAppRec.get("planCode").trim().compareTo("2") == 0) {
            	planCode = "LE04";
            } else { 
            	planCode = adcAppRec.get("planCode");
            }
        	              
            sum = adcAppRec.get("net");
                        
            // Converts the insurance term in years to months for tenure, e.g. "3" becomes "36".
            tenure = M.multiply(prodPeriod,"12",0);
        } else if(appCompany.compareTo(BankAssure.BAF) == 0) {
			planCode = "LE02";
			sum = adcAppRec.get("ia");
			
		} else if(appCompany.compareTo(BankAssure.WLC) == 0) {
			// Use the plan code only when it has 4 characters
			if(adcAppRec.get("planCode").trim().length() == 4)
				planCode = adcAppRec.get("planCode");
			else
                planCode = "L014";
			sum = adcAppRec.get("net");
            
        } else if(appCompany.compareTo(BankAssure.JMT) == 0) {
            planCode = "PL03";
            sum = adcAppRec.get("loanAmount");
            
            // In this branch the application date comes from the notify date.
            set.app.set("applicationDate",adcAppRec.get("notifyDate"));
                     
		}else if(appCompany.compareTo(BankAssure.AMN) == 0) {
			// Record plan codes "HP1" and "HP2" map to fixed plan codes; other values pass through
			// untrimmed.
			if(adcAppRec.get("planCode").trim().compareTo("HP1") ==0 ) {
				planCode = "LE13";
			} else if(adcAppRec.get("planCode").trim().compareTo("HP2") == 0) {
				planCode = "LE14";
			} else { 
				planCode = adcAppRec.get("planCode");
			}
			sum = adcAppRec.get("net");
			set.app.set("applicationDate",adcAppRec.get("receiveAppDate"));
            
            set.app.set("loanApproveDate",adcAppRec.get("notifyDate"));
            
            // This branch replaces the record-based agent and sales codes with fixed head-office
            // codes.
            agentCod = "HQ001";
            
            set.bdet.set("saleEmp", "00000001");
            set.bdet.set("refEmp", "00000001");
		}else if(appCompany.compareTo(BankAssure.TOYOTA) == 0) {
			//, Loan Approve Date
            set.app.set("loanApproveDate",adcAppRec.get("notifyDate"));
                        
            // hpa keeps the net amount for the tail, which rewrites bdet's hpa as a normalised
            // 9-wide value, so the raw value set next does not remain.
            hpa = adcAppRec.get("net");
            
            set.bdet.set("hpa", adcAppRec.get("net"));
            
            // Free-text remarks are turned into codes through BankAssure tables for this branch
            // and company.
            set.bdet.set("remark1", BankAssure.getRemark1Code(branchCode, appCompany, adcAppRec.get("remark1").trim()));
            set.bdet.set("remark2", BankAssure.getRemark2Code(branchCode, appCompany, adcAppRec.get("remark2").trim()));
            
System.out.println("_Remark1="+ set.bdet.get("remark1"));
System.out.println("_Remark2="+ set.bdet.get("remark2"));

            String remark3Code = BankAssure.getRemark3Code(branchCode, appCompany, adcAppRec.get("remark3").trim());
            // When remark3 has no code, the code of a fixed fallback text is used, so the field is
            // blank only if that text also has no code.
            if(remark3Code.trim().length() == 0) {
            	remark3Code = BankAssure.getRemark3Code(branchCode, appCompany, M.stou("ไม่ระบุ"));
            }
            
            set.bdet.set("remark3", remark3Code);
            
            // Premium is normalised by adding zero at 0 decimals and fixed to width 9;
            // premiumInput gets the same value below.
            set.app.set("totalPrem", (M.setlen(M.addnum(adcAppRec.get("premium"),"0",0),9)));
            
            sum = adcAppRec.get("net");
            
            //, 4Sale Emp
            //Agent = HQ001
            //Sale Emp = 00000001
            //Ref Emp = 00000001
            agentCod = "HQ001";
            
            set.bdet.set("saleEmp", "00000001");
            set.bdet.set("refEmp", "00000001");
     
            set.bdet.set("premiumInput",(M.setlen(M.addnum(adcAppRec.get("premium"),"0",0),9)));
            set.bdet.set("balloonAmount",(M.setlen(M.addnum(adcAppRec.get("balloonAmount"),"0",0),9)));
            
            // planCode must be set before the linked-application block, because the plan type
            // decides whether that record is the credit or the health application.
            planCode = adcAppRec.get("planCode").trim();

            // Create credit Approve and Health Approve for TMRTA
			if(adcAppRec.get("sendTCLD").trim().length() > 0) {
				ApproveloanBean bApv = new AdcCenter().getApproveloanByLoanID(user,appCompany,adcAppRec.get("sendTCLD").trim());	
				
				if(PlanType.isHealthMRTAPlan(planCode)) {
					//Credit Approve
					if(bApv.getStatus().compareTo("N") ==0) {
						set.bdet.set("creditAppNo","XXXXXXXXX");
						
					} else if(bApv.getStatus().compareTo("Y") == 0) {
						NbapplicationBean bnb = new CbranchCenter().getNbapplicationByTempPolicyNo(user, bApv.getTempPolicyNo());
						set.bdet.set("creditYYMM",bnb.getYymm());
						set.bdet.set("creditAppNo", bnb.getApplicationNo());
						set.bdet.set("creditAppStatus", bnb.getApplicationStatus());
						
						ApplnYYMMBean applnBean = new CunderwriteCenter().getApplnYYMMByApplicationNo(user, bnb.getYymm(),bnb.getApplicationNo());
						
						// A credit application without attachment sets the head-office send flag.
						if(applnBean.getAttachment().compareTo("N") ==0) {
							sendHQ = "Y";
						}

						// Status "M" or "P" marks the credit as approved. A blank status also
						// matches, because indexOf of an empty string returns 0.
						if("MP".indexOf(set.bdet.get("creditAppStatus")) >= 0) {
							set.bdet.set("creditApprove", "Y");
						} else {
							set.bdet.set("creditApprove", "N");
							
							// Approved when the job list contains an "AM" process
							XTempList jobList = null;
							// Any other status is approved only when the application's job list
							// has an "AM" process; a lookup failure is printed and leaves
							// creditApprove at "N".
							try {
								jobList = new SelectJobYYMMCunderwrite().selectByApplicationNo(set.bdet.get("creditYYMM"),set.bdet.get("creditAppNo"));
								for(boolean more = jobList.first(); more ; more	= jobList.next()) {
									if(jobList.get("processNo").compareTo("AM") == 0) {
										set.bdet.set("creditApprove", "Y");
										break;
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} 

					}
				} else {
					//Health Approve
					if(bApv.getStatus().compareTo("N") ==0) {
						set.bdet.set("healthAppNo","XXXXXXXXX");

					} else if(bApv.getStatus().compareTo("Y") == 0) {
						NbapplicationBean bnb = new CbranchCenter().getNbapplicationByTempPolicyNo(user, bApv.getTempPolicyNo());
						set.bdet.set("healthYYMM",bnb.getYymm());
						set.bdet.set("healthAppNo", bnb.getApplicationNo());
						set.bdet.set("healthAppStatus", bnb.getApplicationStatus());
						
						ApplnYYMMBean applnBean = new CunderwriteCenter().getApplnYYMMByApplicationNo(user, bnb.getYymm(),bnb.getApplicationNo());
						// With an attachment, the stored health answers are read and any "Y"
						// answer clears the answer flag. Without one, the answers are skipped and
						// the case is flagged for head office.
						if(applnBean.getAttachment().compareTo("N") != 0) {
							//Read Health Answer: any "Y" answer fails the health check
					        XTempList jobList = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(set.bdet.get("healthYYMM"),set.bdet.get("healthAppNo"));
							
							for(boolean more = jobList.first(); more ; more	= jobList.next()) {
								if(jobList.get("answer").compareTo("Y") == 0) {
									health_ans = "N";
									break;
								}
							}
						} else {
							sendHQ = "Y";
						}

						// The BMI rule set is "P" for PA plans and "O" for all others.
						String bmiPlanType = PlanType.isPAPlan(applnBean.getPlanCode()) ? "P" : "O";

						// Weight and height stay zero strings unless an application-info record
						// exists for the same year-month and application number.
						String weight = "000.00";
						String height = "000.0";
						set.app.set("weight", "000.00");
						set.app.set("height", "000.0");
						 
						Record recAppinfoyymm = new CunderwriteCenter().getAppinfoYYMMRecordByApplicationNo(user, bnb.getYymm(),bnb.getApplicationNo());
						 
						if(recAppinfoyymm != null) {
							weight = recAppinfoyymm.get("weight");
							height = recAppinfoyymm.get("height");
						}

						// A rejected BMI clears health_bmi; an exception is only printed and
						// leaves the flag at "Y".
						try {
System.out.println("B----NewBMI.acceptBMI==" + applnBean.getBirthDate() + " " + applnBean.getEffectiveDate() + " " + height +" " + weight);							
							boolean acceptStatus = NewBMI.acceptBMI(applnBean.getSex(), applnBean.getBirthDate(), applnBean.getEffectiveDate(),
									height, weight, bmiPlanType);
System.out.println("NewBMI.acceptBMI===is:" + acceptStatus); 
							if(!acceptStatus)
								health_bmi = "N";
									
						} catch(Exception e) {
							System.out.println("ERROR:" + e.getMessage());

						}

					}
				}
				
System.out.println("creditAppNo : " + set.bdet.get("creditAppNo")); 				
System.out.println("healthAppNo : " + set.bdet.get("healthAppNo"));
				
			}

            // These three flags are written only in this branch; for other companies the bdet
            // fields keep their blank start.
            set.bdet.set("healthSendHQ",	sendHQ);
            set.bdet.set("healthBMI",		health_bmi);
            set.bdet.set("healthAns",		health_ans);
		}else if(appCompany.compareTo(BankAssure.NISSAN) == 0) {
		
			// In this branch both the insured sum and hpa come from the record's "ia" field, and
			// fixed head-office codes replace the sales codes.
			planCode = adcAppRec.get("planCode").trim();
			
	        agentCod = "HQ001";
            
            set.bdet.set("saleEmp", "00000001");
            set.bdet.set("refEmp", "00000001");
			hpa = adcAppRec.get("ia");
			sum = adcAppRec.get("ia");
			
	        
	        set.bdet.set("premiumInput",(M.setlen(M.addnum(adcAppRec.get("premium"),"0",0),9)));
	        
		}else if(appCompany.compareTo(BankAssure.SGF) == 0) {		
			// In this branch the loan amount is the net value, and the application and approval
			// dates come from the receive and notify dates.
			planCode = adcAppRec.get("planCode").trim();
			
			
			sum = adcAppRec.get("net");
		    
	        //, 4Sale Emp	
			
	        set.app.set("applicationDate",adcAppRec.get("receiveAppDate"));
	            
	        set.app.set("loanApproveDate",adcAppRec.get("notifyDate"));
	            
	        agentCod = "00001";
	            
	        set.bdet.set("saleEmp", "00000001");
	        set.bdet.set("refEmp", "00000001");		
	        
		} else if(appCompany.compareTo(BankAssure.PPC) == 0) {
			
			planCode = adcAppRec.get("planCode").trim();

	        // 9. Loan Amount
			sum = adcAppRec.get("net");
            
			// 10. Term
			
	        set.app.set("applicationDate",adcAppRec.get("receiveAppDate"));
            
	        // Approved Date
	        set.app.set("loanApproveDate",adcAppRec.get("notifyDate"));

	        //, 4Sale Emp
	            
	        agentCod = "00001";
            
	        set.bdet.set("saleEmp", "00000001");
	        set.bdet.set("refEmp", "00000001");

	        // The term for this branch comes from the insurance term, normalised and fixed to
	        // width 2, and replaces the loan term in tenure.
	        tenure = M.setlen(M.addnum(adcAppRec.get("insuranceTerm"),"0",0),2);
	        
        } else if(appCompany.compareTo(BankAssure.QL) == 0) {
			
			planCode = adcAppRec.get("planCode").trim();

	        // 9. Loan Amount
			sum = adcAppRec.get("net");
          
			// 10. Term
			
	        set.app.set("applicationDate",adcAppRec.get("receiveAppDate"));
          
	        // Approved Date
	        set.app.set("loanApproveDate",adcAppRec.get("notifyDate"));

	        //, 4Sale Emp
	            
	        agentCod = "00001";
          
	        set.bdet.set("saleEmp", "00000001");
	        set.bdet.set("refEmp", "00000001");

	        
      } else if(appCompany.compareTo(BankAssure.SGC) == 0) {
			
			// MRTA PA plans keep sum "0" and the earlier defaults. Other plans get the net amount,
			// the approved date, fixed codes, car type "1" and a first due date 30 days after
			// approval.
			planCode = adcAppRec.get("planCode").trim();
			
			// Input Loan Amount Only Normal Plan 
			if(!PlanType.isMRTAPAPlan(planCode)) {
				sum = adcAppRec.get("net");
              
				set.app.set("loanApproveDate",adcAppRec.get("approvedDate"));
	            
				agentCod = "HQ001";
              
				set.bdet.set("saleEmp", "00000001");
				set.bdet.set("refEmp", "00000001");
	        

				set.app.set("carType", "1");
				
				set.bdet.set("loanFirstDueDate",DateInfo.nextDay(adcAppRec.get("approvedDate"), 30));
			}
			
      } else if(appCompany.compareTo(BankAssure.GHB) == 0) {
    	  	// The insured sum comes from totalSaAmount, while the raw "sum" goes to lifeSum, which
    	  	// addRider() later uses as the base sum.
    	  	planCode = adcAppRec.get("planCode").trim();
			
			sum = adcAppRec.get("totalSaAmount");

			// Application Date
			set.app.set("applicationDate",adcAppRec.get("receiveAppDate"));

			set.app.set("effectiveDate",adcAppRec.get("approvedDate"));

			// An all-zero approve date makes loanStatus blank in the tail.
			set.app.set("loanApproveDate","00000000");

			set.app.set("loanAcc1", "");
			set.app.set("lifeSum",adcAppRec.get("sum"));
            
            // The loan number is split from loanContractNo at 12 characters, in the same way as
            // the application number above, and loanAcc1 is cleared.
            set.app.set("loanNo1", (adcAppRec.get("loanContractNo").trim().length()) > 12 ? adcAppRec.get("loanContractNo").trim().substring(0, 12) : adcAppRec.get("loanContractNo").trim());
            set.app.set("loanNo2", (adcAppRec.get("loanContractNo").trim().length()) > 12 ? adcAppRec.get("loanContractNo").trim().substring(12) : "");
            
            // Maps the record's payment type to "Y" or "N" for the cash field; see getCash for the
            // rules.
            payCash	= getCash(adcAppRec.get("paymentType"));
System.out.println("LoadApplicationFormApproveLoanFile -- result -- payCash >>"+payCash + " | getTmp type >>"+adcAppRec.get("paymentType"));                                    
			set.app.set("cash", payCash);// Payment Type(Y=Cash;N=Loan)
            
			//Insurance Age
			set.app.set("insureAge", adcAppRec.get("age"));
			
			//Marriage Status  only GHB
			set.bdet.set("marriageStatus",marriageStatus(adcAppRec.get("remark1")));
			
			// Sales code "9999" means the real sales code is in remark3, so remark3 is used for
			// both employee fields.
			if(adcAppRec.get("salesCode").trim().compareTo("9999") != 0) {
				set.bdet.set("saleEmp",M.setlen(adcAppRec.get("salesCode").trim(),8));
		        set.bdet.set("refEmp",M.setlen(adcAppRec.get("salesCode").trim(),8));
			} else {
				set.bdet.set("saleEmp",M.setlen(adcAppRec.get("remark3").trim(),8));
		        set.bdet.set("refEmp",M.setlen(adcAppRec.get("remark3").trim(),8));
			}
      } else {
			planCode = adcAppRec.get("planCode").trim();
		}

        // MRTA PA plans store the application type as planPA and force a one-year term, so period
        // and insureYear both come from "1".
        if(PlanType.isMRTAPAPlan(planCode)) {
        	set.app.set("planPA", adcAppRec.get("applicationType").trim());
        	prodPeriod = "1";
        }

        // Both term fields are reset first, so only one of them ends up carrying the term,
        // whatever the code set before the branches.
        set.app.set("loanMonth", "000");
        set.app.set("loan_period", "00");
        
        if( BankAssure.haveLoanMonth(branchCode) == true) {
    		set.app.set("loanMonth", tenure);
        } else {

        	// This company stores years taken from the loan term in months, e.g. "240" becomes
        	// "20", instead of tenure.
        	if(appCompany.compareTo(BankAssure.GHB) == 0) {
        		set.app.set("loan_period", M.divide(adcAppRec.get("loanTerm"),"12",0));
        	} else {
        		set.app.set("loan_period", M.setlen(tenure,2));
        	}
            
        }
      // HPA   Default = 0
    	set.bdet.set("hpa",(M.setlen(M.addnum(hpa,"0",0),9)));
            
        // balloonAmount is rebuilt from the record for every company, which also covers branches
        // that did not set it.
        set.bdet.set("balloonAmount",(M.setlen(M.addnum(adcAppRec.get("balloonAmount"),"0",0),9)));
      
        set.app.set("planCode", planCode);
      
        set.bdet.set("notifyDate", adcAppRec.get("notifyDate"));
            
        // The sum chosen by the company branch becomes loanAmount, normalised and fixed to width
        // 9.
        set.app.set("loanAmount", (M.setlen(M.addnum(sum, "0", 0), 9)));
       
System.out.println("YAH  period = "+ prodPeriod);        
       
        // period and insureYear are both derived from prodPeriod, so they always hold the same
        // value.
        set.app.set("period", M.setlen(M.addnum(prodPeriod, "0", 0), 2));
System.out.println("YAH2  period = "+ set.app.get("period"));        
        set.app.set("insureYear", (M.setlen(M.addnum(prodPeriod, "0", 0), 2)));
           
System.out.println("YAH3  insureYear = "+ set.app.get("insureYear"));        
        //Status 9
        set.app.set("status", "O");
        //Mode   9
        set.app.set("mode", "9");
        
        //, 11Application Status
        set.app.set("loanStatus", (M.itis(set.app.get("loanApproveDate"), '0') ? "" : "Y"));
        // A blank suffix becomes five zeros, so agent is always the company code followed by a
        // 5-character suffix.
        if(agentCod.trim().length() == 0) {
        	agentCod = M.clears('0', 5);
        }
        set.app.set("agent", appCompany + agentCod);

        set.yymm = "7777";
        set.appno = M.clears('0', 9);
        
        // Plan-based product type; the company chain at the end overwrites it for the listed
        // companies.
        set.bdet.set("productType", BankAssure.getInitProductType(planCode));
        
        //Insert Address To File Set
        String address 	 	=	"";
        String tumbon 		= 	"07390";
        String zipCode 		= 	"10400";
        
        // Scratch records in the two address layouts; they are filled here and then copied into
        // the set with setValue().
        Record appRec = new TmpFAdr().copy();
        Record appRecCon = new TmpAdr().copy();
        // When the address record is missing, no address, phone or payer data is written and the
        // initialised blanks from the start remain.
        ApproveloanaddressBean obAddr = new AdcCenter().getApproveloanaddressByLoanID(user, appCompany , appLoanId);
 System.out.println("LoadApplicationFormApproveLoanFile -- result -- approveloanAddressBean != null >>"+Boolean.toString(obAddr != null));                                                                    
   if(obAddr != null) {
        Record addRec = null;
        addRec = ApproveloanaddressRecord.getRecord(obAddr);
        
        //Convert Address Home
        vAddHome = reForm.getAddress(addRec,"home",(branchCode.trim()).equals(BankAssure.TLBRANCH_GHB) ? true : false);
        //Convert Address Office
        vAddOffice = reForm.getAddress(addRec,"office",(branchCode.trim()).equals(BankAssure.TLBRANCH_GHB) ? true : false);
 System.out.println("LoadApplicationFormApproveLoanFile -- result -- vAddHome.size() >> " + vAddHome.size() + " | vAddOffice.size() >> " + vAddOffice.size());
        if(vAddHome != null && vAddHome.size() > 0) {
	       if(((String)vAddHome.elementAt(0)).trim().length() == 0) {
	    	   canInsertH	= true;
	       }
		}
        if(vAddOffice != null && vAddOffice.size() > 0) {
	    	if(((String)vAddOffice.elementAt(0)).trim().length() == 0) {
	    		canInsertO	= true;
	    	}
        }

 System.out.println("LoadApplicationFormApproveLoanFile -- result -- check canInsertH >>"+Boolean.toString(canInsertH) + " | canInsertO >>"+Boolean.toString(canInsertO));        
        // A usable home address fills contact, local and current addresses; countryCode is set
        // only on the TmpFAdr records.
        if(canInsertH) {
        	address 	= (String)vAddHome.elementAt(1);
        	tumbon 		= (String)vAddHome.elementAt(2);
        	zipCode 	= (String)vAddHome.elementAt(3);
        	appRec.set(' ');
 System.out.println("addr1 >>"+address + " | tumbon1 >>"+tumbon + " | zipCode1 >>"+ zipCode);                                          	
        	appRec.set("address", 		address);
			appRec.set("tumbon", 		tumbon);
			appRec.set("zipCode", 		zipCode);
			appRec.set("countryCode", 	"THA"); 
			
			appRecCon.set(' ');
			appRecCon.set("address", 		address);
			appRecCon.set("tumbon", 		tumbon);
			appRecCon.set("zipCode", 		zipCode);
            
			set.contact = new TmpAdr();
			set.contact.setValue(appRecCon);
            
			set.local_2 = new TmpFAdr();
			set.local_2.setValue(appRec);
			set.current = new TmpFAdr();
			set.current.setValue(appRec);
        }
        
        // A usable office address replaces the office record; appRec is blanked first so no home
        // field carries over.
        if(canInsertO) {
        	address 	= (String)vAddOffice.elementAt(1);
        	tumbon 		= (String)vAddOffice.elementAt(2);
        	zipCode 	= (String)vAddOffice.elementAt(3);
        	
    		appRec.set(' ');
    		appRec.set("address", 		address);
    		appRec.set("tumbon", 		tumbon);
    		appRec.set("zipCode", 		zipCode);
    		appRec.set("countryCode", 	"THA"); 
    									
    		set.office = new TmpFAdr();
    		set.office.setValue(appRec);
        }
        
	    	
	    	// One TmpPhone is reused for every row and blanked with set(' ') before each fill.
	    	TmpPhone tempPhone = new TmpPhone();
	    	String[] resultTel;
	    	// Home phones need more than one character. Each ';'-separated number is formatted,
	    	// empty results are skipped, number and extension are cut to 30 characters, and each
	    	// row goes to the local phone table only.
	    	if(addRec.get("homePhone").trim().length() > 1) {
		    	String[] arrPhone = ((addRec.get("homePhone")).trim()).split(";"); 
				for(int i = 0; i < arrPhone.length; i++) {
					resultTel = formatTelephone(arrPhone[i]);
					
					if(resultTel.length > 0) {
					
							if(resultTel[1].length() > 30) 
								resultTel[1] = resultTel[1].substring(0, 30);
							if(resultTel[2].length() > 30) 
								resultTel[2] = resultTel[2].substring(0, 30);
							// Keep only the leading numeric part of the number
							for(int idx = 0; idx < resultTel[1].length(); ++idx) {
								if(M.numeric(resultTel[1].substring(0, idx + 1)) == false) {
									resultTel[1] = resultTel[1].substring(0, idx);
									break;
								}
							}

							tempPhone.set(' ');
							tempPhone.set("type", resultTel[0]); // T
							tempPhone.set("phoneNo", resultTel[1]); // Tel
							tempPhone.set("extension", resultTel[2]); // Ext
							//Insert Phone
							set.tLocal.insertRecord(tempPhone);
					}
				}
	    	}
	    	
	    	// The '0' is added to the whole string before splitting, so only the first entry gets
	    	// it: "812345678;0898765432" becomes "0812345678;0898765432".
	    	if(addRec.get("mobilePhone").trim().length() > 1) {
	    		String arrPhoneTemp = (addRec.get("mobilePhone")).trim();
	    		
	    		if(arrPhoneTemp.length() > 0 && arrPhoneTemp.charAt(0) != '0') {
	    			arrPhoneTemp = '0' + arrPhoneTemp;
	    		}
	    		
	    		String[] arrPhone = arrPhoneTemp.split(";"); 
				for(int i = 0; i < arrPhone.length; i++) {
					resultTel = formatTelephone((arrPhone[i]).trim());
					
					if(resultTel.length > 0) {
							if(resultTel[1].length() > 30) 
								resultTel[1] = resultTel[1].substring(0, 30);
							if(resultTel[2].length() > 30) 
								resultTel[2] = resultTel[2].substring(0, 30);
							for(int idx = 0; idx < resultTel[1].length(); ++idx) {
								if(M.numeric(resultTel[1].substring(0, idx + 1)) == false) {
									resultTel[1] = resultTel[1].substring(0, idx);
									break;
								}
							}
							
							//1
							tempPhone.set(' ');
							tempPhone.set("type", resultTel[0]); // M
							tempPhone.set("phoneNo", resultTel[1]); // Tel
							tempPhone.set("extension", resultTel[2]); // Ext
							//Insert Phone
							set.tContact.insertRecord(tempPhone);

							//2
							tempPhone.set(' ');
							tempPhone.set("type", resultTel[0]); // M
							tempPhone.set("phoneNo", resultTel[1]); // Tel
							tempPhone.set("extension", resultTel[2]); // Ext
							//Insert Phone
							set.tCurrent.insertRecord(tempPhone);
							
							//3
							tempPhone.set(' ');
							tempPhone.set("type", resultTel[0]); // M
							tempPhone.set("phoneNo", resultTel[1]); // Tel
							tempPhone.set("extension", resultTel[2]); // Ext
							//Insert Phone
							set.tLocal.insertRecord(tempPhone);
					}
				}
	    	}
	    	
	    	// Office phones follow the same steps and go only to the office phone table.
	    	if(addRec.get("officePhone").trim().length() > 1) {
			  	String[] arrPhone = (addRec.get("officePhone")).trim().split(";"); 
				for(int i = 0; i < arrPhone.length; i++) {
					resultTel = formatTelephone((arrPhone[i]).trim());
					
					if(resultTel.length > 0) {
						if(resultTel[1].length() > 30) 
							resultTel[1] = resultTel[1].substring(0, 30);
						if(resultTel[2].length() > 30) 
							resultTel[2] = resultTel[2].substring(0, 30);
						for(int idx = 0; idx < resultTel[1].length(); ++idx) {
							if(M.numeric(resultTel[1].substring(0, idx + 1)) == false) {
								resultTel[1] = resultTel[1].substring(0, idx);
								break;
							}
						}
							
						tempPhone.set(' ');
						tempPhone.set("type", resultTel[0]); // M
						tempPhone.set("phoneNo", resultTel[1]); // Tel
						tempPhone.set("extension", resultTel[2]); // Ext
						//Insert Phone
						set.tOffice.insertRecord(tempPhone);
					}
				}
	    	}
	    	
			// && binds tighter than ||, so the null check guards only the bank-code test; either
			// leasing-plan check alone is enough to write a payer.
			if(BankAssure.isTOYOTALeasing(planCode) || BankAssure.isNISSANLeasing(planCode) || 
					BankAssure.bankCodeFromPlan(planCode) != null && BankAssure.bankCodeFromPlan(planCode).compareTo(BankAssure.SGF) == 0) {
	    		TmpPayer temp = null;
	    		String payer = "";
	    		if(addRec.get("officeName").trim().length() != 0) {
					
	    			payer	= addRec.get("officeName").trim();
	    		}

	            // Markup loans always use the fixed payer organisation
	            if(adcAppRec.get("markupRate").trim().compareTo("Y") ==0) {
	            	payer =M.stou("Northwind Payer Org");
	            }
	            
                // A blank payer writes nothing; otherwise a single corporate payer row is inserted
                // with sequence 1, relationship "75" and a 100% share.
                if(payer.trim().length() != 0 )  {
                	temp = new TmpPayer();
    				temp.set(' ');
    				temp.set("sequence", "1");
    				temp.set("type", "C");
    				temp.set("relationshipCode", "75");
    				temp.set("percentShare", "100.00");
    				temp.set("organizationName", payer);
    				temp.set("birthDate", "00000000");
    				set.tPayer.insertRecord(temp);
                }

                
			}
		
		}
    	
    	// Fixed product labels replace the plan-based product type for the listed companies, while
    	// others keep it. For the last company the riders are built here, after every application
    	// field they read has been set.
    	if(appCompany.compareTo(BankAssure.BAF) == 0) {

            set.bdet.set("productType",("BAF"));	
                        
        } else if(appCompany.compareTo(BankAssure.WLC) == 0) {

            set.bdet.set("productType",("WLC"));	
                        
        } else if(appCompany.compareTo(BankAssure.ORICO) == 0) {
            set.bdet.set("productType",("OSC"));
        
        } else if(appCompany.compareTo(BankAssure.TOYOTA) == 0) {
            set.bdet.set("productType",("TLT"));
        
        } else if(appCompany.compareTo(BankAssure.NISSAN) == 0) {
            set.bdet.set("productType",("NSN"));
        
        } else if(appCompany.compareTo(BankAssure.SGF) == 0) {
            set.bdet.set("productType",("SGF"));
        } else if(appCompany.compareTo(BankAssure.PPC) == 0) {
            set.bdet.set("productType",("PPC"));
        } else if(appCompany.compareTo(BankAssure.QL) == 0) {
            set.bdet.set("productType",("Quick Leasing"));
        }
		else if(appCompany.compareTo(BankAssure.GHB) == 0) {
            set.bdet.set("productType",("GHB"));
			addRider();
		}
System.out.println("*** PlanCode F ***" + ab.getPlanCode() + " |" + ab.getLoanContractNo());
    	// main() treats the text of this value as a file name.
    	return set.sent();
    }
    
    
    /**
     * type must not be null, since it is upper-cased first. Examples: "loan" gives "N", "y" gives
     * "Y", and "cash" or an empty string gives "Y".
     */
    private String getCash(String type) {
		// Y or N are kept as they are; LOAN maps to N, anything else to Y
    	String paymentTypeTxt		= type.toUpperCase();
    	String paymentTypeResult	= "";
    	
    	if(paymentTypeTxt.compareTo("Y") == 0 || paymentTypeTxt.compareTo("N") == 0) {
    		paymentTypeResult		= paymentTypeTxt;
    	} else if(paymentTypeTxt.compareTo("LOAN") == 0) {
    		paymentTypeResult		= "N";
    	} else {
    		paymentTypeResult		= "Y";
    	}  

    	
    	return paymentTypeResult;
    }
    
/**
 * Compares remark1 exactly, without trimming, with four fixed texts giving "1" to "4"; any other
 * value, blank included, gives "0".
 */
private String marriageStatus(String remark1) {
    	
	String  marriageStatus  = "0";
	
    	if(M.stou(remark1).equals(M.stou("โสด"))) {
    	    marriageStatus = "1";
    	}else if(M.stou(remark1).equals(M.stou("สมรส"))) {
    	    marriageStatus = "2";
    	}else if(M.stou(remark1).equals(M.stou("หย่าร้าง"))) {
    	    marriageStatus = "3";
    	}else if(M.stou(remark1).equals(M.stou("หม้าย"))) {
    	    marriageStatus = "4";
    	}

    return marriageStatus;
    }
    
	
	/**
	 * Splits a telephone string into its type, number and extension.
	 * 
	 * @param telIn
	 * @return (Tel Type,Tel No.,Tel Ext), or an empty array when the number is too short
	 */
	
	String[] formatTelephone(String telIn) {
		
		String result[];
        String ext 	= "";
        int idx 	= -1; //position
        int idx2 	= -1; //position
        // Spaces are removed first. Mobile prefixes keep the first 10 characters once hyphens are
        // gone, e.g. "081-234-5678" gives {"M","0812345678",""}; a shorter mobile number falls
        // through to the general rules.
        telIn		= telIn.replaceAll(" ", "").trim();      // delete space(s)
        //Mobile numbers
        if(telIn.startsWith("06") || telIn.startsWith("08") || telIn.startsWith("09")) {
        	telIn = telIn.replaceAll("-", "");
        	if(telIn.length() >= 10) {
        		result = new String[] {"M",telIn.substring(0, 10),""};
        		return result;
        	}
        }
        
        //Other Phone
        String extTxt	= M.stou("ต่อ");
        String extTxt2	= M.stou("#");
		idx = telIn.indexOf(extTxt); //position
		idx2 = telIn.indexOf(extTxt2); //position
		
		if(idx >= 0) {
			ext = telIn.substring(idx + extTxt.length()).trim();
			telIn = telIn.substring(0, idx).trim();
		}
		
		if(idx2 >= 0) {
			ext = telIn.substring(idx2 + extTxt2.length()).trim();
			telIn = telIn.substring(0, idx2).trim();
		}
		
        // Example: "02-123-4567#12" gives extension "12" and number "021234567", so the result is
        // {"T","021234567","12"}.
        telIn = telIn.replaceAll("-", "").trim();        // delete hyphen(s)

        // Nine digits are kept as they are. Longer numbers get a hyphen after the ninth digit,
        // e.g. "0212345678" gives "021234567-8". Shorter ones give an empty array, which callers
        // skip.
        if(telIn.length() == 9) {
            result = new String[] {"T",telIn,ext};
        
        } else if(telIn.length() > 9) {
            
        	result = new String[] {"T",(telIn.substring(0, 9) + "-" + telIn.substring(9)),ext};
            
        } else {
            result = new String[] {};
        }
        
        return result;
        
	}

/**
 * Rebuilds the rider table from the finished application fields. Nothing happens when planCode,
 * mode or sex is null.
 */
void addRider() {

		int i;
		String[] type;

		String planCode = set.app.get("planCode");
		String mode = set.app.get("mode");
		String sex = set.app.get("sex");

		String LifeSum = "0";
		String Life_Prem = "0";
		String TPD_Sum = "0";
		String TPD_Prem = "0";
		String TD_Sum = "0";
		String TD_Prem = "0";
		String ADD_Sum = "0";
		String ADD_Prem = "0";
		String AME_Sum = "0";
		String AME_Prem = "0";

		if( planCode != null && mode != null && sex != null) {

			String age = set.app.get("insureAge");
			String sum = set.app.get("lifeSum");
			String premium;

			String Gvalue = "0";
			String disc = "0.00";
			String carType ="";
			String plan = planCode;
			// VAT rate comes from the system date and plan. month is loan_period times 12, e.g.
			// "20" gives "240".
			String vatRate = BankAssure.getVat(DateInfo.sysDate(), plan);
			String month = M.multiply(set.app.get("loan_period"), "12", 0);

			String EmCode1, EmCode2, EmRate1;
			EmCode1 = EmCode2 = "000";
			EmRate1 = "0000";
			String[] extra = { "0", "0" };
			String firstDay = set.app.get("effectiveDate");
			String rateType = "A";

			// Rate type "A" and rate "10" stay unless an "EQUAL" mortgage policy exists for the
			// plan.
			String rate = "10";
			Rmortpolicy rr = MortgageService.accessMortPolicy("EQUAL", plan);
			if (rr != null) {
				rateType = rr.get("type");
				rate = rr.get("rate");
			}
			String tenureYear = set.app.get("period");
			String cash = set.app.get("cash");

System.out.println("2NO BALLOON NO ML39 ScrApplication_CL code:" + plan + " type:" + rateType + " rate:"+ rate + " age:" + age + " sex:" + sex + " term:" + tenureYear + " sum " + sum + 
"  cash:" + cash + " interest " + disc + " carType " + carType);
			// One exception stops all remaining calls: values not yet assigned keep "0" and extra
			// keeps {"0","0"}, so the riders are still written with zeros.
			try {
				premium = MortgageService.getPremium
					(plan, rateType, rate, age, sex, tenureYear, sum, cash, "", disc, carType, vatRate, month);
				Life_Prem = MortgageService.getLifePremium(plan, rateType, rate, age, sex, tenureYear, sum, cash, disc, carType, vatRate, month);
				TPD_Prem = MortgageService.getTpdPremium(plan, rateType, rate, age, sex, tenureYear, sum, cash, disc, carType, vatRate, month);
				TD_Prem = MortgageService.getTdPremium(plan, rateType, rate, age, sex, tenureYear, sum, cash, disc, carType, vatRate, month);
				ADD_Prem = MortgageService.getAccidentPremium(plan, rateType, rate, age, sex, tenureYear, sum, cash, disc, carType, vatRate, month);
				AME_Prem = MortgageService.getAmePremium(plan, rateType, rate, age, sex, tenureYear, sum, cash, disc, carType, vatRate, month);
				LifeSum = MortgageService.getLifeSum
						(plan, rateType, rate, tenureYear, sum, premium, disc,
								carType, vatRate, Gvalue,month);
				MortgageService.getSMI
						(plan, rateType, rate, tenureYear, sum, premium, disc,
								carType, vatRate, Gvalue,month);
				TPD_Sum = MortgageService.getTpdSum
						(plan, rateType, rate, tenureYear, sum, premium, disc,
								carType, vatRate, Gvalue,month);

				System.out.println("2. lifeprem : " + Life_Prem);
				// Non-numeric sums are replaced with "0" so that the rider rows always receive
				// numbers.
				if (!M.numeric(TPD_Sum)) {
					TPD_Sum = "0";
				}
System.out.println("call tdsum send:" + plan+ " " +rateType+ " " +rate+ " " +tenureYear+ " " +sum + " " +premium+ " " +disc + " " +carType);
				TD_Sum = MortgageService.getTdSum
						(plan, rateType, rate, tenureYear, sum, premium, disc,
								carType, vatRate, Gvalue,month);
				if (!M.numeric(TD_Sum)) {
					TD_Sum = "0";
				}
				ADD_Sum = MortgageService.getAccidentSum
						(plan, rateType, rate, tenureYear, sum, premium, disc,
								carType, vatRate, Gvalue,month);
				if (!M.numeric(ADD_Sum)) {
					ADD_Sum = "0";
				}
				AME_Sum = MortgageService.getAmeSum
						(plan, rateType, rate, tenureYear, sum, premium, disc,
								carType, vatRate, Gvalue,month);
				if (!M.numeric(AME_Sum)) {
					AME_Sum = "0";
				}
System.out.println("call MortgageService : " +plan+ " : " +rateType+ " : " + 
rate+ " : " +EmCode1+ " : " +EmCode2+ " : " +age+ " : " +sex + " : " 
+tenureYear+ " : " +LifeSum);
				// extra[0] is the extra premium for the basic life row and extra[1] the one for
				// TPD and Tt riders.
				extra = MortgageService.getEmAmount
						(plan, rateType, rate, EmCode1, EmCode2, age, sex,
								tenureYear, LifeSum);

			} catch (Exception pr) {
				System.out.println("MortgageService premiumTLP error "
						+ pr.getMessage());
			}

			// The plan's rider types decide the rows. The table is cleared first, so a repeated
			// call does not duplicate rows.
			type = (PlanSpec.getPlan(planCode)).riderType();
			set.tRider.removeAllData();

			// Basic life cover row
			set.tRider.newRecord();
			set.tRider.initRecord('0');
			int riderYear = 1;

			set.tRider.set("riderType", M.stou("ชว"));
			set.tRider.set("year", (M.setlen(riderYear + "", 1)));
			set.tRider.set("status", "N");
			set.tRider.set("sum", LifeSum);
			set.tRider.set("premium", Life_Prem);
			set.app.set("lifeSum", LifeSum);
			set.app.set("lifePremium", Life_Prem);
			set.app.set("carType", "");
			
			// A non-zero extra[0] sets the row to status "S" with EmRate1; otherwise EmRate is
			// "0.0". extraPremium is always extra[0].
			if (!M.itis(extra[0], '0')) {
				set.tRider.set("EmRate", EmRate1);
				set.tRider.set("status", "S");
			} else {
				set.tRider.set("EmRate", "0.0");
			}
			set.tRider.set("EpFromEm", "0.0");
			set.tRider.set("EpUnderwrt", "0.0");
			set.tRider.set("extraPremium", extra[0]);
			set.tRider.set("option", "");
			set.tRider.add();


    	// One row per rider type of the plan
    	for(i=0; i < type.length ;i++) {
    			set.tRider.newRecord();
    			set.tRider.initRecord('0');
    			String sumRider = "0";
				String premRider = "0";
    			System.out.println("A--sumRider:" + sumRider);
				if (RiderType.isTPD(type[i])) {
					sumRider = M.setlen(TPD_Sum, 9);				    
					premRider = M.setlen(TPD_Prem, 8);	
					System.out.println("P-TPD_Prem:" + TPD_Prem + "  TPD_Sum:" + TPD_Sum);
				} else if (RiderType.isADD(type[i])) {
					sumRider = M.setlen(ADD_Sum, 9);
					premRider = M.setlen(ADD_Prem, 8);	
					System.out.println("B-ADD_Prem:" + ADD_Prem + "  ADD_Sum:" + ADD_Sum);
				} else if (RiderType.isTD(type[i])) {					
						sumRider = M.setlen(TD_Sum, 9);									
						premRider = M.setlen(TD_Prem, 8);	
						System.out.println("E-TD_Prem:" + TD_Prem + "  TD_Sum:" + TD_Sum);					

				} else if (RiderType.isAME(type[i])) {
						sumRider = M.setlen(AME_Sum, 9);
						premRider = M.setlen(AME_Prem, 8);
                   	System.out.println("M-AME_Prem:" + AME_Prem + "  AME_Sum:" + AME_Sum);
				}              
System.out.println("sumRider:" + sumRider);
    			set.tRider.set("riderType", type[i]);
    			set.tRider.set("year", (M.setlen(riderYear + "", 1)));
    			set.tRider.set("status", "N");
    			set.tRider.set("sum", sumRider);
    			set.tRider.set("premium", premRider);
    			set.tRider.set("EmRate", "0.0");
    			// Only TPD or Tt riders receive a non-zero extra[1], which also sets them to
    			// status "S".
    			if (!M.itis(extra[1], '0')
    					&& (RiderType.isTPD((type[i])) || RiderType
    							.isTt((type[i])))) {
    				set.tRider.set("EmRate", EmRate1);
    				set.tRider.set("extraPremium", extra[1]);
    				set.tRider.set("status", "S");
    			}
    			set.tRider.set("EpFromEm", "0.0");
    			set.tRider.set("EpUnderwrt", "0.0");
    			set.tRider.set("option", "");

    			set.tRider.add();
    		}
        
        
		 }
	}
}
